/*
 * Two-field record that TaskGate passes whole to SGate's DelGate and setGate calls.
 */
package com.velnoren.MODELS;

public class Gate {
	public String SBW_CODE;
	public String SBW_NAME;
}

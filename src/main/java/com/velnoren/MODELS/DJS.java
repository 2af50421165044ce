/*
 * Plain public-field record: an int _id and five String values, no behaviour.
 */
package com.velnoren.MODELS;

public class DJS {
	public int _id;
	public String CODE;
	public String Date;
	public String isZx;
	public String State;
	public String MS;
}

/*
 * Plain record: an int _id plus SBO_CODE and SBO_NAME strings.
 */
package com.velnoren.MODELS;

public class ZL {

	public int _id;
	public String SBO_CODE;
	public String SBO_NAME;
}

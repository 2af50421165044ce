/*
 * Public-field record including GUS_CODE and GUS_ID, with no behaviour.
 */
package com.velnoren.MODELS;

public class Users {
	public String XM;
	public String PWD;
	public String GUS_CODE;
	public String Login_CODE;
	public String GUL;
	public int GUS_ID;
	public String sbpx;
	public String flag;

}

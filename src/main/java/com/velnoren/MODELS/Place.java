/*
 * Public-field record that TaskCJ hands to SPlaces to run, edit, enable, save or query, and whose
 * PLA_CODE alone is sent for deletion.
 */
package com.velnoren.MODELS;

public class Place {

//	界面 显示的内容
	public int _id;
	public String PLA_ID;
	public String PLA_CODE;
	public String PLA_NAME;
	public String PLA_IMG;
	public String PLA_TXT;
	public String IS_ENABLE;
	public String PLA_TYPE;
	public String SEQ_NO;
	public String T2;
}

/*
 * Plain public-field record: an int _id and eight String values, no behaviour.
 */
package com.velnoren.MODELS;

public class WEATHER {
	public  int _id;
	public String	 city;
	public String	date;
	public String	fengli;
	public String	fengxiang;
	public String	high;
	public String	low;
	public String	type;
	public String	wendu;

}

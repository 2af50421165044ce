/*
 * Plain public-field record of an int _id and five String fields, no behaviour.
 */
package com.velnoren.MODELS;

public class NSBLS {

	public int  _id;
	public String	   DATE_TYPE;
	public String    DATE_1;
	public String	   DATE_2;
	public String	   IS_BJ;
	public String	   TXT;

	}

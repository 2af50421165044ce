/*
 * Plain record with an int _id and four String fields, no logic.
 */
package com.velnoren.MODELS;

public class SBLS   {

	public int _id;
	public String RET_INFO;
	public String RET_DEC;
	public String SBZ_CODE;
	public String CREATE_TIME;

}

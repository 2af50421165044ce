/*
 * Record with three String fields and a ZL array that stays null until assigned.
 */
package com.velnoren.MODELS;

public class YKQ {
	public int _id;
	public String CON_CODE;
	public String CON_NAME;
	public String IS_ENABLE;
	public ZL[] zls;
}

/*
 * Plain public-field record: an int KT_ID and six String values, no behaviour.
 */
package com.velnoren.MODELS;

//空调信息
public class KTXX {
	public int KT_ID;
	public String SBZ_STATE;
	public String SDWD;
	public String SNWD;
	public String SDFS;
	public String YXMS;
	public String UPDATE_TIME;
}

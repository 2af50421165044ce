/*
 * Serializable public-field record for one order entry, stored as the values of DEVICES.OrderList
 * and passed whole by TaskCJ.setPLA_SEC; its devices field holds a VCJSB.
 */
package com.velnoren.MODELS;

import com.velnoren.VModels.VCJSB;

import java.io.Serializable;

public class SB_ORDER implements Serializable {

	public String DEVICEID;
	public String SBO_CODE;
	public String SBO_ID;
	public String SBO_NAME;
	public int _id;
	public String ZONETYPE;
	public String seq_no;
	public String remark;
	public String SBZ_NAME;
	public String PLI_ID;
	public VCJSB devices;

}

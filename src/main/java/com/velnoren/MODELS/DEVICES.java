/*
 * Plain serializable record for one device row, with public fields and no behaviour of its own; it
 * also holds its orders in OrderList and a DevSpec object.
 */
package com.velnoren.MODELS;

import com.velnoren.Devices_Spec.IDevSpec;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DEVICES implements Serializable{

	public int DV_ID;
	public String ROZ_ID;
	public String DEVICEID;
	public String SBZ_CODE;
	public String SBW_CODE;
	public String SBZ_ID;
	public String SBZ_NAME;
	public String SBZ_TYPE;
	public String SBZ_MAC;
	public String SBZ_IEEE;
	public String SBZ_ADDR;
	public String ROO_CODE;
	public String SBZ_EP;
	public String IS_ENABLE;
	public String UPDATE_TIME;
	public String SBZ_STATE;
	public String REMARK;
	public String IS_GX;
	public String IS_ONLINE;
	public String SYDL;
	public String ZONETYPE;
	public String SEQ_NO;

	/**
	 * Each instance gets its own empty map, so callers can add entries without a null check unless
	 * the field is reassigned.
	 */
	public Map<String, SB_ORDER> OrderList = new HashMap<>();

	/**
	 * 相应指令逻辑实现
	 */
	public IDevSpec DevSpec;
}

/*
 * Declares an air-conditioner device type with device ID "0002" and zone type "00ff", and passes
 * its name, codes and icons to Devmodbusktmb, which supplies the behaviour.
 */
package com.velnoren.Devices_Spec;

import com.velnoren.R;

public class Dev000200FF extends Devmodbusktmb {
	public static final String SBT_NAME = "0002空调";
	public static final int offLineImg = R.drawable.csskt0;
	public static final int onLineImg = R.drawable.csskt1;
	public static final String TypeCode = "000200ff";
	public static final String ZONETYPE = "00ff";
	public static final String DEVICEID = "0002";

	public Dev000200FF() {
		super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
	}

}

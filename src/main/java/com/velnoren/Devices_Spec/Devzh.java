package com.velnoren.Devices_Spec;

import com.velnoren.R;

/**
 * Central air-con ("zh"). Controlled like the air-con panel; all behaviour comes from
 * Devmodbusktmb.
 */
public class Devzh extends Devmodbusktmb {
    public final static int offLineImg = R.drawable.csskt0;
    public final static int onLineImg = R.drawable.csskt1;
    public final static String DEVICEID = "zh";
    public final static String ZONETYPE = "";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "中央空调";

    public Devzh() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }
}

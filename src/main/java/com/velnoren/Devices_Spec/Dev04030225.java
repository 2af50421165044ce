/*
 * Supplies the spec under key "04030225" ("0403" + "0225"): although its device ID is "0403", all
 * behaviour comes from Dev0402000d, and only the identity constants and status drawables are its
 * own.
 */
package com.velnoren.Devices_Spec;

import com.velnoren.R;

public class Dev04030225 extends Dev0402000d {
    public final static int offLineImg = R.drawable.cssbjq0;
    public final static int onLineImg = R.drawable.cssbjq1;
    public final static String DEVICEID = "0403";
    public final static String ZONETYPE = "0225";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "报警器";

    public Dev04030225() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }
}

/*
 * Only the identity differs from the parent. The constructor passes this type code, display name
 * and air-con icons up, so TypeCode here is "newmodbus" + "" = "newmodbus".
 */
package com.velnoren.Devices_Spec;

import com.velnoren.R;

/**
 * Newer modbus air-con panel ("newmodbus"). All behaviour comes from Devmodbusktmb.
 */
public class Devnewmodbus extends Devmodbusktmb {
    public final static int offLineImg = R.drawable.csskt0;
    public final static int onLineImg = R.drawable.csskt1;
    public final static String DEVICEID = "newmodbus";
    public final static String ZONETYPE = "";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "空调面板";

    public Devnewmodbus() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }
}

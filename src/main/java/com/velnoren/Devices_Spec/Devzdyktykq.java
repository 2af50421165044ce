/*
 * Only the identity differs from the parent. The constructor hands Devmodbusktmb this type code,
 * display name and the same air-con icons as the panel types, so TypeCode is "zdyktykq" + "" =
 * "zdyktykq".
 */
package com.velnoren.Devices_Spec;

import com.velnoren.R;

/**
 * 自定义空调遥控器 ("zdyktykq"). Controlled like the air-con panel; all behaviour comes from
 * Devmodbusktmb.
 */
public class Devzdyktykq extends Devmodbusktmb {
    public final static int offLineImg = R.drawable.csskt0;
    public final static int onLineImg = R.drawable.csskt1;
    public final static String DEVICEID = "zdyktykq";
    public final static String ZONETYPE = "";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "自定义空调遥控器";

    public Devzdyktykq() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }
}

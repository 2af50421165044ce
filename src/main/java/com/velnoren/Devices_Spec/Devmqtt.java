/*
 * Registers key "mqtt0" ("mqtt" + "0") and takes all behaviour from Dev0002; only the identity
 * constants and status drawables are its own.
 */
package com.velnoren.Devices_Spec;

import com.velnoren.R;

public class Devmqtt extends Dev0002 {
    public final static int offLineImg = R.drawable.csskg0;
    public final static int onLineImg = R.drawable.csskg1;
    public final static String DEVICEID = "mqtt";
    public final static String ZONETYPE = "0";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "线盒开关";

    public Devmqtt() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

}

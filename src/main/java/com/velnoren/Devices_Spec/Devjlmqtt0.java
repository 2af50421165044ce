/*
 * Registers key "jlmqtt0" ("jlmqtt" + "0") and takes all behaviour from Dev0002, adding only its
 * identity constants and status drawables.
 */
package com.velnoren.Devices_Spec;

import com.velnoren.R;

public class Devjlmqtt0 extends Dev0002 {
    public final static int offLineImg = R.drawable.csskg0;
    public final static int onLineImg = R.drawable.csskg1;
    public final static String DEVICEID = "jlmqtt";
    public final static String ZONETYPE = "0";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "断路器开关";

    public Devjlmqtt0() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    /**
     * Lets a subclass pass its own identity to Dev0002 instead of this class's constants.
     */
    public Devjlmqtt0(String DEVICEID, String ZONETYPE, String TypeCode, String SBT_NAME, int offLineImg, int onLineImg) {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }
}

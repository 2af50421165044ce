/*
 * Supplies the spec under key "0402002d" ("0402" + "002d"): only the identity constants and status
 * drawables differ from Dev0402000d, and the step-1 image is inherited unchanged.
 */
package com.velnoren.Devices_Spec;

import com.velnoren.R;

public class Dev0402002d extends Dev0402000d {
    public final static int offLineImg = R.drawable.csszdq0;
    public final static int onLineImg = R.drawable.csszdq1;
    public final static String DEVICEID = "0402";
    public final static String ZONETYPE = "002d";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "震动探测器";

    public Dev0402002d() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }
}

/*
 * Supplies the spec under key "04020028" ("0402" + "0028"): it keeps Dev0402000d's behaviour and
 * changes only the identity constants, the status drawables, the step-1 image and the txtSm text.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;

import com.velnoren.R;

public class Dev04020028 extends Dev0402000d {
    public final static int offLineImg = R.drawable.cssywq0;
    public final static int onLineImg = R.drawable.cssywq1;
    public final static String DEVICEID = "0402";
    public final static String ZONETYPE = "0028";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "烟雾探测器";

    public Dev04020028() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    /**
     * Sets the inherited txtSm field to an empty string; nothing else in this class writes it.
     */
    public void setSm() {
        txtSm = "";
    }

    @Override
    public void setStep1Img(ImageView imageView) {
        imageView.setImageResource(R.drawable.ywcgq);
    }
}

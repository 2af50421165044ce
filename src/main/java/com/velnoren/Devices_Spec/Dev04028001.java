/*
 * Supplies the spec under key "04028001": it keeps Dev0402000d's behaviour, passes its own
 * identity constants and status drawables up, and replaces only the image on the step-1 view.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;

import com.velnoren.R;

public class Dev04028001 extends Dev0402000d {
    public final static int offLineImg = R.drawable.csstsq0;
    public final static int onLineImg = R.drawable.csstsq1;
    public final static String DEVICEID = "0402";
    public final static String ZONETYPE = "8001";
    /**
     * "0402" + "8001" gives "04028001", the exact key Device_SpecHelper maps to this class.
     */
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "一氧化碳";

    public Dev04028001() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public void setStep1Img(ImageView imageView) {
        imageView.setImageResource(R.drawable.yyht);
    }
}

/*
 * Supplies the spec registered under key "04020015": it keeps Dev0402000d's behaviour, passes its
 * own identity constants and status drawables to the inherited constructor, and sets its own image
 * on the step-1 view.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;

import com.velnoren.R;

public class Dev04020015 extends Dev0402000d {
    public final static int offLineImg = R.drawable.cssmcq0;
    public final static int onLineImg = R.drawable.cssmcq1;
    public final static String DEVICEID = "0402";
    public final static String ZONETYPE = "0015";
    /**
     * "0402" + "0015" gives "04020015", the exact key Device_SpecHelper maps to this class.
     */
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "门磁感应器";

    public Dev04020015() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public void setStep1Img(ImageView imageView) {
        imageView.setImageResource(R.drawable.mcgy);
    }
}

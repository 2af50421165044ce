/*
 * Supplies the spec under key "04020115": it keeps Dev0402000d's behaviour, passes its own
 * identity constants and status drawables up, and replaces only the image on the step-1 view.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;

import com.velnoren.R;

public class Dev04020115 extends Dev0402000d {
    public final static int offLineImg = R.drawable.cssafykq0;
    public final static int onLineImg = R.drawable.cssafykq1;
    public final static String DEVICEID = "0402";
    public final static String ZONETYPE = "0115";
    /**
     * "0402" + "0115" gives "04020115", the exact key Device_SpecHelper maps to this class.
     */
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "安防遥控器";

    public Dev04020115() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public void setStep1Img(ImageView imageView) {
        imageView.setImageResource(R.drawable.afykq);
    }
}

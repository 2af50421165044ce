/*
 * Supplies the spec under key "0402002c": it keeps Dev0402000d's behaviour, passes its own
 * identity constants and status drawables up, and replaces only the image on the step-1 view.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;

import com.velnoren.R;

public class Dev0402002c extends Dev0402000d {
    public final static int offLineImg = R.drawable.cssjjan0;
    public final static int onLineImg = R.drawable.cssjjan1;
    public final static String DEVICEID = "0402";
    public final static String ZONETYPE = "002c";
    /**
     * "0402" + "002c" gives "0402002c"; the zone type is already lowercase, so it matches the
     * lowercased key Device_SpecHelper looks up.
     */
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "紧急按钮";

    public Dev0402002c() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public void setStep1Img(ImageView imageView) {
        imageView.setImageResource(R.drawable.jjan);
    }
}

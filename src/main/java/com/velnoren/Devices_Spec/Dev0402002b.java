/*
 * Supplies the spec under key "0402002b": it keeps Dev0402000d's behaviour, passes its own
 * identity constants and status drawables up, and replaces only the image on the step-1 view.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;

import com.velnoren.R;

public class Dev0402002b extends Dev0402000d {
    public final static int offLineImg = R.drawable.cssqtq0;
    public final static int onLineImg = R.drawable.cssqtq1;
    public final static String DEVICEID = "0402";
    public final static String ZONETYPE = "002b";
    /**
     * "0402" + "002b" gives "0402002b"; the zone type is already lowercase, so it matches the
     * lowercased key Device_SpecHelper looks up.
     */
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "气体探测器";

    public Dev0402002b() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public void setStep1Img(ImageView imageView) {
        imageView.setImageResource(R.drawable.qtgy);
    }
}

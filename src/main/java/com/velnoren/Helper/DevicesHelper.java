/*
 * Picks an ImageView icon for a DEVICES entry and tells whether an entry counts as a device. setTB
 * joins DEVICEID and ZONETYPE into one key. IS_ONLINE then chooses between setTB1, whose drawables
 * end in 1, and setTB0, whose drawables end in 0. The two methods hold parallel key tables that
 * must stay in step.
 */
package com.velnoren.Helper;

import android.widget.ImageView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;

public class DevicesHelper {

    /***
     * 设置图标
     * @param i
     * @param d
     */
    public static void setTB(ImageView i,DEVICES d){
        // Only the exact string "1" selects the online table; any other value, including an empty
        // one, selects the offline table, and a null IS_ONLINE throws here.
        if(d.IS_ONLINE.equals("1")) {
            // The key is the two strings joined with no separator, so a DEVICEID "0402" and a
            // ZONETYPE "0015" together give "04020015".
            setTB1(i, d.DEVICEID+d.ZONETYPE);
        }else {
            setTB0(i, d.DEVICEID+d.ZONETYPE);
        }
    }

    /**
     * Returns false only for a ZONETYPE that is exactly "00001"; every other value, including one
     * that differs only in padding, counts as a device.
     */
    public static Boolean isDev(DEVICES d){
        if(d.ZONETYPE.equals("00001")){
            return false;
        }else {
            return true;
        }
    }

    /**
     * 离线图标
     * @param i
     * @param type
     */
    public static void setTB0(ImageView i,String type) {
        // The key is lower-cased before matching, so upper-case hex letters in ids still hit cases
        // such as "0402000d". An unknown key falls to default and leaves whatever image the view
        // already shows.
        switch (type.toLowerCase()) {
            case "04020015":
                i.setImageResource(R.drawable.cssmcq0);
                break;
            case "0402000d":
                i.setImageResource(R.drawable.cssrtq0);
                break;
            case "04020028":
                i.setImageResource(R.drawable.cssywq0);
                break;
            case "0402002b":
                i.setImageResource(R.drawable.cssqtq0);
                break;
            case "0402002d":
                i.setImageResource(R.drawable.csszdq0);
                break;
            case "0402002a":
                i.setImageResource(R.drawable.csstsq0);
                break;
            case "04020115":
                i.setImageResource(R.drawable.cssafykq0);
                break;
            case "0402002c":
                i.setImageResource(R.drawable.cssjjan0);
                break;
            case "04030225":
                i.setImageResource(R.drawable.cssbjq0);
                break;
            case "00040000":
                i.setImageResource(R.drawable.csscjkg0);
                break;
            case "01610000":
                i.setImageResource(R.drawable.csshwb0);
                break;
            case "03020000":
                i.setImageResource(R.drawable.csswdq0);
                break;
            case "00090000":
                i.setImageResource(R.drawable.csscz0);
                break;
            default:
                break;
        }
    }

    /**
     * 在线图标
     * @param i
     * @param type
     */
    public static void setTB1(ImageView i, String type) {
        // Uses the same keys in the same order as setTB0. A key added to only one table means that
        // device's icon stops changing when its online state flips.
        switch (type.toLowerCase()) {
            case "04020015":
                i.setImageResource(R.drawable.cssmcq1);
                break;
            case "0402000d":
                i.setImageResource(R.drawable.cssrtq1);
                break;
            case "04020028":
                i.setImageResource(R.drawable.cssywq1);
                break;
            case "0402002b":
                i.setImageResource(R.drawable.cssqtq1);
                break;
            case "0402002d":
                i.setImageResource(R.drawable.csszdq1);
                break;
            case "0402002a":
                i.setImageResource(R.drawable.csstsq1);
                break;
            case "04020115":
                i.setImageResource(R.drawable.cssafykq1);
                break;
            case "0402002c":
                i.setImageResource(R.drawable.cssjjan1);
                break;
            case "04030225":
                i.setImageResource(R.drawable.cssbjq1);
                break;
            case "00040000":
                i.setImageResource(R.drawable.csscjkg1);
                break;
            case "01610000":
                i.setImageResource(R.drawable.csshwb1);
                break;
            case "03020000":
                i.setImageResource(R.drawable.csswdq1);
                break;
            case "00090000":
                i.setImageResource(R.drawable.csscz1);
                break;
            default:
                break;
        }
    }
}

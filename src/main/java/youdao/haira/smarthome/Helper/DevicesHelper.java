/*
 * Chooses a device icon for an ImageView from the device's online flag and a type key built from
 * DEVICEID and ZONETYPE, and tells regular devices apart from one reserved zone type. setTB routes
 * to one of two lookup tables with the same thirteen keys. setTB1 is used for online devices and
 * sets the 1-suffixed drawables. setTB0 is used otherwise and sets the 0-suffixed ones. A key that
 * matches no case leaves the view's current image untouched.
 */
package youdao.haira.smarthome.Helper;

import android.widget.ImageView;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.R;

public class DevicesHelper {
    public static void setTB(ImageView imgView, DEVICES dev) {
        // Only the exact string "1" counts as online; any other value, including an empty string,
        // gets the 0-variant icon, while a null IS_ONLINE throws. The key is DEVICEID followed
        // directly by ZONETYPE with no separator.
        if (dev.IS_ONLINE.equals("1")) setTB1(imgView, dev.DEVICEID + dev.ZONETYPE);
        else setTB0(imgView, dev.DEVICEID + dev.ZONETYPE);
    }

    public static Boolean isDev(DEVICES devices) {
        // Returns false only for ZONETYPE "00001"; every other non-null value, empty included,
        // counts as a device.
        if (devices.ZONETYPE.equals("00001")) return false;
        else return true;
    }

    public static void setTB0(ImageView imgView, String typestr) {

        // Lowercasing lets upper-case hex digits in the key still match the lower-case labels, so
        // "0402000D" selects the same icon as "0402000d".
        switch (typestr.toLowerCase()) {
            case "04020015":
                imgView.setImageResource(R.drawable.cssmcq0);
                break;
            case "0402000d":
                imgView.setImageResource(R.drawable.cssrtq0);
                break;
            case "04020028":
                imgView.setImageResource(R.drawable.cssywq0);
                break;
            case "0402002b":
                imgView.setImageResource(R.drawable.cssqtq0);
                break;
            case "0402002d":
                imgView.setImageResource(R.drawable.csszdq0);
                break;
            case "0402002a":
                imgView.setImageResource(R.drawable.csstsq0);
                break;
            case "04020115":
                imgView.setImageResource(R.drawable.cssafykq0);
                break;
            case "0402002c":
                imgView.setImageResource(R.drawable.cssjjan0);
                break;
            case "04030225":
                imgView.setImageResource(R.drawable.cssbjq0);
                break;
            case "00040000":
                imgView.setImageResource(R.drawable.csscjkg0);
                break;
            case "01610000":
                imgView.setImageResource(R.drawable.csshwb0);
                break;
            case "03020000":
                imgView.setImageResource(R.drawable.csswdq0);
                break;
            case "00090000":
                imgView.setImageResource(R.drawable.csscz0);
                break;
            // An unknown key falls through with no change, so a reused view keeps whatever icon it
            // showed before.
            default:
                break;
        }
    }

    public static void setTB1(ImageView imgView, String typestr) {

        switch (typestr.toLowerCase()) {
            case "04020015":
                imgView.setImageResource(R.drawable.cssmcq1);
                break;
            case "0402000d":
                imgView.setImageResource(R.drawable.cssrtq1);
                break;
            case "04020028":
                imgView.setImageResource(R.drawable.cssywq1);
                break;
            case "0402002b":
                imgView.setImageResource(R.drawable.cssqtq1);
                break;
            case "0402002d":
                imgView.setImageResource(R.drawable.csszdq1);
                break;
            case "0402002a":
                imgView.setImageResource(R.drawable.csstsq1);
                break;
            case "04020115":
                imgView.setImageResource(R.drawable.cssafykq1);
                break;
            case "0402002c":
                imgView.setImageResource(R.drawable.cssjjan1);
                break;
            case "04030225":
                imgView.setImageResource(R.drawable.cssbjq1);
                break;
            case "00040000":
                imgView.setImageResource(R.drawable.csscjkg1);
                break;
            case "01610000":
                imgView.setImageResource(R.drawable.csshwb1);
                break;
            case "03020000":
                imgView.setImageResource(R.drawable.csswdq1);
                break;
            case "00090000":
                imgView.setImageResource(R.drawable.csscz1);
                break;
            // The keys here mirror setTB0 one for one. A new type added to only one switch would
            // show its icon in one online state and nothing new in the other.
            default:
                break;
        }
    }
}

/*
 * Describes the background-music device type: its type code and display name, its offline and
 * online icons, what a tap on its row does, and how a new unit is added. The constructor hands
 * these constants to BaseSpec.
 */
package com.velnoren.Devices_Spec;

import android.content.Intent;
import android.widget.TextView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Row.Devices_xh_row;
import com.velnoren.UI.UI_sb_bjyy;
import com.velnoren.UI.UI_sb_capture;

/**
 * 背景音乐. Opens the music panel when online; a panel is added by scanning its QR code.
 */
public class Devmusic extends BaseSpec implements IDevSpec {
    public final static int offLineImg = R.drawable.csskg0;
    public final static int onLineImg = R.drawable.csskg1;
    public final static String DEVICEID = "music";
    public final static String ZONETYPE = "";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "背景音乐";

    public Devmusic() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public BaseUI onItemClick(final Devices_row row) {
        // IS_ONLINE is compared as a string. Only "1" opens the music panel; any other value,
        // including empty, shows the offline info instead.
        if (row.getDEVICES().IS_ONLINE.equals("1")) {
            return UI_sb_bjyy.show(row.getParentUI(), row.getDEVICES());
        }
        return ShowOffLineInfo(row.getParentUI());
    }

    @Override
    public void showAddDialog(final Devices_xh_row baseRow) {
        // Request code 1: MainActivity refreshes the current tab when the scanner returns.
        Intent intent = new Intent(baseRow.getActivity(), UI_sb_capture.class);
        // The scanner is started from the row's activity, so the result goes to that activity's
        // onActivityResult rather than to this class.
        baseRow.getActivity().startActivityForResult(intent, 1);
    }

    @Override
    public void setTxtSm(DEVICES dev, TextView tv_sm) {

    }
}

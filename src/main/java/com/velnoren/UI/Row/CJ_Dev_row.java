/*
 * Row in an expandable list of VCJSB devices. It resolves a device spec when constructed, draws
 * the icon and name in onStart, and on click lets the user pick a delay and returns it as an
 * SB_ORDER through doReturn. Zone type 00001 is the delay type and gets a Dev000A spec; every
 * other type gets whatever spec Device_SpecHelper finds for its device id and zone type.
 */
package com.velnoren.UI.Row;

import android.view.View;

import com.velnoren.Devices_Spec.Dev000A;
import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IExpandAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Share.UI_seltime;
import com.velnoren.UI.ViewHolders.LD_sb_row_Holder;
import com.velnoren.VModels.VCJSB;

import java.util.UUID;

public class CJ_Dev_row extends BaseRow {
    VCJSB mVCJSB;

    public CJ_Dev_row(IExpandAdapter baseAdapter, LD_sb_row_Holder row_holder, int position,
                      VCJSB mVppp, Boolean isExpanded) {
        super(baseAdapter, row_holder, position, mVppp);
        mVCJSB = mVppp;
        mLD_sb_row_holder = row_holder;
        mIsExpanded = isExpanded;
        // ZONETYPE is compared directly, so it must be non-null; the same comparison selects the
        // delay behaviour in onItemClick and onStart.
        if (mVCJSB.ZONETYPE.equals("00001")) {
            mVCJSB.DevSpec = new Dev000A();
        } else {
            mVCJSB.DevSpec = Device_SpecHelper.getSpec(mVCJSB.DEVICEID, mVCJSB.ZONETYPE);
        }
    }

    @Override
    protected void onItemClick() {
        // Rows whose spec lookup found nothing ignore clicks; delay rows always have a spec, so
        // this only affects other types, which have no click action anyway.
        if (mVCJSB.DevSpec == null) return;
        // Zone type "00001" is a delay step: pick the delay time
        if (mVCJSB.ZONETYPE.equals("00001")) {
            UI_seltime.show(getParentUI())
                    .setOnReturnListeners(new IMyUI.OnReturnListener() {

                        @Override
                        public void onReturn(MyUI ui, Object... objects) {
                            // The time picker returns the chosen number of seconds as its first
                            // value.
                            int mt = (int) objects[0];
                            SB_ORDER sbOrder = new SB_ORDER();
                            sbOrder.SBZ_NAME = "延迟";
                            sbOrder.devices = null;
                            sbOrder.SBO_NAME = mt + "秒";
                            // A random UUID gives each delay order its own code, so two delays of
                            // the same length still have distinct codes.
                            sbOrder.SBO_CODE = UUID.randomUUID().toString();
                            // For 5 seconds, the row shows the delay label followed by 5 and the
                            // seconds suffix; zero hides the label and empties it.
                            if (mt > 0) {
                                mLD_sb_row_holder.TV_sm.setVisibility(View.VISIBLE);
                                mLD_sb_row_holder.TV_sm.setText("延迟" + mt + "秒");
                            } else {
                                mLD_sb_row_holder.TV_sm.setVisibility(View.GONE);
                                mLD_sb_row_holder.TV_sm.setText("");
                            }
                            doReturn(sbOrder, true);
                        }
                    });
        }
    }




    @Override
    protected void onStart() {
        if (mVCJSB.ZONETYPE.equals("00001")) {
            mLD_sb_row_holder.IV_LeftImg.setImageResource(R.drawable.csscjsz_ico1);
        } else if (mVCJSB.DevSpec != null) {
            // Non-delay rows with no spec keep whatever image the holder already has.
            mLD_sb_row_holder.IV_LeftImg.setImageResource(mVCJSB.DevSpec.getOnLineImg());
        }
        mLD_sb_row_holder.TV_title.setText(mVCJSB.SBZ_NAME);
    }

    LD_sb_row_Holder mLD_sb_row_holder;
    boolean mIsExpanded;

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void edit(Object... params) {

    }

    @Override
    public void delete() {

    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onDefault() {

    }

}

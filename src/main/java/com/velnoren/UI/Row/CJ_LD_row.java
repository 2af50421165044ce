/*
 * Row in an expandable list showing one linked device from a VLDSB. The spec is looked up from its
 * device id and zone type when the row is constructed. onStart shows the spec's online image, or a
 * fixed fallback image when no spec was found, and uses SBZ_NAME as the title. Clicks, edit and
 * delete do nothing here.
 */
package com.velnoren.UI.Row;

import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IExpandAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.LD_sb_row_Holder;
import com.velnoren.VModels.VLDSB;

public class CJ_LD_row extends BaseRow {
    VLDSB mVLDSB;

    public CJ_LD_row(IExpandAdapter baseAdapter, LD_sb_row_Holder row_holder, int position,
                     VLDSB mVppp, Boolean isExpanded) {
        super(baseAdapter, row_holder, position, mVppp);
        mVLDSB = mVppp;
        mLD_sb_row_holder = row_holder;
        mIsExpanded = isExpanded;
        // The lookup may return null; onStart checks for that before using the spec.
        mVLDSB.DevSpec = Device_SpecHelper.getSpec(mVLDSB.DEVICEID, mVLDSB.ZONETYPE);
    }

    @Override
    protected void onItemClick() {
    }


    @Override
    protected void onStart() {
        if (mVLDSB.DevSpec == null) {
            mLD_sb_row_holder.IV_LeftImg.setImageResource(R.drawable.cssafykq0);
        } else {
            mLD_sb_row_holder.IV_LeftImg.setImageResource(mVLDSB.DevSpec.getOnLineImg());
        }
        mLD_sb_row_holder.TV_title.setText(mVLDSB.SBZ_NAME);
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

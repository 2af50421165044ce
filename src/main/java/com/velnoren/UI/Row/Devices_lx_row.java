/*
 * Shows one VSB as a non-swipeable list row. The constructor looks up a spec from DEVICEID and
 * ZONETYPE and stores it on the VSB itself. When a spec is found, the row shows SBT_NAME, a
 * subtitle with SBZ_NUM and the spec's online image. When no spec is found, the title is grey and
 * reports the unsupported DEVICEID_ZONETYPE pair, the subtitle is hidden and a fallback icon is
 * used. Tapping the row opens UI_sb_list for the VSB whether or not a spec exists.
 */
package com.velnoren.UI.Row;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.UI_sb_list;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VSB;

public class Devices_lx_row extends UI_row {
    public Devices_lx_row(IRecyclerAdapter adapter, Row_Holder holder, int pos, VSB vsb) {
        super(adapter, holder, pos, vsb);
        mVSB = vsb;
        // The spec is written onto the shared VSB object, so setMid and setLeft read it from there
        // on every redraw.
        mVSB.spec = Device_SpecHelper.getSpec(mVSB.DEVICEID, mVSB.ZONETYPE);
        // Swipe is turned off; delete is empty for this row.
        setHasSwipe(false);
    }

    public VSB mVSB;

    @Override
    protected void onCreateListener() {
        super.onCreateListener();
    }


    @Override
    void setRight(ImageView IV_rightImg, Button btRightAction) {

    }

    @Override
    void setEdit() {

    }

    @Override
    public void edit(Object... objects) {
    }

    @Override
    public void onRightClick() {
    }

    @Override
    void setMid(TextView TXT_title, TextView TXT_subTitle) {
        // Without a spec, the subtitle is emptied and hidden and the method returns early, so the
        // normal text colour and count below are never applied.
        if (mVSB.spec == null) {
            TXT_title.setText("不支持该设备型号" + mVSB.DEVICEID + "_" + mVSB.ZONETYPE);
            TXT_title.setTextColor(Color.parseColor("#ADADAD"));
            TXT_subTitle.setText("");
            TXT_subTitle.setVisibility(View.GONE);
            return;
        }
        TXT_title.setText(mVSB.SBT_NAME);
        // The main text colour is set again each time, so a reused holder does not keep the grey
        // colour from an unsupported row.
        TXT_title.setTextColor(getContext().getResources().getColor(R.color.txtMain));

        TXT_subTitle.setText("设备数量:" + mVSB.SBZ_NUM + "");
        TXT_subTitle.setVisibility(View.VISIBLE);
    }

    @Override
    void setLeft(ImageView IV_left) {
        if (mVSB.spec == null) {
            IV_left.setImageResource(R.drawable.cssafykq0);
            return;
        }
        IV_left.setImageResource(mVSB.spec.getOnLineImg());
    }

    @Override
    protected void onItemClick() {
        UI_sb_list.show(getParentUI(), mVSB);
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void delete() {

    }
}

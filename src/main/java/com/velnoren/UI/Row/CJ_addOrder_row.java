/*
 * Recycler row for one SB_ORDER in a scene's action list. onDefault works out the name, zone type
 * and device spec to show, and setMid and setLeft then read those values. A click opens UI_cj_sb
 * and forwards whatever it returns, and delete asks the adapter to remove the row. The edit button
 * is hidden, and the right-side and edit hooks are empty.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.Devices_Spec.IDevSpec;
import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.UI_cj_sb;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class CJ_addOrder_row extends UI_row {
    public CJ_addOrder_row(IRecyclerAdapter baseAdapter, Row_Holder rh0, int position, SB_ORDER model) {
        super(baseAdapter, rh0, position, model);
        mSB_order = model;
        mRow_holder.BT_Edit.setVisibility(View.GONE);
    }

    @Override
    protected void onDefault() {
        ZONETYPE = mSB_order.ZONETYPE;
        SBZ_NAME = mSB_order.SBZ_NAME;
        // The order's own fields are used first, with no spec lookup when DEVICEID is null; an
        // attached devices object overrides all three values.
        devSpec = mSB_order.DEVICEID == null ? null : Device_SpecHelper.getSpec(mSB_order.DEVICEID, mSB_order.ZONETYPE);
        if (mSB_order.devices != null) {
            ZONETYPE = mSB_order.devices.ZONETYPE;
            SBZ_NAME = mSB_order.devices.SBZ_NAME;
            devSpec = mSB_order.devices.DevSpec;
        }
    }

    IDevSpec devSpec;
    String ZONETYPE;
    String SBZ_NAME;
    SB_ORDER mSB_order;

    @Override
    void setMid(TextView tv_title, TextView tv_Breaf) {
        tv_title.setText(SBZ_NAME);
        // The order name becomes the brief line, for example the seconds label that CJ_Dev_row
        // builds for delay orders.
        tv_Breaf.setText(mSB_order.SBO_NAME);
        tv_Breaf.setVisibility(View.VISIBLE);
    }

    @Override
    void setLeft(ImageView iv_leftImg) {
        // With no spec, as for an order with no device, the row falls back to the same icon that
        // delay rows use.
        if (devSpec == null) {
            iv_leftImg.setImageResource(R.drawable.csscjsz_ico1);
        } else {
            iv_leftImg.setImageResource(devSpec.getOnLineImg());
        }
    }

    @Override
    void setRight(ImageView iv_RightImg, Button bt_Edit) {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    void setEdit() {
    }

    @Override
    protected void onItemClick() {
        UI_cj_sb.show(getParentUI())
                .setOnReturnListeners(new IMyUI.OnReturnListener() {

                    @Override
                    public void onReturn(MyUI ui, Object... objects) {
                        // All returned values are passed on unchanged, and then the picker is
                        // closed.
                        doReturn(objects);
                        ((BaseUI) ui).close();
                    }
                });
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    public void delete() {
        mBaseAdapter.doDeleted(getThis());
    }

    @Override
    public void edit(Object... params) {

    }
}

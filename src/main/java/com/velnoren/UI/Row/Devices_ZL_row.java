/*
 * Shows one device command (SB_ORDER) as a checkable row and stores its selection in the order's
 * remark field. onStart reads remark into the checkbox, and the checkbox listener writes it back
 * and reports the change through doReturn. The constructor links the order to its device.
 */
package com.velnoren.UI.Row;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.LD_LX_row_Holder;
import com.velnoren.VModels.VCJSB;

public class Devices_ZL_row extends BaseRow {

    LD_LX_row_Holder mRow_holder;
    VCJSB mVCJSB;
    SB_ORDER mSBOrder;
    Boolean mIsLastChild;

    public Devices_ZL_row(IBaseAdapter mBaseAdapter, LD_LX_row_Holder holder,VCJSB item, int position, SB_ORDER data,Boolean isLastChild) {
        super(mBaseAdapter, holder, position, data);
        mRow_holder = holder;
        mVCJSB = item;
        mSBOrder = data;
        // Attaches the device to the order so that whoever receives the order through doReturn can
        // tell which device it belongs to.
        mSBOrder.devices = mVCJSB;
        mIsLastChild = isLastChild;
    }

    @Override
    protected void onStart() {
        mRow_holder.IV_RightImg.setVisibility(View.GONE);
        mRow_holder.CB_sel.setVisibility(View.VISIBLE);
        mRow_holder.TV_title.setText(mSBOrder.SBO_NAME);

        // Only null, empty or "0" count as unselected; "1" or any other value shows the box
        // checked.
        if(!TextUtils.isEmpty(mSBOrder.remark) && !mSBOrder.remark.equals("0"))
            mRow_holder.CB_sel.setChecked(true);
        else
            mRow_holder.CB_sel.setChecked(false);
    }

    @Override
    protected void onCreateListener() {
        mRow_holder.CB_sel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // remark is set to "1" or "0" before the order is returned together with the new
                // checked state.
                if(isChecked)
                    mSBOrder.remark = "1";
                else
                    mSBOrder.remark = "0";
                doReturn(mSBOrder,isChecked);
            }
        });
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected void onItemClick() {
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... mOrders) {

    }
}

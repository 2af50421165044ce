/*
 * Shows one VWeek as a checkbox row and reports every change through doReturn, with the new
 * checked state and the VWeek. A tap on the row body flips the box and then fires the box's own
 * click, so the same listener runs as for a direct tap on the box.
 */
package com.velnoren.UI.Row;

import android.widget.CheckBox;
import android.widget.TextView;

import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_CheckBox_Holder;
import com.velnoren.VModels.VWeek;

public class SelectXQ_row extends UI_row_checkbox {

    VWeek mVWeek;
    public SelectXQ_row(IRecyclerAdapter adapter, Row_CheckBox_Holder holder, int position, VWeek mVWeek) {
        super(adapter, holder, position, mVWeek);
        this.mVWeek=mVWeek;
    }

    @Override
    protected void onItemClick() {
        if(mRow_checkBox_holder.CB_item.isChecked()){
            mRow_checkBox_holder.CB_item.setChecked(false);
        }else{
            mRow_checkBox_holder.CB_item.setChecked(true);
        }
        // callOnClick runs the box's click handling, so a tap on the row reaches the same listener
        // as a tap on the box.
        mRow_checkBox_holder.CB_item.callOnClick();
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    public void edit(Object... o) {

    }

    @Override
    public void delete() {

    }

    @Override
    protected void setTitle(TextView TV_title) {
        TV_title.setText(mVWeek.name);
    }

    @Override
    protected void onCreateListener() {
        setOnClickListener(new UI_row_checkbox.OnClickListener() {
            @Override
            public void onClick(CheckBox checkBox) {
                // Passes the state after the toggle; for example, tapping an unchecked day sends
                // true and that VWeek.
                doReturn(checkBox.isChecked(),mVWeek);
            }
        });
    }
}

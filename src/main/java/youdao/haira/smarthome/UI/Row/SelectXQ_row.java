/*
 * Checkbox row for one weekday (VWeek) in a day picker. The title is the day's name. Each checkbox
 * click passes the checked state and the day through doReturn, so the listening screen can add or
 * remove that day.
 */
package youdao.haira.smarthome.UI.Row;

import android.widget.CheckBox;
import android.widget.TextView;

import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_CheckBox_Holder;
import youdao.haira.smarthome.VModels.VWeek;

public class SelectXQ_row extends UI_row_checkbox {
    VWeek mVWeek;

    public SelectXQ_row(IRecyclerAdapter baseAdapter, Row_CheckBox_Holder row_checkBox_holder, int index, VWeek vWeek) {
        super(baseAdapter, row_checkBox_holder, index, vWeek);
        mVWeek = vWeek;
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected void setTitle(TextView tv_title) {
        tv_title.setText(mVWeek.name);
    }

    @Override
    protected void onCreateListener() {
        // This replaces the base listener setup entirely, since super.onCreateListener is not
        // called.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CheckBox cb) {
                // The arguments are returned in a fixed order, the checked state first and then
                // the VWeek, and receivers read them in that order.
                doReturn(cb.isChecked(), mVWeek);
            }
        });
    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... args) {

    }
}

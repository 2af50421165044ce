/*
 * Row built around a single check box. onStart lets the subclass set the check box's label through
 * setTitle, and isChecked reads its current state. setOnClickListener adapts Android's click
 * callback to a typed OnClickListener that receives the CheckBox itself.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.ViewHolders.Row_CheckBox_Holder;

public abstract class UI_row_checkbox extends BaseRow {

    Row_CheckBox_Holder mRow_checkBox_holder;

    public UI_row_checkbox(IRecyclerAdapter baseAdapter, Row_CheckBox_Holder row_checkBox_holder, int index, Object data) {
        super(baseAdapter, row_checkBox_holder, index, data);
        mRow_checkBox_holder = row_checkBox_holder;
    }

    public void setOnClickListener(final OnClickListener listener) {
        // Installs a new Android listener on each call, replacing any earlier one. listener is
        // final because the anonymous class captures it, and a null listener fails only when the
        // box is clicked.
        mRow_checkBox_holder.CB_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick((CheckBox) v);
            }
        });
    }

    public Boolean isChecked() {
        return mRow_checkBox_holder.CB_item.isChecked();
    }

    @Override
    public void onStart() {
        // CB_item is passed as a TextView, which a CheckBox is, so the subclass can set its text.
        setTitle(mRow_checkBox_holder.CB_item);
    }

    protected abstract void setTitle(TextView textView);

    public interface OnClickListener {
        void onClick(CheckBox checkBox);
    }
}

/*
 * Abstract list row backed by a checkbox holder. It keeps the holder typed as Row_CheckBox_Holder
 * and wraps the checkbox's click so listeners receive the CheckBox itself. On start it passes that
 * checkbox to the subclass as the title view, which works because CheckBox extends TextView.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.Row_CheckBox_Holder;

public abstract class UI_row_checkbox extends BaseRow {

    Row_CheckBox_Holder mRow_checkBox_holder;
    public UI_row_checkbox(IRecyclerAdapter adapter, Row_CheckBox_Holder h, int i, Object data) {
        super(adapter,h,i,data);
        mRow_checkBox_holder = h;
    }
    /**
     * Replaces any listener set earlier on CB_item. The view handed to onClick is that checkbox,
     * so the cast always holds.
     */
    public void setOnClickListener(final OnClickListener listener){
        mRow_checkBox_holder.CB_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb  = (CheckBox) v;
                listener.onClick(cb);
            }
        });
    }
    /**
     * Reads the live widget state rather than the bound data, so it reflects the user's last tap.
     */
    public Boolean isChecked(){
        return  mRow_checkBox_holder.CB_item.isChecked();
    }

    public interface OnClickListener{
        void onClick(CheckBox cb);
    }
    @Override
    public void onStart() {
         setTitle(mRow_checkBox_holder.CB_item);
    }
    protected abstract void setTitle(TextView title);

}

/*
 * Flat list adapter for DEVICES items. Each bind wraps the holder, the position and the device at
 * that position in mDataList in a new Devices_row, which does the binding.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Sb_ArrayAdapter extends Row_RecyclerAdapter<DEVICES> {

    public Sb_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new Devices_row(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

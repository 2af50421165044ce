/*
 * Flat list adapter for DEVICES items. Each bind creates a new Room_Devices_select_row from the
 * holder, the position and the matching mDataList entry, and that row does the binding.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Room_Devices_select_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Room_SB_select_ArrayAdapter extends Row_RecyclerAdapter<DEVICES> {

    public Room_SB_select_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new Room_Devices_select_row(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

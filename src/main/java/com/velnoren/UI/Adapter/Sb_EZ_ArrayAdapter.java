/*
 * Flat list adapter for EZDeviceInfo items from the com.videogo open API. Each bind creates a new
 * EZ_row for the holder, the position and the item at that position.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.EZ_Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.EZ_row;
import com.velnoren.UI.ViewHolders.EZ_Row_Holder;
import com.videogo.openapi.bean.EZDeviceInfo;

public class Sb_EZ_ArrayAdapter extends EZ_Row_RecyclerAdapter<EZDeviceInfo> {

    public Sb_EZ_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(EZ_Row_Holder viewHolder, int position) {
        new EZ_row(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

/*
 * Flat list adapter for VDingDong items. Each bind creates a new DingDong_row from the holder, the
 * position and the item at that position in mDataList, and that row fills the views.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.DingDong_row;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VDingDong;

public class DingDong_ArrayAdapter extends Row_RecyclerAdapter<VDingDong> {

    public DingDong_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new DingDong_row(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

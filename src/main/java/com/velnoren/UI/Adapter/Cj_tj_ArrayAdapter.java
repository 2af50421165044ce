/*
 * Flat list adapter whose items are plain strings. Each bind passes the holder, the position and
 * the string at that position to a new CJ_tj_row for binding.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.CJ_tj_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Cj_tj_ArrayAdapter extends Row_RecyclerAdapter<String> {

    public Cj_tj_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new CJ_tj_row(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

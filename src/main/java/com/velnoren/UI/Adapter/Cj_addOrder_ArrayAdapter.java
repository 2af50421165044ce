/*
 * Flat list adapter for SB_ORDER items. Each bind builds a new CJ_addOrder_row from the holder,
 * the position and the item at that position in mDataList, then lets it bind.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.CJ_addOrder_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Cj_addOrder_ArrayAdapter extends Row_RecyclerAdapter<SB_ORDER> {

    public Cj_addOrder_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new CJ_addOrder_row(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

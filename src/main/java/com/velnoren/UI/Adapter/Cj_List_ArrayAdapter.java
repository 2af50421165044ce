/*
 * Flat list adapter for Place items. Each bind builds a new CJ_row around the holder, the position
 * and the item at that position in mDataList, and lets it bind.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.Place;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.CJ_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Cj_List_ArrayAdapter extends Row_RecyclerAdapter<Place> {

    public Cj_List_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new CJ_row(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

/*
 * Flat list adapter for Place items. Each bind wraps the holder, the position and the item from
 * mDataList in a new CJ_show_tj_row, which does the binding.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.Place;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.CJ_show_tj_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Cj_ShowTj_ArrayAdapter extends Row_RecyclerAdapter<Place> {

    public Cj_ShowTj_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new CJ_show_tj_row(this, viewHolder, position, mDataList.get(position)).bindData();
    }
}

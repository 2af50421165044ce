/*
 * Flat list adapter for VPlace items. Each bind builds a new CJ_addTj_row around the holder, the
 * position and the matching mDataList entry, and lets it bind.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.CJ_addTj_row;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VPlace;

public class Cj_addTj_ArrayAdapter extends Row_RecyclerAdapter<VPlace> {

    public Cj_addTj_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new CJ_addTj_row(this, viewHolder, position, mDataList.get(position)).bindData();
    }
}

/*
 * Builds a checkbox list of VWeek items: each bind passes the item, this adapter, its checkbox-row
 * holder and position to a new SelectXQ_row, which then runs bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_CheckBox_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.SelectXQ_row;
import com.velnoren.UI.ViewHolders.Row_CheckBox_Holder;
import com.velnoren.VModels.VWeek;

public class SelectXq_ArrayAdapter extends Row_CheckBox_RecyclerAdapter<VWeek> {
    public SelectXq_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_CheckBox_Holder holder, int position) {
        new SelectXQ_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

/*
 * Binds each VSB item in the inherited data list by passing it, with this adapter, its holder and
 * position, to a new Devices_lx_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_lx_row;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VSB;

public class Sb_lx_ArrayAdapter extends Row_RecyclerAdapter<VSB> {
    public Sb_lx_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Devices_lx_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

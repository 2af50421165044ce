/*
 * Binds each VOrder in the inherited data list by passing it, with this adapter, its holder and
 * position, to a new Devices_ds_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_ds_row;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VOrder;

public class Sb_ds_ArrayAdapter extends Row_RecyclerAdapter<VOrder> {
    public Sb_ds_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Devices_ds_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

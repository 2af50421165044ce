/*
 * Binds each DEVICES item in the inherited list by passing it, with this adapter, its holder and
 * position, to a new Gxsb_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Gxsb_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Sb_gx_ArrayAdapter extends Row_RecyclerAdapter<DEVICES> {
    public Sb_gx_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Gxsb_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

/*
 * Binds each YKQ item in the inherited data list by passing it, with this adapter, its holder and
 * position, to a new Devices_hwb_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.YKQ;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_hwb_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Sb_hwb_ArrayAdapter extends Row_RecyclerAdapter<YKQ> {
    public Sb_hwb_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Devices_hwb_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

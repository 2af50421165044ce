/*
 * Binds each ZL item in the inherited data list by passing it, with this adapter, its holder and
 * position, to a new Devices_hwb_ZL_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.ZL;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_hwb_ZL_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Sb_hwb_ZLArrayAdapter extends Row_RecyclerAdapter<ZL> {
    public Sb_hwb_ZLArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Devices_hwb_ZL_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

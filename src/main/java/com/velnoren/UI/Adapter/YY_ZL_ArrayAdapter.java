/*
 * Binds each VYY item in the inherited data list by passing it, with this adapter, its holder and
 * position, to a new YY_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.YY_row;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VYY;

public class YY_ZL_ArrayAdapter extends Row_RecyclerAdapter<VYY> {
    public YY_ZL_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new YY_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

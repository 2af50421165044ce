/*
 * Binds each Vshares item in the inherited data list by passing it, with this adapter, its holder
 * and position, to a new Share_zh_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Share_zh_row;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.Vshares;

public class Sb_gxzh_ArrayAdapter extends Row_RecyclerAdapter<Vshares> {
    public Sb_gxzh_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Share_zh_row(this, holder, position, mDataList.get(position)).bindData();
    }

}

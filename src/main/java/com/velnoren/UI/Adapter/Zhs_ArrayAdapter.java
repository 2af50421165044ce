/*
 * Binds each Zhs item in the inherited list by passing it, with this adapter, its holder and
 * position, to a new Zhs_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.Zhs;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Zhs_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Zhs_ArrayAdapter extends Row_RecyclerAdapter<Zhs> {
    public Zhs_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Zhs_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

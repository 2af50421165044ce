/*
 * Binds each Gate item in the inherited list by passing it, with this adapter, its holder and
 * position, to a new Gate_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.Gate;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Gate_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class gate_ArrayAdapter extends Row_RecyclerAdapter<Gate> {
    public gate_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Gate_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

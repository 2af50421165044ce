/*
 * Binds each string in the inherited list by passing it, with this adapter, its holder and
 * position, to a new kg_dsStr_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.kg_dsStr_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class kg_dsStr_ArrayAdapter extends Row_RecyclerAdapter<String> {
    public kg_dsStr_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new kg_dsStr_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

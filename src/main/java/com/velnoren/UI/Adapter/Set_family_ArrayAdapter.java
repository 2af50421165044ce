/*
 * Binds each VUSER in the inherited data list by passing it, with this adapter, its holder and
 * position, to a new Set_family_row and calling bindData.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Set_family_row;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VUSER;

public class Set_family_ArrayAdapter extends Row_RecyclerAdapter<VUSER> {
    public Set_family_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Set_family_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

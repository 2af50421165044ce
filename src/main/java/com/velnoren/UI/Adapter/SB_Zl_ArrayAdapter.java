/*
 * Flat list adapter typed for SB_ORDER items, built on the shared row adapter base.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class SB_Zl_ArrayAdapter extends Row_RecyclerAdapter<SB_ORDER>  {


    public SB_Zl_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
    }
}

/*
 * Flat list adapter typed for DEVICES items, built on the shared row adapter base.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Cj_Sb_ArrayAdapter extends Row_RecyclerAdapter<DEVICES> {

    public Cj_Sb_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {

    }
}

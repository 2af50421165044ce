/*
 * Lists IPage entries as rows: each bind passes the page, this adapter, its holder and position to
 * a new Set_row and calls bindData on it.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Set_row;
import com.velnoren.UI.Set_Page.IPage;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Set_ArrayAdapter extends Row_RecyclerAdapter<IPage> {

    public Set_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new Set_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

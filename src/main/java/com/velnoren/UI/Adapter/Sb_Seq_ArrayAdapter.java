/*
 * Flat list adapter for VSEQ items, built on the sequence-row adapter base. Each bind wraps the
 * holder, the position and the matching mDataList entry in a new SEQ_row.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_Seq_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.SEQ_row;
import com.velnoren.UI.ViewHolders.Row_SEQ_Holder;
import com.velnoren.VModels.VSEQ;

public class Sb_Seq_ArrayAdapter extends Row_Seq_RecyclerAdapter<VSEQ> {

    public Sb_Seq_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_SEQ_Holder viewHolder, int position) {
        new SEQ_row(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

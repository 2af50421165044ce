/*
 * Base for adapters that bind Row_SEQ_Holder items into a plain RecyclerView. Its setLRecyclerView
 * sets mLRecyclerViewAdapter to the adapter itself, so the view gets no header or footer wrapper
 * and the base class's LRecyclerView-only logic is skipped.
 */
package com.velnoren.UI.Adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.ViewHolders.Row_SEQ_Holder;

public abstract class Row_Seq_RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    public Row_Seq_RecyclerAdapter(BaseUI mListUI) {
        super(mListUI);
    }

    public void setLRecyclerView(RecyclerView mLRecyclerView) {
        this.mLRecyclerView = mLRecyclerView;
        // Must come before initRecyclerView, which attaches whatever this field holds.
        mLRecyclerViewAdapter = this;
        initRecyclerView();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row_SEQ_Holder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindRow((Row_SEQ_Holder) holder, position);
    }

    protected abstract void onBindRow(Row_SEQ_Holder holder, int position);
}

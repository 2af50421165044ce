/*
 * Base for adapters whose items all use Row_CheckBox_Holder: every view type gets that holder, and
 * the subclass's onBindRow binds it with the holder already cast.
 */
package com.velnoren.UI.Adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.ViewHolders.Row_CheckBox_Holder;

public abstract class Row_CheckBox_RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    public Row_CheckBox_RecyclerAdapter(BaseUI mListUI) {
        super(mListUI);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row_CheckBox_Holder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindRow((Row_CheckBox_Holder) holder, position);
    }

    protected abstract void onBindRow(Row_CheckBox_Holder mViewHolder, int position);
}

/*
 * Base for adapters whose items all use EZ_Row_Holder: it creates that holder for any view type
 * and passes binding, with the holder already cast, to the subclass's onBindRow.
 */
package com.velnoren.UI.Adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.ViewHolders.EZ_Row_Holder;

/**
 * 通用的Row
 */
public abstract class EZ_Row_RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    public EZ_Row_RecyclerAdapter(BaseUI mListUI) {
        super(mListUI);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EZ_Row_Holder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindRow((EZ_Row_Holder) holder, position);
    }

    protected abstract void onBindRow(EZ_Row_Holder holder, int position);
}

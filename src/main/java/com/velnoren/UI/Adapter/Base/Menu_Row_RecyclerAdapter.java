/*
 * Base for adapters whose items all use Menu_Row_Holder: the view type is ignored, and binding
 * goes to the subclass's onBindRow with the holder already cast.
 */
package com.velnoren.UI.Adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.ViewHolders.Menu_Row_Holder;

public abstract class Menu_Row_RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    public Menu_Row_RecyclerAdapter(BaseUI mListUI) {
        super(mListUI);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Menu_Row_Holder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         onBindRow((Menu_Row_Holder) holder, position);
    }
    protected abstract void onBindRow(Menu_Row_Holder holder, int position);
}

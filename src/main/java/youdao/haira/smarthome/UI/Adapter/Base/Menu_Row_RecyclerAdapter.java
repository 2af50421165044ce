/*
 * Creates a Menu_Row_Holder for every view type and hands each full bind to onBindRow with the
 * holder already cast, so a subclass only fills in the row's content.
 */
package youdao.haira.smarthome.UI.Adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.ViewHolders.Menu_Row_Holder;

public abstract class Menu_Row_RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    public Menu_Row_RecyclerAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Menu_Row_Holder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindRow((Menu_Row_Holder)viewHolder,i);
    }

    /**
     * The cast is always valid, because onCreateViewHolder makes only this holder type.
     */
    protected abstract void onBindRow(Menu_Row_Holder viewHolder,int i);
}

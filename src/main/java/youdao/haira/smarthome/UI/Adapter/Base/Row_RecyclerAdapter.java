/*
 * Creates a Row_Holder for every view type and forwards each full bind to onBindRow with the
 * holder already cast, so a subclass only fills in the row's content.
 */
package youdao.haira.smarthome.UI.Adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public abstract class Row_RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    public Row_RecyclerAdapter(BaseUI listUI) {
        super(listUI);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Row_Holder(viewGroup);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindRow((Row_Holder)viewHolder,i);
    }

    /**
     * The cast is always valid, because onCreateViewHolder makes only this holder type.
     */
    protected abstract void onBindRow(Row_Holder viewHolder,int i);
}

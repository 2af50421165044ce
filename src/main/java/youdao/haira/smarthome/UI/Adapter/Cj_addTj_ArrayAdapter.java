/*
 * Lists VPlace items; each bind creates a CJ_addTj_row from the item at the bound position in
 * mDataList, along with this adapter, holder and position, and binds it straight away.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.CJ_addTj_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.VModels.VPlace;

public class Cj_addTj_ArrayAdapter extends Row_RecyclerAdapter<VPlace> {
    public Cj_addTj_ArrayAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    protected void onBindRow(Row_Holder hodler, int position) {
        new CJ_addTj_row(this, hodler, position, mDataList.get(position)).bindData();
    }
}

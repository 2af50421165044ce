/*
 * Lists Place items; each bind creates a CJ_show_tj_row from the item at the bound position in
 * mDataList, along with this adapter, holder and position, and binds it straight away.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.CJ_show_tj_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Cj_ShowTj_ArrayAdapter extends Row_RecyclerAdapter<Place> {
    public Cj_ShowTj_ArrayAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    protected void onBindRow(Row_Holder hodler, int position) {
        new CJ_show_tj_row(this, hodler, position, mDataList.get(position)).bindData();
    }
}

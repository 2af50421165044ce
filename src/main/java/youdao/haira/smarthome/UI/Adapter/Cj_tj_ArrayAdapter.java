/*
 * Lists plain String items; each bind wraps the string at the bound position in a new CJ_tj_row
 * with this adapter and holder, then binds it.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.CJ_tj_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Cj_tj_ArrayAdapter extends Row_RecyclerAdapter<String> {
    public Cj_tj_ArrayAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    protected void onBindRow(Row_Holder hodler, int position) {
        new CJ_tj_row(this, hodler, position, mDataList.get(position)).bindData();
    }
}

/*
 * Lists DEVICES items; each bind creates a CJ_Dev_row from the item at the bound position of
 * mDataList, together with this adapter and the holder, and binds it immediately.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.CJ_Dev_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Cj_Sb_ArrayAdapter extends Row_RecyclerAdapter<DEVICES> {
    public Cj_Sb_ArrayAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    protected void onBindRow(Row_Holder hodler, int position) {
        new CJ_Dev_row(this, hodler, position, mDataList.get(position)).bindData();
    }
}

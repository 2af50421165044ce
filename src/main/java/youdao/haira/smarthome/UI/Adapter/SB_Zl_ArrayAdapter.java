/*
 * Lists SB_ORDER items; each bind creates a Devices_ZL_row from the item at the bound position in
 * mDataList, with this adapter, holder and position, and binds it straight away.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.MODELS.SB_ORDER;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Devices_ZL_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class SB_Zl_ArrayAdapter extends Row_RecyclerAdapter<SB_ORDER> {
    public SB_Zl_ArrayAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    protected void onBindRow(Row_Holder hodler, int position) {
        new Devices_ZL_row(this, hodler, position, mDataList.get(position)).bindData();
    }
}

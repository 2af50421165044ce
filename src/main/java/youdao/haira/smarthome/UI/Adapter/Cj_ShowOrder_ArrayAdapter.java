/*
 * Lists SB_ORDER items; every bind builds a CJ_showOrder_row from mDataList at the bound position
 * and binds it, passing this adapter, the holder and the position along with the item.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.MODELS.SB_ORDER;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.CJ_showOrder_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Cj_ShowOrder_ArrayAdapter extends Row_RecyclerAdapter<SB_ORDER> {
    public Cj_ShowOrder_ArrayAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    protected void onBindRow(Row_Holder hodler, int position) {
        new CJ_showOrder_row(this, hodler, position, mDataList.get(position)).bindData();
    }
}

/*
 * Lists Vshares items and binds each row by building a Share_zh_row over the entry at that
 * position.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Share_zh_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.VModels.Vshares;

public class Sb_gxzh_ArrayAdapter extends Row_RecyclerAdapter<Vshares> {
    public Sb_gxzh_ArrayAdapter(BaseUI ui) {
        super(ui);
    }


    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        // A new row object is made per bind and is dropped once bindData returns.
        new Share_zh_row(this,holder,position, mDataList.get(position)).bindData();
    }
}

/*
 * Lists VSB items and binds each row by building a Devices_xh_row over the list entry at that
 * position.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Devices_xh_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.VModels.VSB;

public class Sb_XH_ArrayAdapter extends Row_RecyclerAdapter<VSB> {
    public Sb_XH_ArrayAdapter(BaseUI ui) {
        super(ui);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        // The position must be a valid index into the inherited mDataList.
        new Devices_xh_row(this,holder,position, mDataList.get(position)).bindData();
    }
}

/*
 * Shows a flat list of DEVICES and hands each row's binding to a new Devices_row.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Devices_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Sb_ArrayAdapter extends Row_RecyclerAdapter<DEVICES> {
    public Sb_ArrayAdapter(BaseUI ui) {
        super(ui);
    }


    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        // The position indexes the inherited mDataList, so it must lie within that list's current
        // size.
        new Devices_row(this,holder,position, mDataList.get(position)).bindData();
    }
}

/*
 * Lists VOrder items and binds each one through a new Devices_ds_row created at bind time.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Devices_ds_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.VModels.VOrder;

public class Sb_ds_ArrayAdapter extends Row_RecyclerAdapter<VOrder> {
    public Sb_ds_ArrayAdapter(BaseUI ui) {
        super(ui);
    }


    @Override
    protected void onBindRow(Row_Holder holder, int position) {

        // The position must be a valid index into mDataList, and bindData does the actual view
        // work.
        new Devices_ds_row(this,holder,position, mDataList.get(position)).bindData();

    }
}

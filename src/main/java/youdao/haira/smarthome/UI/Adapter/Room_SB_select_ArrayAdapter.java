/*
 * Lists DEVICES items; every bind creates a Room_Devices_select_row from the item at the bound
 * position in mDataList, with this adapter, holder and position, and binds it.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Room_Devices_select_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Room_SB_select_ArrayAdapter extends Row_RecyclerAdapter<DEVICES> {
    public Room_SB_select_ArrayAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    protected void onBindRow(Row_Holder hodler, int position) {
        new Room_Devices_select_row(this, hodler, position, mDataList.get(position)).bindData();
    }
}

/*
 * Lists DEVICES items tied to one FJ given at construction. Each bind builds a Room_Devices_row
 * from the device at that position plus that same FJ, then binds it.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.FJ;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Room_Devices_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Room_SB_ListArrayAdapter extends Row_RecyclerAdapter<DEVICES> {

    /**
     * Set once in the constructor and shared by every row this adapter builds; whatever was passed
     * in, null included, reaches each row unchanged.
     */
    private FJ mFJ;

    public Room_SB_ListArrayAdapter(BaseUI listUI, FJ _FJ) {
        super(listUI);
        mFJ = _FJ;
    }

    @Override
    protected void onBindRow(Row_Holder hodler, int position) {
        new Room_Devices_row(this, hodler, position, mDataList.get(position), mFJ).bindData();
    }
}

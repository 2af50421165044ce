/*
 * Lists ZL items and binds each row by building a Devices_hwb_ZL_row over the entry at that
 * position.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.MODELS.ZL;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Devices_hwb_ZL_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Sb_hwb_ZLArrayAdapter extends Row_RecyclerAdapter<ZL> {
    public Sb_hwb_ZLArrayAdapter(BaseUI ui) {
        super(ui);
    }


    @Override
    protected void onBindRow(Row_Holder holder, int position) {

        // A fresh row object is built on each bind, and bindData fills the holder's views from the
        // item.
        new Devices_hwb_ZL_row(this,holder,position, mDataList.get(position)).bindData();

    }

}

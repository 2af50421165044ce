/*
 * Lists Place items and binds each row through a new Devices_cjkg_selcjrow built on the matching
 * list entry.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Devices_cjkg_selcjrow;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Sb_CJkg_CjListArrayAdapter extends Row_RecyclerAdapter<Place> {
    public Sb_CJkg_CjListArrayAdapter(BaseUI ui) {
        super(ui);

    }
    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        // The row object is created on every bind and is not kept, so any row state lives in the
        // holder or the item.
        new Devices_cjkg_selcjrow(this, holder, position,mDataList.get(position)).bindData();
    }

}

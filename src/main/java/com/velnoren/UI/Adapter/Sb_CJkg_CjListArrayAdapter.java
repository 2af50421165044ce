/*
 * Flat list adapter for Place items. Each bind builds a new Devices_cjkg_selcjrow from the holder,
 * the position and the matching mDataList entry, and lets it bind.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.Place;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_cjkg_selcjrow;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Sb_CJkg_CjListArrayAdapter extends Row_RecyclerAdapter<Place> {

    public Sb_CJkg_CjListArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new Devices_cjkg_selcjrow(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

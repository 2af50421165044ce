/*
 * Flat list adapter for Place items, tied to one FJ given at construction. Every Room_Place_row it
 * creates receives that same FJ along with its own Place.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.FJ;
import com.velnoren.MODELS.Place;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Room_Place_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Room_Place_ListArrayAdapter extends Row_RecyclerAdapter<Place> {

    /**
     * Fixed for the adapter's lifetime and shared by every row it binds.
     */
    private FJ mFJ;
    public Room_Place_ListArrayAdapter(BaseUI UI,FJ fj) {
        super(UI);
        mFJ=fj;
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new Room_Place_row(this,viewHolder,position,mDataList.get(position),mFJ).bindData();
    }
}

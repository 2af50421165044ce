/*
 * Flat list adapter for FJ items that also carries a flag. Every Room_row it builds receives that
 * flag.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.FJ;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Room_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

import java.util.Collection;

public class Room_ArrayAdapter extends Row_RecyclerAdapter<FJ> {

    /**
     * Flag given to each row. It is set only by the three-argument setDataList, so it stays 0
     * until that method is called.
     */
    public int flag;

    public void setDataList(Collection<FJ> list,String noDataText,int flag) {
        // The flag is stored before the base setDataList runs, so any binding after the list
        // changes already sees the new value.
        this.flag=flag;
        super.setDataList(list, noDataText);
    }

    public Room_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new Room_row(this,viewHolder,position,mDataList.get(position),flag).bindData();
    }
}

/*
 * List adapter whose items are themselves UI_menu_row objects. On each bind the item at that
 * position is pointed at the current holder and then binds itself.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Menu_Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Menu.UI_menu_row;
import com.velnoren.UI.ViewHolders.Menu_Row_Holder;

public class Menu_ArrayAdapter extends Menu_Row_RecyclerAdapter<UI_menu_row> {

    public Menu_ArrayAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Menu_Row_Holder viewHolder, int position) {
        // setRow must run before bindData, because the same row object is rebound to whichever
        // holder shows it.
        mDataList.get(position).setRow(this,viewHolder,position);
        mDataList.get(position).bindData();
    }
}

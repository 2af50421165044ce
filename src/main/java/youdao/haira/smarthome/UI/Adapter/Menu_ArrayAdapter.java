/*
 * Lists UI_menu_row objects that act as their own rows. On each bind the item at that position is
 * first attached to this adapter, holder and position through setRow, and only then told to
 * bindData.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.UI.Adapter.Base.Menu_Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Menu.UI_menu_row;
import youdao.haira.smarthome.UI.ViewHolders.Menu_Row_Holder;

public class Menu_ArrayAdapter extends Menu_Row_RecyclerAdapter<UI_menu_row> {
    public Menu_ArrayAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    protected void onBindRow(Menu_Row_Holder hodler, int position) {
        mDataList.get(position).setRow(this, hodler, position);
        mDataList.get(position).bindData();
    }
}

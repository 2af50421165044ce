/*
 * One entry of a UI_Menu. The constructor registers the row with the menu, using the given index
 * or lastRow to append. The adapter later calls setRow to attach a Menu_Row_Holder, and onDefault
 * writes the title into it. The click hooks here do nothing; subclasses override onItemClick.
 */
package com.velnoren.UI.Menu;

import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.Menu_Row_Holder;

public class UI_menu_row extends BaseRow {//构造 后被bindData触发显示
    Menu_Row_Holder mRow_holder;
    private String mTitle;//标题

    public UI_menu_row(UI_Menu menu, int index, String title) { //标题 和add的位置参数

        super(menu, index,title);
        mTitle = title;
        // The row is listed before any subclass constructor body runs, so fields such as
        // UI_menu_delete_row's dialog are still unset at this point.
        menu.add(this);
    }
    public void setRow(IRecyclerAdapter parentAdapter, Menu_Row_Holder Row_holder,int index) {
        setIndex(index);
        setBaseAdapter(parentAdapter);
        setViewHolder(Row_holder);

        mRow_holder = Row_holder;
    }
    @Override
    public void setIndex(int index) {
        super.setIndex(index);
    }

    @Override
    protected void onDefault() {
        // mRow_holder must have been set by setRow first.
        mRow_holder.TV_title.setText(mTitle);
    }


    @Override
    public void edit(Object... objects) {

    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    public void delete() {

    }

    @Override
    public void onStart() {

    }


}

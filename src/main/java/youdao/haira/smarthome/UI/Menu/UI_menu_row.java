/*
 * Represents one titled entry of a UI_Menu. The constructor registers the row with its menu at the
 * given index. setRow later binds the row to the adapter and view holder and resets its index to
 * the adapter position. onDefault writes the title into that holder, so setRow must run first.
 * Click, delete and edit do nothing here, and long click returns false; subclasses such as
 * UI_menu_delete_row override them.
 */
package youdao.haira.smarthome.UI.Menu;

import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.ViewHolders.Menu_Row_Holder;

public class UI_menu_row extends BaseRow {
    Menu_Row_Holder mRow_holder;
    private String mTitle;
    public UI_menu_row(UI_Menu ListUI, int Index, String Title) {
        super(ListUI, Index, Title);
        mTitle=Title;
        // Registers with the menu last, after the title is stored. Passing -2 as Index appends the
        // row.
        ListUI.add(this);
    }

    public void setRow(IRecyclerAdapter adapter, Menu_Row_Holder holder,int position){
        setIndex(position);
        setBaseAdapter(adapter);
        setViewHolder(holder);
        mRow_holder=holder;
    }

    @Override
    public void setIndex(int index) {
        super.setIndex(index);
    }

    @Override
    public void onStart() {

    }

    @Override
    protected void onDefault() {
        // mRow_holder stays null until setRow is called, so this throws if it runs before binding.
        mRow_holder.TV_title.setText(mTitle);
    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... objs) {

    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

}

/*
 * Lists IPage entries and binds each row by building a Set_row over the page at that position.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Set_row;
import youdao.haira.smarthome.UI.Set_Page.IPage;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Set_ArrayAdapter extends Row_RecyclerAdapter<IPage> {
    
    public Set_ArrayAdapter(BaseUI ui) {
        super(ui);
    }
    
    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        // The position must be a valid index into mDataList, and a new Set_row is made on every
        // bind.
        new Set_row(this,holder,position, mDataList.get(position)).bindData();
    }
}

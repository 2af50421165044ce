/*
 * Lists VWeek items using the checkbox variant of the row adapter, so holders are
 * Row_CheckBox_Holder rather than Row_Holder.
 */
package youdao.haira.smarthome.UI.Adapter;

import youdao.haira.smarthome.UI.Adapter.Base.Row_CheckBox_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.SelectXQ_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_CheckBox_Holder;
import youdao.haira.smarthome.VModels.VWeek;

public class SelectXq_ArrayAdapter extends Row_CheckBox_RecyclerAdapter<VWeek> {

    public SelectXq_ArrayAdapter(BaseUI ui) {
        super(ui);
    }


    @Override
    protected void onBindRow(Row_CheckBox_Holder holder, int position) {
        // Each bind builds a SelectXQ_row over the entry at that position of mDataList and lets it
        // fill the checkbox holder.
        new SelectXQ_row(this,holder,position,mDataList.get(position)).bindData();

    }
}

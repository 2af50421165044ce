/*
 * Row holder inflating row_checkbox whose only bound view is the check box found under the CB_item
 * id in Create.
 */
package youdao.haira.smarthome.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseRecyclerViewHolder;

public class Row_CheckBox_Holder extends BaseRecyclerViewHolder {

    public static final int layout= R.layout.row_checkbox;
    public CheckBox CB_item;
    public Row_CheckBox_Holder(ViewGroup parent) {
        super(parent, layout);
    }

    @Override
    protected void Create(View itemView) {
        CB_item=(CheckBox)itemView.findViewById(R.id.CB_item);
    }
}

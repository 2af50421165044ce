/*
 * Holder for a row_checkbox item whose only view is a CheckBox. Create looks it up by the CB_item
 * id and exposes it as a field for the adapter to bind.
 */
package com.velnoren.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseRecyclerViewHolder;

public class Row_CheckBox_Holder extends BaseRecyclerViewHolder {
    public static final int layout = R.layout.row_checkbox;

    public CheckBox CB_item;

    public Row_CheckBox_Holder(ViewGroup parent) {
        super(parent, R.layout.row_checkbox);
    }

    @Override
    protected void Create(View itemView) {
        this.CB_item= (CheckBox) itemView.findViewById(R.id.CB_item) ;
    }
}

/*
 * Shows a single String as the title of a Row_Center_Holder row. The text is set in onDefault from
 * getData, and every other hook is empty.
 */
package com.velnoren.UI.Row;

import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.Row_Center_Holder;

public class UI_row_center extends BaseRow {

    Row_Center_Holder mRow_center_holder;

    public UI_row_center(IBaseAdapter adapter, Row_Center_Holder row_holder, int position, String mData) {
        super(adapter, row_holder, position, mData);
        this.mRow_center_holder=row_holder;
    }

    @Override
    protected void onDefault() {
        // getData is the String given to the constructor. onStart is empty, so the title is filled
        // only when the base class calls onDefault.
        mRow_center_holder.TV_title.setText(this.getData().toString());
    }

    @Override
    protected void onItemClick() {
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void edit(Object... o) {

    }

    @Override
    public void delete() {

    }

    @Override
    public void onStart() {

    }

    @Override
    protected void onCreateListener() {

    }
}

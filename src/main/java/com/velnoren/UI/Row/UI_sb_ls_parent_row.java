/*
 * Group header row of an expandable list that writes a VLSRQ's rq and xq strings into its two text
 * views. Its click, long-click, edit and delete hooks do nothing.
 */
package com.velnoren.UI.Row;

import com.velnoren.UI.Adapter.Base.IExpandAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.Parent_Row_Holder;
import com.velnoren.VModels.VLSRQ;

public class UI_sb_ls_parent_row extends BaseRow {
    VLSRQ mVLSRQ;
    /**
     * This is copied from the constructor's Boolean argument, which is unboxed into this primitive
     * field.
     */
    boolean mIsExpanded;
   Parent_Row_Holder mRow_holder;
    public UI_sb_ls_parent_row(IExpandAdapter adapter, Parent_Row_Holder h, int i, VLSRQ data, Boolean isExpanded) {
        super(adapter,h,i,data);
        mRow_holder = h;
        mVLSRQ = data;
        mIsExpanded = isExpanded;
    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... params) {

    }

    @Override
    public void onStart() {
        mRow_holder.TV_rq.setText(mVLSRQ.rq);
        mRow_holder.TV_xq.setText(mVLSRQ.xq);
    }
}

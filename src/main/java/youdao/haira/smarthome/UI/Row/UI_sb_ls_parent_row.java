/*
 * Group header row of an expandable list that shows a VLSRQ's rq and xq text fields in onStart;
 * the listener, default, click, delete and edit hooks do nothing.
 */
package youdao.haira.smarthome.UI.Row;

import youdao.haira.smarthome.UI.Adapter.Base.IExpandAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.ViewHolders.Parent_Row_Holder;
import youdao.haira.smarthome.VModels.VLSRQ;

public class UI_sb_ls_parent_row extends BaseRow {

    Parent_Row_Holder mRow_holder;
    boolean mIsExpanded;
    VLSRQ mVLSRQ;

    /**
     * isExpanded is unboxed into a primitive field, so passing null throws a NullPointerException
     * here.
     */
    public UI_sb_ls_parent_row(IExpandAdapter baseAdapter, Parent_Row_Holder parent_row_holder, int index, VLSRQ vlsrq, Boolean isExpanded) {
        super(baseAdapter, parent_row_holder, index, vlsrq);
        mRow_holder = parent_row_holder;
        mVLSRQ = vlsrq;
        mIsExpanded = isExpanded;
    }

    @Override
    public void onStart() {
        mRow_holder.TV_rq.setText(mVLSRQ.rq);
        mRow_holder.TV_xq.setText(mVLSRQ.xq);
    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    protected void onItemClick() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... objects) {

    }


}

/*
 * Child row of an expandable list. It shows a VLSSJ's sj and RET_INFO texts and picks a rounded or
 * flat gray background from its position among its siblings.
 */
package com.velnoren.UI.Row;

import android.graphics.Color;

import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IExpandAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.Child_Row_Holder;
import com.velnoren.VModels.VLSSJ;

public class UI_sb_ls_children_row  extends BaseRow {
    Child_Row_Holder mRow_holder;
    Boolean mIsLastChild;
    VLSSJ mVLSSJ;

    public UI_sb_ls_children_row(IExpandAdapter adapter, Child_Row_Holder h, int i, VLSSJ data, Boolean isLastChild) {
        super(adapter, h, i, data);
        mVLSSJ  = data;
        mRow_holder = h;
        mIsLastChild = isLastChild;
    }


    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... params) {

    }

    @Override
    public void onStart() {
        mRow_holder.TV_sj.setText(mVLSSJ.sj);
        mRow_holder.TV_sm.setText(mVLSSJ.RET_INFO);
        // A result of 0 means no rounded shape applies. For example, child 2 of 5 is neither first
        // nor last, so it falls through to the flat #f7f7f7 color.
        int res = 0;
        if(getIndex() == 0 )
            res = R.drawable.round_top_gray_15;
        // For the last child this overrides the top shape set just above.
        if(mIsLastChild )
            res = R.drawable.round_bottom_gray_15;
        // This comes after the two single cases so that a lone child (index 0 and also last) gets
        // all four corners rounded instead of only the bottom ones.
        if(getIndex() == 0 && mIsLastChild){
            res = R.drawable.round_all_gray_15;
        }
        if(res == 0)
            mRow_holder.LL_row.setBackgroundColor(Color.parseColor("#f7f7f7"));
        else
            mRow_holder.LL_row.setBackgroundResource(res);





    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }
}

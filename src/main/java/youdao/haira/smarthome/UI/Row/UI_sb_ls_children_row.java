/*
 * Child row of an expandable list showing one VLSSJ entry. onStart writes its sj and RET_INFO
 * fields and picks a background from the row's position within its group. The other hooks do
 * nothing, and long click returns false.
 */
package youdao.haira.smarthome.UI.Row;

import android.graphics.Color;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.IExpandAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.ViewHolders.Child_Row_Holder;
import youdao.haira.smarthome.VModels.VLSSJ;

public class UI_sb_ls_children_row extends BaseRow {

    Child_Row_Holder mRow_holder;
    VLSSJ mVLSSJ;
    Boolean mIsLastChild;

    /**
     * isLastChild is unboxed in onStart, so it must not be null.
     */
    public UI_sb_ls_children_row(IExpandAdapter baseAdapter, Child_Row_Holder child_row_holder, int index, VLSSJ vlssj, Boolean isLastChild) {
        super(baseAdapter, child_row_holder, index, vlssj);
        mVLSSJ = vlssj;
        mRow_holder = child_row_holder;
        mIsLastChild = isLastChild;
    }

    @Override
    public void onStart() {
        mRow_holder.TV_sj.setText(mVLSSJ.sj);
        mRow_holder.TV_sm.setText(mVLSSJ.RET_INFO);
        // A value of 0 means no drawable was chosen; Android resource ids are never 0.
        int img = 0;
        if (getIndex() == 0) {
            img = R.drawable.round_top_gray_15;
        }
        if (mIsLastChild) {
            img = R.drawable.round_bottom_gray_15;
        }
        // Checked last so it overrides both earlier choices. Index 0 with isLastChild true (a lone
        // child) gets the all-round drawable. Index 0 of several gets top, the last of several
        // gets bottom, and middle rows keep img 0.
        if (getIndex() == 0 && mIsLastChild) {
            img = R.drawable.round_all_gray_15;
        }
        // Both branches set the background, so a reused holder never keeps a background from an
        // earlier binding.
        if (img == 0) {
            mRow_holder.LL_row.setBackgroundColor(Color.parseColor("#f7f7f7"));
        } else {
            mRow_holder.LL_row.setBackgroundResource(img);
        }
    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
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

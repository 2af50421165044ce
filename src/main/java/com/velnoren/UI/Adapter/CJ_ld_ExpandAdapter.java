/*
 * Drives a two-level expandable list whose parents are VLDSB items and whose children are the
 * VLDLX entries in each parent's ldlxs. The base adapter fetches children through getChilds and
 * calls the parent and child bind hooks. Each hook builds a new row object around the holder and
 * item and lets it bind.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.BaseExpandableRecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.CJ_LD_row;
import com.velnoren.UI.Row.ld_lx_row;
import com.velnoren.UI.ViewHolders.LD_LX_row_Holder;
import com.velnoren.UI.ViewHolders.LD_sb_row_Holder;
import com.velnoren.VModels.VLDLX;
import com.velnoren.VModels.VLDSB;

import java.util.Collection;

public class CJ_ld_ExpandAdapter extends BaseExpandableRecyclerAdapter<VLDSB, VLDLX, LD_sb_row_Holder, LD_LX_row_Holder> {

    public CJ_ld_ExpandAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected Collection<VLDLX> getChilds(VLDSB Parent) {
        // Hands back the parent's collection field itself, not a copy.
        return Parent.ldlxs;
    }

    @Override
    protected void onBindParentViewHolder(LD_sb_row_Holder viewHolder, int position, VLDSB VLDSB,boolean isExpand) {
        new CJ_LD_row(this,viewHolder,position,VLDSB,isExpand).bindData();
    }

    @Override
    protected void onBindChildViewHolder(LD_LX_row_Holder viewHolder,VLDSB foodParent, int parentpos,VLDLX Child,boolean isExpand) {
        // Passes the parent and its position along with the child, so the row can read parent data
        // while binding.
        new ld_lx_row(this,viewHolder,foodParent,parentpos,Child,isExpand).bindData();
    }
}

/*
 * Drives a two-level expandable list whose parents are VCJSB items and whose children are the
 * SB_ORDER entries in each parent's mSBOrders. The base adapter asks getChilds for a parent's
 * children and calls the two bind hooks. Each hook hands the holder, position, item and expand
 * state to a new row object that does the binding.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.UI.Adapter.Base.BaseExpandableRecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.CJ_Dev_row;
import com.velnoren.UI.Row.Devices_ZL_row;
import com.velnoren.UI.ViewHolders.LD_LX_row_Holder;
import com.velnoren.UI.ViewHolders.LD_sb_row_Holder;
import com.velnoren.VModels.VCJSB;

import java.util.Collection;

public class CJ_SBzl_ExpandAdapter extends BaseExpandableRecyclerAdapter<VCJSB,SB_ORDER,LD_sb_row_Holder,LD_LX_row_Holder> {

    public CJ_SBzl_ExpandAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected Collection<SB_ORDER> getChilds(VCJSB Parent) {
        // Returns the parent's own field rather than a copy, so the child rows reflect that
        // collection as it stands when they are bound.
        return Parent.mSBOrders;
    }

    @Override
    protected void onBindParentViewHolder(LD_sb_row_Holder viewHolder, int position, VCJSB VCJSB,boolean isExpand) {
        new CJ_Dev_row(this,viewHolder,position,VCJSB,isExpand).bindData();
    }

    @Override
    protected void onBindChildViewHolder(LD_LX_row_Holder viewHolder,VCJSB foodParent, int parentpos,SB_ORDER Child,boolean isExpand) {
        // The child row gets both the parent object and the parent's position, so it can use
        // parent data while binding a child.
        new Devices_ZL_row(this,viewHolder,foodParent,parentpos,Child,isExpand).bindData();
    }
}

/*
 * Drives a two-level expandable list with VLSRQ parents and VLSSJ children taken from each
 * parent's lssj map. The base adapter asks getChilds for the children and calls the parent and
 * child bind hooks. Each hook wraps the holder and item in a new row object that binds it.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.BaseExpandableRecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.UI_sb_ls_children_row;
import com.velnoren.UI.Row.UI_sb_ls_parent_row;
import com.velnoren.UI.ViewHolders.Child_Row_Holder;
import com.velnoren.UI.ViewHolders.Parent_Row_Holder;
import com.velnoren.VModels.VLSRQ;
import com.velnoren.VModels.VLSSJ;

import java.util.Collection;

public class SB_ls_ExpandAdapter
        extends BaseExpandableRecyclerAdapter<VLSRQ, VLSSJ, Parent_Row_Holder, Child_Row_Holder> {

    public SB_ls_ExpandAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected Collection<VLSSJ> getChilds(VLSRQ Parent) {
        // Returns the map's values view, so children appear in that map's iteration order and
        // follow later changes to the map.
        return Parent.lssj.values();
    }

    @Override
    protected void onBindParentViewHolder(Parent_Row_Holder viewHolder, int position, VLSRQ VLSRQ, boolean isExpand) {
        new UI_sb_ls_parent_row(this, viewHolder, position, VLSRQ, isExpand).bindData();
    }

    @Override
    protected void onBindChildViewHolder(Child_Row_Holder viewHolder, VLSRQ foodParent, int parentpos, VLSSJ Child, boolean isExpand) {
        // Unlike the parent row, the child row gets the parent's position but not the parent
        // object itself.
        new UI_sb_ls_children_row(this, viewHolder, parentpos, Child, isExpand).bindData();
    }
}

/*
 * Builds an expandable two-level list where each VLSRQ is a parent row and the values of its lssj
 * field are its children. Each bind creates a fresh row object (UI_sb_ls_parent_row or
 * UI_sb_ls_children_row) that gets this adapter, the holder, the position and the item, then calls
 * bindData on it.
 */
package youdao.haira.smarthome.UI.Adapter;

import java.util.Collection;

import youdao.haira.smarthome.UI.Adapter.Base.BaseExpandableRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.UI_sb_ls_children_row;
import youdao.haira.smarthome.UI.Row.UI_sb_ls_parent_row;
import youdao.haira.smarthome.UI.ViewHolders.Child_Row_Holder;
import youdao.haira.smarthome.UI.ViewHolders.Parent_Row_Holder;
import youdao.haira.smarthome.VModels.VLSRQ;
import youdao.haira.smarthome.VModels.VLSSJ;

public class SB_ls_ExpandAdapter extends BaseExpandableRecyclerAdapter<VLSRQ, VLSSJ, Parent_Row_Holder, Child_Row_Holder> {
    public SB_ls_ExpandAdapter(BaseUI ui) {
        super(ui);
    }

    @Override
    protected void onBindParentViewHolder(Parent_Row_Holder holder, int position, VLSRQ parent, boolean isExpanded) {
        new UI_sb_ls_parent_row(this, holder, position, parent, isExpanded).bindData();
    }

    @Override
    protected void onBindChildViewHolder(Child_Row_Holder holder, VLSRQ parent, int position, VLSSJ child, boolean isLastChild) {
        // The parent is not forwarded, so the child row only sees its own item, its position and
        // whether it is the last child.
        new UI_sb_ls_children_row(this, holder, position, child, isLastChild).bindData();
    }

    @Override
    protected Collection<VLSSJ> getChilds(VLSRQ parent) {
        // Children appear in the iteration order of lssj.values().
        return parent.lssj.values();
    }


}

/*
 * Binds a two-level list with VLDSB parents and VLDLX children. Each parent or child bind builds a
 * new row object and hands it this adapter, the holder and the item. getChilds supplies each
 * parent's children from its ldlxs field.
 */
package youdao.haira.smarthome.UI.Adapter;

import java.util.Collection;

import youdao.haira.smarthome.UI.Adapter.Base.BaseExpandableRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.CJ_LD_row;
import youdao.haira.smarthome.UI.Row.ld_lx_row;
import youdao.haira.smarthome.UI.ViewHolders.LD_LX_row_Holder;
import youdao.haira.smarthome.UI.ViewHolders.LD_sb_row_Holder;
import youdao.haira.smarthome.VModels.VLDLX;
import youdao.haira.smarthome.VModels.VLDSB;

public class CJ_ld_ExpandAdapter extends BaseExpandableRecyclerAdapter<VLDSB, VLDLX, LD_sb_row_Holder, LD_LX_row_Holder> {

    @Override
    protected void onBindParentViewHolder(LD_sb_row_Holder holder, int position, VLDSB parent, boolean isExpanded) {
        // The adapter does not keep the row object: it is built, bound and dropped on every call,
        // and the expanded flag is passed through unchanged.
        new CJ_LD_row(this, holder, position, parent, isExpanded).bindData();
    }

    @Override
    protected void onBindChildViewHolder(LD_LX_row_Holder holder, VLDSB parent, int childPosition, VLDLX child, boolean isLastChild) {
        new ld_lx_row(this, holder, parent, childPosition, child, isLastChild).bindData();
    }

    public CJ_ld_ExpandAdapter(BaseUI listUI) {
        super(listUI);
    }

    @Override
    protected Collection<VLDLX> getChilds(VLDSB parent) {
        // Returns the parent's own ldlxs collection directly, so children are read from the model
        // as it stands at bind time.
        return parent.ldlxs;
    }
}

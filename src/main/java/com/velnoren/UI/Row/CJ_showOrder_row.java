/*
 * A read-only variant of the order row: it shows the same content as CJ_addOrder_row but has no
 * swipe actions.
 */
package com.velnoren.UI.Row;

import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class CJ_showOrder_row extends CJ_addOrder_row {
    public CJ_showOrder_row(IRecyclerAdapter mBaseAdapter, Row_Holder holder, int position, SB_ORDER data) {
        super(mBaseAdapter, holder, position, data);
        setHasSwipe(false);
    }

    /**
     * Replaces the parent's click handling with a no-op, so tapping an order here does nothing.
     */
    @Override
    protected void onItemClick() {
    }
}

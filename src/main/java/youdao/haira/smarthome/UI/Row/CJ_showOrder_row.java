/*
 * A read-only variant of the order row: the display is the same as in CJ_addOrder_row, but swiping
 * is off and taps are ignored.
 */
package youdao.haira.smarthome.UI.Row;

import youdao.haira.smarthome.MODELS.SB_ORDER;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class CJ_showOrder_row extends CJ_addOrder_row {
    public CJ_showOrder_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, SB_ORDER sb_order) {
        super(baseAdapter, row_holder, index, sb_order);
        setHasSwipe(false);
    }


    @Override
    protected void onItemClick() {

    }
}

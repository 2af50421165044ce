/*
 * Device row used for picking. Each time the right side is drawn, it disables swiping and shows
 * only the right icon. A tap hands the DEVICES back through doReturn unless its DevSpec is null.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Room_Devices_select_row extends Devices_row {
    public Room_Devices_select_row(IRecyclerAdapter adapter, Row_Holder holder, int position, DEVICES mDEVICES) {
        super(adapter, holder, position, mDEVICES);
    }

    @Override
    void setRight(ImageView iv_right, Button btn_right) {
        setHasSwipe(false);
        iv_right.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.GONE);
    }

    @Override
    protected void onItemClick() {
        if (mDEVICES.DevSpec == null) return;
        doReturn(mDEVICES);
    }
}

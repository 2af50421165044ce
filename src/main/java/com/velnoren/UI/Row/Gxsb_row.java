/*
 * Device row that opens the share detail screen on tap. Swiping is turned off at construction, and
 * the right icon is shown while its button is hidden. A DEVICES without DevSpec ignores taps.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.UI_sb_share_detail;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Gxsb_row extends Devices_row {
    public Gxsb_row(IRecyclerAdapter adapter, Row_Holder holder, int position, DEVICES mDEVICES) {
        super(adapter, holder, position, mDEVICES);
        setHasSwipe(false);
    }

    @Override
    protected void onItemClick() {
        if (mDEVICES.DevSpec == null) return;
        UI_sb_share_detail.show(getParentUI(), mDEVICES);
    }

    @Override
    void setRight(ImageView iv_right, Button btn_right) {
        iv_right.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.GONE);
    }
}

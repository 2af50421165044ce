/*
 * Reuses the scene row as a picker: it keeps CJ_row's display but has no swipe menu, and a tap
 * hands the Place back through doReturn instead of asking to run the scene.
 */
package com.velnoren.UI.Row;

import android.widget.Button;
import android.widget.ImageView;

import com.velnoren.MODELS.Place;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Devices_cjkg_selcjrow extends CJ_row {

    public Devices_cjkg_selcjrow(IRecyclerAdapter mBaseAdapter, Row_Holder holder, int position, Place data) {
        super(mBaseAdapter, holder, position, data);
        setHasSwipe(false);
    }

    @Override
    protected void onItemClick() {
        doReturn(mPlace);
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    void setRight(ImageView IV_RIGHT, Button BT_RIGHT) {
    }
}

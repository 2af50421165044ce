/*
 * Place row used for picking. Each time the right side is drawn, it turns swiping off and shows
 * only the right icon. A tap returns the Place through doReturn.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velnoren.MODELS.Place;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Room_Place_select_row extends CJ_row {
    public Room_Place_select_row(IRecyclerAdapter adapter, Row_Holder holder, int position, Place place) {
        super(adapter, holder, position, place);
    }

    @Override
    void setRight(ImageView iv_right, Button btn_right) {
        setHasSwipe(false);
        iv_right.setVisibility(View.VISIBLE);
        btn_right.setVisibility(View.GONE);
    }

    @Override
    protected void onItemClick() {
        doReturn(mPlace);
    }
}

/*
 * Offers one way of starting a scene per row, given as its label string: "点击执行" (tap), "定时执行"
 * (timed) or "场景联动" (linked). Picking one returns either a configured VPlace or a sub-screen's
 * results to the list's owner through doReturn. The tap choice finishes at once, while the other
 * two open a screen and forward whatever that screen returns.
 */
package com.velnoren.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.VPlaceHelper;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.UI_cj_ld;
import com.velnoren.UI.UI_cj_tj_ds;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VPlace;

public class CJ_tj_row extends UI_row {

    String mItem;

    public CJ_tj_row(IRecyclerAdapter mBaseAdapter, Row_Holder holder, int position, String data) {
        super(mBaseAdapter, holder, position, data);
        mItem = data;
        setHasSwipe(false);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    void setMid(TextView TV_MID, TextView TV_BOTTOM) {
        // The label itself is the row text; nothing is put on the second line.
        TV_MID.setText(mItem);
    }

    @Override
    void setLeft(ImageView IV_LEFT) {
        // Any label other than these three leaves the icon unchanged.
        switch (mItem) {
            case "点击执行":
                IV_LEFT.setImageResource(R.drawable.csscjsz_ico);
                break;
            case "定时执行":
                IV_LEFT.setImageResource(R.drawable.csscjsz_ico1);
                break;
            case "场景联动":
                IV_LEFT.setImageResource(R.drawable.csscj);
                break;
        }

    }

    @Override
    void setRight(ImageView IV_RIGHT, Button BT_RIGHT) {
    }

    @Override
    public void onRightClick() {
    }

    @Override
    void setEdit() {
    }

    @Override
    public void edit(Object... mPlaces) {
    }

    @Override
    protected void onItemClick() {
        // A new VPlace is built on every tap, so nothing carries over between selections.
        VPlace place = new VPlace();
        switch (mItem) {
            case "点击执行":
                // The tap choice needs no further input: SetType0 configures the place and it is
                // returned right away.
                VPlaceHelper.SetType0(place);
                doReturn(place);
                break;
            case "定时执行":
                UI_cj_tj_ds.show(getParentUI(),place).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI mUI, Object... result) {
                        // The cast makes the screen's result array become doReturn's varargs array
                        // itself rather than a single nested element, so the receiver gets the
                        // same arguments the screen returned.
                        doReturn((Object[]) result);
                    }
                });
                break;
            case "场景联动":
                // The linked choice does not use the new VPlace; only what UI_cj_ld returns is
                // passed on.
                UI_cj_ld.show(getParentUI()).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI mUI, Object... result) {
                        doReturn((Object[]) result);
                    }
                });
                break;
        }
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void delete() {
    }
}

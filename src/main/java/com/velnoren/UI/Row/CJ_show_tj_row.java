/*
 * Shows a scene's trigger type as a fixed, non-interactive row: PLA_TYPE picks both the label and
 * the icon, and every action hook is left empty.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.MODELS.Place;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class CJ_show_tj_row extends UI_row {
    Place mPlace;

    public CJ_show_tj_row(IRecyclerAdapter mBaseAdapter, Row_Holder holder, int position, Place data) {
        super(mBaseAdapter, holder, position, data);
        mPlace = data;
        setHasSwipe(false);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    void setMid(TextView TV_MID, TextView TV_BOTTOM) {
        // "1" is the timed type, labelled "定时执行" with PLA_TXT shown underneath; "0" is the tap
        // type, labelled "点击执行" with the second line hidden; any other value leaves both text
        // views as they were.
        switch (mPlace.PLA_TYPE) {
            case "1":
                TV_MID.setText("定时执行");
                TV_BOTTOM.setText(mPlace.PLA_TXT);
                TV_BOTTOM.setVisibility(View.VISIBLE);
                break;
            case "0":
                TV_MID.setText("点击执行");
                TV_BOTTOM.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    void setLeft(ImageView IV_LEFT) {

        // The icons pair with the labels above; any other type leaves the image view unchanged.
        switch (mPlace.PLA_TYPE) {
            case "1":
                IV_LEFT.setImageResource(R.drawable.csscjsz_ico1);
                break;
            case "0":
                IV_LEFT.setImageResource(R.drawable.csscjsz_ico);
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
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void delete() {
    }
}

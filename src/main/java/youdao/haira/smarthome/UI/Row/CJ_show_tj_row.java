/*
 * Shows a Place's PLA_TYPE as a read-only row, with no swipe and no actions. Type "0" shows 点击执行
 * (run on tap) without a subtitle, and type "1" shows 定时执行 (timed run) with PLA_TXT underneath.
 * Any other type leaves the title, subtitle and icon untouched.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class CJ_show_tj_row extends UI_row {
    Place mPlace;

    public CJ_show_tj_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, Place place) {
        super(baseAdapter, row_holder, index, place);
        mPlace = place;
        setHasSwipe(false);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        switch (mPlace.PLA_TYPE) {
            case "0":
                TV_title.setText("点击执行");
                TV_sm.setVisibility(View.GONE);
                break;
            case "1":
                TV_title.setText("定时执行");
                // Unlike the editable row, which builds its subtitle with VPlaceHelper.GetBreaf,
                // this row shows the stored PLA_TXT directly.
                TV_sm.setText(mPlace.PLA_TXT);
                TV_sm.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        // The icons match those used for the same types in CJ_addTj_row.
        switch (mPlace.PLA_TYPE) {
            case "0":
                IV_LeftImg.setImageResource(R.drawable.csscjsz_ico);
                break;
            case "1":
                IV_LeftImg.setImageResource(R.drawable.csscjsz_ico1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    void setEdit() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... objects) {

    }
}

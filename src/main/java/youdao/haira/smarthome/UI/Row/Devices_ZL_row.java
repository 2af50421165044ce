/*
 * Shows one device command (SB_ORDER) as a non-swipeable row, with a fixed icon and the command's
 * SBO_NAME as its title. Tapping the row passes that same SB_ORDER object back through doReturn,
 * so the screen that opened the list receives the chosen command. The edit, delete, long-click and
 * right-button hooks are empty.
 */
package youdao.haira.smarthome.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.MODELS.SB_ORDER;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Devices_ZL_row extends UI_row {
    SB_ORDER mSB_order;

    public Devices_ZL_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, SB_ORDER sb_order) {
        super(baseAdapter, row_holder, index, sb_order);
        mSB_order = sb_order;
        setHasSwipe(false);
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        // Only the title is set here; the subtitle view is left untouched.
        TV_title.setText(mSB_order.SBO_NAME);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.csscjsz_ico);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected void onItemClick() {
        doReturn(mSB_order);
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

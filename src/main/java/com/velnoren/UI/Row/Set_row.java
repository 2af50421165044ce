/*
 * Shows one IPage as a settings row, with the icon and name taken from the page. A click asks the
 * page to open its detail dialog and hands it this row. Swipe is turned off in the constructor,
 * and every other hook is empty.
 */
package com.velnoren.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Set_Page.IBasePage;
import com.velnoren.UI.Set_Page.IPage;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Set_row extends UI_row {
    IPage mBasePage;

    public Set_row(IRecyclerAdapter adapter, Row_Holder row_holder, int position, IPage mBasePage) {
        super(adapter, row_holder, position, mBasePage);
        this.mBasePage = mBasePage;
        // Through UI_row.setHasSwipe this also swaps the right image for the arrow icon.
        setHasSwipe(false);
    }

    public IBasePage getBasePage() {
        return mBasePage;
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(mBasePage.getLeftImg());
    }

    @Override
    void setMid(TextView TV_title,TextView sm) {
        // The subtitle view is left untouched here.
        TV_title.setText(mBasePage.getPageName());
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Ry) {

    }

    @Override
    protected void onItemClick() {
        // Passes this row in, so the page has the row its dialog was opened from.
        mBasePage.showDetailDialog(this);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... o) {

    }

    @Override
    void onRightClick() {

    }
    @Override
    void setEdit() {

    }
}

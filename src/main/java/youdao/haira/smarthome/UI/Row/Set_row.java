/*
 * Row for one entry on the settings screen. The name and icon come from an IPage, and a tap asks
 * that page to show its own detail dialog with this row passed in. The row has no delete or edit
 * behaviour and cannot be swiped.
 */
package youdao.haira.smarthome.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Set_Page.IBasePage;
import youdao.haira.smarthome.UI.Set_Page.IPage;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

/**
 * Description:设置界面项目
 */
public class Set_row extends UI_row {

    IPage mBasePage;

    public Set_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, IPage basePage) {
        super(baseAdapter, row_holder, index, basePage);
        mBasePage = basePage;
        setHasSwipe(false);
    }

    /**
     * IPage is returned as IBasePage, which the return statement shows IPage is assignable to.
     */
    public IBasePage getBasePage() {
        return mBasePage;
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

    }

    @Override
    void onRightClick() {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(mBasePage.getPageName());
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(mBasePage.getLeftImg());
    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void delete() {

    }

    @Override
    void setEdit() {

    }

    @Override
    public void edit(Object... args) {

    }

    @Override
    protected void onItemClick() {
        // The page receives this row, so it can refer back to the row from its dialog.
        mBasePage.showDetailDialog(this);
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }
}

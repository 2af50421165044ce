/*
 * Renders one choice in a list of scene trigger types, keyed by a fixed label string, and hands
 * the chosen trigger back to the caller through doReturn. The label picks both the left icon and
 * the click action. "点击执行" returns a VPlace marked by VPlaceHelper.SetType0 at once. "定时执行" and
 * "场景联动" each open a further screen and forward whatever that screen returns. Swiping is turned
 * off, and the edit, delete and right-button hooks do nothing.
 */
package youdao.haira.smarthome.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.VPlaceHelper;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.UI_cj_ld;
import youdao.haira.smarthome.UI.UI_cj_tj_ds;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.VModels.VPlace;

public class CJ_tj_row extends UI_row {
    /**
     * Title text for the row and the switch key for its icon and click behaviour. It must match
     * one of the three literals exactly, or the row gets no icon and a tap does nothing.
     */
    String mItem;

    public CJ_tj_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, String item) {
        super(baseAdapter, row_holder, index, item);
        mItem = item;
        setHasSwipe(false);
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {
    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(mItem);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        switch (mItem) {
            case "点击执行":
                IV_LeftImg.setImageResource(R.drawable.csscjsz_ico);
                break;
            case "定时执行":
                IV_LeftImg.setImageResource(R.drawable.csscjsz_ico1);
                break;
            case "场景联动":
                IV_LeftImg.setImageResource(R.drawable.csscj);
                break;
        }
    }

    @Override
    protected void onDefault() {
    }

    @Override
    protected void onItemClick() {
        // A fresh VPlace is built on every click. Only the first two branches use it; the linkage
        // branch ignores it.
        VPlace tPlace = new VPlace();
        switch (mItem) {
            case "点击执行":
                VPlaceHelper.SetType0(tPlace);
                doReturn(tPlace);
                break;
            case "定时执行":
                BaseUI dsUI = UI_cj_tj_ds.show(getParentUI(), tPlace);
                // doReturn for this row is deferred until the timed-execution screen reports back.
                // Its params are then passed through unchanged as varargs.
                dsUI.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                        doReturn(params);
                    }
                });
                break;
            case "场景联动":
                BaseUI ldUI = UI_cj_ld.show(getParentUI());
                // Same deferral as the timed branch: whatever the linkage screen returns is
                // forwarded as this row's result.
                ldUI.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                        doReturn(params);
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

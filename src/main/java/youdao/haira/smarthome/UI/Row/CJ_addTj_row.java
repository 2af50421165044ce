/*
 * Shows one VPlace as a row whose title, icon and tap action are chosen by PLA_TYPE. "0" is
 * labelled 点击执行 (run on tap), "1" is labelled 定时执行 (timed run) with a brief from VPlaceHelper, and
 * "2" shows PLA_NAME. Any other PLA_TYPE leaves the views as they were and makes taps do nothing.
 * Taps hand a result on through doReturn: "0" returns 0 at once, while "1" and "2" open a picker
 * and return the VPlace it yields. Deleting clears PLA_TYPE and then tells the adapter.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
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

public class CJ_addTj_row extends UI_row {
    VPlace mVPlace;

    public CJ_addTj_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, VPlace vplace) {
        super(baseAdapter, row_holder, index, vplace);
        mVPlace = vplace;
        mRow_holder.BT_Edit.setVisibility(View.GONE);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        switch (mVPlace.PLA_TYPE) {
            case "0":
                TV_title.setText("点击执行");
                TV_sm.setVisibility(View.GONE);
                break;
            case "1":
                TV_title.setText("定时执行");
                // Only the timed type shows a subtitle, and it is built from the whole VPlace
                // rather than from one field.
                TV_sm.setText(VPlaceHelper.GetBreaf(mVPlace));
                TV_sm.setVisibility(View.VISIBLE);
                break;
            case "2":
                TV_title.setText(mVPlace.PLA_NAME);
                TV_sm.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        switch (mVPlace.PLA_TYPE) {
            case "0":
                IV_LeftImg.setImageResource(R.drawable.csscjsz_ico);
                break;
            case "1":
                IV_LeftImg.setImageResource(R.drawable.csscjsz_ico1);
                break;
            case "2":
                IV_LeftImg.setImageResource(R.drawable.csscj);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onItemClick() {
        switch (mVPlace.PLA_TYPE) {
            case "0":
                // Run-on-tap needs no further input, so the integer 0 is returned rather than a
                // VPlace.
                doReturn(0);
                break;
            case "1":
                // The current VPlace is passed to the timed picker. The picker's first return
                // value is cast to VPlace, so it must return one in that slot.
                BaseUI ui = UI_cj_tj_ds.show(getParentUI(), mVPlace);
                ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                        VPlace TPlace = (VPlace) params[0];
                        doReturn(TPlace);
                        ((BaseUI) myUI).close();
                    }
                });
                break;
            case "2":
                // Unlike the timed picker, this one is not given the current VPlace; its first
                // return value is likewise cast to VPlace.
                BaseUI ldUI = UI_cj_ld.show(getParentUI());
                ldUI.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                        VPlace TPlace = (VPlace) params[0];
                        doReturn(TPlace);
                        ((BaseUI) myUI).close();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    void setEdit() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void delete() {
        // The VPlace object itself is changed, so any code holding it sees a null PLA_TYPE
        // afterwards.
        mVPlace.PLA_TYPE = null;
        mBaseAdapter.doDeleted(getThis());
    }

    @Override
    public void edit(Object... objects) {

    }
}

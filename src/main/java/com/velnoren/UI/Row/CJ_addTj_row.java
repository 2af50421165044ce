/*
 * Recycler row for one VPlace trigger of a scene. Its PLA_TYPE decides everything the row shows
 * and does: 0 is a manual run, 1 a timed run, and 2 a choice made in UI_cj_ld and titled by
 * PLA_NAME. setMid and setLeft set the title, brief and icon for each type. onItemClick either
 * returns at once or opens an editor or picker and returns the VPlace it gives back. A PLA_TYPE
 * outside these three leaves the views untouched, and clicks then do nothing.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.VPlaceHelper;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.UI_cj_ld;
import com.velnoren.UI.UI_cj_tj_ds;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VPlace;

public class CJ_addTj_row extends UI_row {
    public CJ_addTj_row(IRecyclerAdapter baseAdapter, Row_Holder rh0, int position, VPlace model) {
        super(baseAdapter, rh0, position, model);
        mVPlace = model;
        mRow_holder.BT_Edit.setVisibility(View.GONE);
    }

    @Override
    protected void onDefault() {

    }



    VPlace mVPlace;

    @Override
    void setMid(TextView tv_title, TextView tv_Breaf) {
        switch (mVPlace.PLA_TYPE) {
            case "0":
                tv_title.setText("点击执行");
                tv_Breaf.setVisibility(View.GONE);
                break;
            case "1":
                tv_title.setText("定时执行");
                // Only the timed type has a brief: the schedule text that VPlaceHelper builds from
                // the same model.
                tv_Breaf.setText(VPlaceHelper.GetBreaf(mVPlace));
                tv_Breaf.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv_title.setText(mVPlace.PLA_NAME);
                tv_Breaf.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    void setLeft(ImageView iv_leftImg) {
        switch (mVPlace.PLA_TYPE) {
            case "0":
                // Each type has its own fixed icon; the timed type's icon is the same one used for
                // delay rows.
                iv_leftImg.setImageResource(R.drawable.csscjsz_ico);
                break;
            case "1":
                iv_leftImg.setImageResource(R.drawable.csscjsz_ico1);
                break;
            case "2":
                iv_leftImg.setImageResource(R.drawable.csscj);
                break;
        }
    }

    @Override
    void setRight(ImageView iv_RightImg, Button bt_Edit) {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    void setEdit() {

    }

    @Override
    protected void onItemClick() {
        switch (mVPlace.PLA_TYPE) {
            case "0":
                // The manual type needs no input, so the row returns the number 0 rather than a
                // VPlace.
                doReturn(0);
                break;
            case "1":
                // The current place is passed to the timed editor; the VPlace the editor returns
                // is handed on, and then the editor is closed.
                UI_cj_tj_ds.show(getParentUI(), mVPlace)
                        .setOnReturnListeners(new IMyUI.OnReturnListener() {

                            @Override
                            public void onReturn(MyUI ui, Object... objects) {
                                VPlace model = (VPlace) objects[0];
                                doReturn(model);
                                ((BaseUI) ui).close();
                            }
                        });
                break;
            case "2":
                // The UI_cj_ld picker starts without this row's place and supplies a new VPlace,
                // which is handed on the same way.
                UI_cj_ld.show(getParentUI()).setOnReturnListeners(new IMyUI.OnReturnListener() {

                    @Override
                    public void onReturn(MyUI ui, Object... objects) {
                        VPlace model = (VPlace) objects[0];
                        doReturn(model);
                        ((BaseUI) ui).close();
                    }
                });
                break;
        }

    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    public void delete() {
        // PLA_TYPE is cleared before the row is removed; a switch on a null String throws, so the
        // per-type methods must not run on this row after delete.
        mVPlace.PLA_TYPE = null;
        mBaseAdapter.doDeleted(getThis());
    }

    @Override
    public void edit(Object... params) {

    }
}

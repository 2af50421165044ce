/*
 * Shows a one-button notice page with a title and a message. The constructor fills both texts
 * through set, and the static show builds the page and displays it. The OK button comes from
 * UI_btn_ok, which does not close anything by itself, so dismissal on OK depends on the listener
 * given to setOnOKClickListener.
 */
package com.velnoren.UI.Menu;

import android.view.View;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Dialog.HairaDialog;

//提示框

public class UI_alert_dialog extends BaseUI implements IPageUI {//两个item
    public static final int layout= R.layout.alert_dialog;
    public  UI_btn_ok mUI_btn_ok = new UI_btn_ok(this);
    public TextView TV_info, TV_title;

    public UI_alert_dialog(BaseUI baseUI, String title, String info) {
        super(baseUI, layout);//不能空的 必须放一个
        set(title,info);
    }
    /**
     * TV_title and TV_info must already be assigned by onCreate, because set runs in the
     * constructor right after super.
     */
    void set(String title, String info){
        TV_title.setText(title);
        TV_info.setText(info);
        HairaDialog mHairaDialog = new HairaDialog(this);

    }
    /**
     * Bt_ok must already be found by the button's onCreate, or setText has no target.
     */
    public void setOKText(String text){
        mUI_btn_ok.setOKText(text);
    }
    public static UI_alert_dialog show(BaseUI parentPage, String title, String info) {
        UI_alert_dialog uiAlertDialog = new UI_alert_dialog(parentPage, title,info);
        uiAlertDialog.show();
        return uiAlertDialog;
    }

    @Override
    public void onCreate(View layoutView) {
        TV_info = layoutView.findViewById(R.id.tv_txt);
        TV_title = layoutView.findViewById(R.id.tv_title);

    }

    @Override
    public void onStart() {

    }


    @Override
    protected void onCreateListener() {


    }

    @Override
    public void onDefault() {

    }

    @Override
    protected void onInitTask() {

    }

    /**
     * Replaces any earlier OK listeners on the button with this one.
     */
    public void setOnOKClickListener(IMenu.OnOKClickListener onOKClickListener) {
        mUI_btn_ok.setOnOKClickListener(onOKClickListener);
    }
}

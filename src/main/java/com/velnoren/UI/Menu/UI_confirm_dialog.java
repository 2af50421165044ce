/*
 * Shows a centred confirmation page with a message and an OK/Cancel bar. It can be built from a
 * Context or from a parent BaseUI. onDefault enables OK and applies the centred HairaDialog.
 * onCreateListener installs a cancel listener that closes this page. setOnOKClickListener runs the
 * caller's action and then a close.
 */
package com.velnoren.UI.Menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Dialog.HairaDialog;

public class UI_confirm_dialog extends BaseUI implements IPageUI {
    public static final int layout = R.layout.confirm_dialog;
    public UI_btn_okcancel mUI_btn_okcancel = new UI_btn_okcancel(this);
    public TextView TV_info;

    public UI_confirm_dialog(Context activity, String info) { //注意构造函数
        super(activity, layout);
        // TV_info must be assigned by onCreate by the time super returns, because it is used right
        // after.
        TV_info.setText(info);
    }

    public UI_confirm_dialog(BaseUI basePage, String info) {
        super(basePage, layout);
        TV_info.setText(info);
    }


    public static UI_confirm_dialog show(Context activity, String info) {
        UI_confirm_dialog uiConfirmDialog = new UI_confirm_dialog(activity, info);
        uiConfirmDialog.show();
        return uiConfirmDialog;
    }

    public static UI_confirm_dialog show(BaseUI basePage, String info) {
        UI_confirm_dialog uiConfirmDialog = new UI_confirm_dialog(basePage, info);
        uiConfirmDialog.show();
        return uiConfirmDialog;
    }
    @Override
    public void onCreate(View layoutView) {
        TV_info = layoutView.findViewById(R.id.tv_title);
    }
    @Override
    protected void onStart() {
    }
    public void setOnOKClickListener(IMenu.OnOKClickListener onOKClickListener) {
        mUI_btn_okcancel.setOnOKClickListener(onOKClickListener);
        // Appended after the caller's listener, so the close runs after the action.
        mUI_btn_okcancel.addOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI baseUI) {
                // Closes whatever the button bar passes as its parent UI.
                baseUI.close();
            }
        });
    }
    @Override
    protected void onDefault() {
        // Enabled explicitly, so OK starts in the usable state.
        mUI_btn_okcancel.setOKEnable(true);
        new HairaDialog(this, Gravity.CENTER);
    }
    @Override
    protected void onInitTask() {
    }
    @Override
    protected void onCreateListener() {
        // Because this listener exists, the bar takes its listener branch instead of closing on
        // its own, and the close is done here.
        mUI_btn_okcancel.setOnCancelClickListener(new IMenu.OnCancelClickListener() {
            @Override
            public void onCancelClick(BaseUI baseUI) {
                getThis().close();
            }
        });
    }
}

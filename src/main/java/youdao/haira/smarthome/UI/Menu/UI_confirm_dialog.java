/*
 * Shows a confirmation dialog with one message above an OK/Cancel bar, built from either a Context
 * or a parent BaseUI. onDefault enables OK and wraps the UI in Dialog_Bottom. The static show
 * helpers build and display the dialog in one call and return it so a listener can be attached.
 * Cancel without listeners closes the dialog through the bar. OK closes it only through the
 * listener appended in setOnOKClickListener.
 */
package youdao.haira.smarthome.UI.Menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IPageUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_Bottom;

public class UI_confirm_dialog extends BaseUI implements IPageUI {
    public static final int layout = R.layout.confirm_dialog;
    public UI_btn_okcancel mUI_btn_okcancel=new UI_btn_okcancel(this);
    public TextView TV_info;

    public UI_confirm_dialog(Context parentContext,String str) {
        super(parentContext, UI_confirm_dialog.layout);
        // The message goes into the view bound in onCreate, which must already be bound at this
        // point.
        TV_info.setText(str);
    }
    public UI_confirm_dialog(BaseUI BaseUI,String str) {
        super(BaseUI, UI_confirm_dialog.layout);
        TV_info.setText(str);
    }
    public static UI_confirm_dialog show(Context parentContext,String str){
        UI_confirm_dialog dialog=new UI_confirm_dialog(parentContext,str);
        dialog.show();
        return  dialog;
    }

    public static UI_confirm_dialog show(BaseUI BaseUI,String str){
        UI_confirm_dialog dialog=new UI_confirm_dialog(BaseUI,str);
        dialog.show();
        return  dialog;
    }

    @Override
    public void onCreate(View view) {
        // The message is written to the layout view with id tv_title.
        TV_info=(TextView)view.findViewById(R.id.tv_title);
    }

    @Override
    protected void onInitTask() {

    }

    /**
     * The given listener replaces earlier ones and runs first. The appended listener then closes
     * the UI it is handed, which is this dialog because the dialog is the bar's parent.
     */
    public void setOnOKClickListener(IMenu.OnOKClickListener listener){
        mUI_btn_okcancel.setOnOKClickListener(listener);
        mUI_btn_okcancel.addOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI mUI_Menu) {
                mUI_Menu.close();
            }
        });
    }

    @Override
    protected void onDefault() {
        // OK starts enabled, and nothing in this class disables it later.
        mUI_btn_okcancel.setOKEnable(true);
        new Dialog_Bottom(this);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onCreateListener() {

    }
}

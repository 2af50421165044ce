/*
 * Shows a message dialog with a title, a body text and a single OK button, displayed through
 * Dialog_Bottom. The constructor writes both texts right after the super constructor, so the two
 * TextViews must already be bound by then. The OK bar never closes the dialog itself; a listener
 * set with setOnOKClickListener has to do that.
 */
package youdao.haira.smarthome.UI.Menu;

import android.view.View;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IPageUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_Bottom;

public class UI_alert_dialog extends BaseUI implements IPageUI {
    public static final int layout = R.layout.alert_dialog;
    public UI_btn_ok mUI_btn_ok=new UI_btn_ok(this);
    public TextView TV_title;
    public TextView TV_info;

    public UI_alert_dialog(BaseUI BaseUI,String title,String str) {
        super(BaseUI, UI_alert_dialog.layout);
        set(title,str);
    }

    /**
     * Writes the title, then the body text, and creates the Dialog_Bottom wrapper for this UI.
     */
    void set(String title, String str) {
        TV_title.setText(title);
        TV_info.setText(str);
        new Dialog_Bottom(this);
    }

    /**
     * Relabels the OK button. The button bar's onCreate must already have bound the button.
     */
    public void setOKText(String str) {
        mUI_btn_ok.setOKText(str);
    }

    public static UI_alert_dialog show(BaseUI BaseUI, String title, String str){
        UI_alert_dialog dialog=new UI_alert_dialog(BaseUI,title,str);
        dialog.show();
        return  dialog;
    }

    @Override
    public void onStart() {


    }

    @Override
    public void onDefault() {

    }

    @Override
    public void onCreate(View view) {
        TV_info=(TextView)view.findViewById(R.id.tv_txt);
        TV_title=(TextView)view.findViewById(R.id.tv_title);
    }

    @Override
    protected void onCreateListener() {

    }
    /**
     * Replaces rather than adds, so earlier OK listeners are dropped.
     */
    public void setOnOKClickListener(IMenu.OnOKClickListener listener){
        mUI_btn_ok.setOnOKClickListener(listener);
    }
    @Override
    protected void onInitTask() {

    }
}

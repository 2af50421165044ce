/*
 * Dialog shown when the device-add wizard ends without a result; its single button only closes it.
 * UI_sb_add_step1 opens it after closing the step-two dialog.
 */
package youdao.haira.smarthome.UI;

import android.view.View;
import android.widget.Button;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;

public class UI_sb_add_fail extends BaseUI {

    public final static int layout = R.layout.sb_add_fail;

    public UI_dialog_top top = new UI_dialog_top(this , "新增失败");
    public Button BT_xyb;

    public UI_sb_add_fail(BaseUI baseUI) {
        super(baseUI, layout);
    }

    public static UI_sb_add_fail show(BaseUI context){
        UI_sb_add_fail ui = new UI_sb_add_fail(context);
        ui.show();
        return ui;
    }

    @Override
    public void onCreateListener() {
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void onInitTask() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate(View view) {
        // BT_xyb is bound here and used in onCreateListener, so the view must be created before
        // the listener is attached.
        BT_xyb = (Button) view.findViewById(R.id.xyb);
    }

    @Override
    protected void onDefault() {
        // Dialog_full is built around this UI in onDefault, not in the constructor.
        new Dialog_full(this);
    }

}

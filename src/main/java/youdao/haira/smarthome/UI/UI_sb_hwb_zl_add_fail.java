/*
 * Failure dialog for the command-add wizard, opened by UI_sb_hwb_zl_add_step1 when step two
 * returns without params. It shows a header and one button that only closes it.
 */
package youdao.haira.smarthome.UI;

import android.view.View;
import android.widget.Button;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;

public class UI_sb_hwb_zl_add_fail extends BaseUI {

    public final static int layout = R.layout.sb_hwb_zl_add_fail;

    public UI_dialog_top top = new UI_dialog_top(this , "新增失败");
    public Button BT_xyb;

    public UI_sb_hwb_zl_add_fail(BaseUI baseUI) {
        super(baseUI, layout);
    }

    public static UI_sb_hwb_zl_add_fail show(BaseUI context){
        UI_sb_hwb_zl_add_fail ui = new UI_sb_hwb_zl_add_fail(context);
        ui.show();
        return ui;
    }
    @Override
    protected void onInitTask() {

    }

    @Override
    public void onCreate(View view) {
        // BT_xyb is bound here and used in onCreateListener, so the view has to exist before the
        // listener is attached.
        BT_xyb = (Button) view.findViewById(R.id.xyb);
    }

    @Override
    protected void onDefault() {
        // Dialog_full is created in onDefault here, while UI_sb_hwb_zl_add_step1 creates it in its
        // constructor.
        new Dialog_full(this);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onCreateListener() {
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

}

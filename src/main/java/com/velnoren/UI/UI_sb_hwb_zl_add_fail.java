/*
 * A full-screen notice opened by step1 when adding a command fails. Its only action is the xyb
 * button, which closes the dialog; Dialog_full is applied in onDefault here instead of in the
 * constructor.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.Button;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;

public class UI_sb_hwb_zl_add_fail extends BaseUI {
    public static final int layout = R.layout.sb_hwb_zl_add_fail;
    public UI_dialog_top top = new UI_dialog_top(this,"新增失败");

    public UI_sb_hwb_zl_add_fail(BaseUI pUI) {
        super(pUI,R.layout.sb_hwb_zl_add_fail);
    }
    public static UI_sb_hwb_zl_add_fail show(BaseUI pUI) {
        UI_sb_hwb_zl_add_fail dialog = new UI_sb_hwb_zl_add_fail(pUI);
        dialog.show();
        return dialog;
    }

    public void onCreate(View view) {
        // onCreateListener dereferences BT_xyb, so this lookup has to have run before listeners
        // are attached.
        BT_xyb=(Button)view.findViewById(R.id.xyb);
    }

    @Override
    protected void onDefault() {
        new Dialog_full(this);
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
    @Override
    protected void onInitTask() {

    }

    @Override
    protected void onStart() {

    }
    public Button BT_xyb;
}

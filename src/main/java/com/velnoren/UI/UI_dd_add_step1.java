/*
 * Shows a full-screen dialog that displays the verification code it was given, and its next button
 * closes the dialog.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;

public class UI_dd_add_step1 extends BaseUI{
    public Button   BT_xyb;
    public TextView tv_yzm;
    public UI_dialog_top top = new UI_dialog_top(this,"添加叮咚音箱");
    /**
     * The code is kept from the constructor until onStart, when the view exists and can show it.
     */
    private String mYzm;

    public UI_dd_add_step1(BaseUI baseUI, String yzm) {
        super(baseUI, layout);
        mYzm=yzm;
    }

    public static UI_dd_add_step1 show(BaseUI baseUI, String yzm) {
        UI_dd_add_step1 uiLogin = new UI_dd_add_step1(baseUI, yzm);
        uiLogin.show();

        return uiLogin;
    }




    @Override
    public void onCreateListener() {
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes this dialog and passes nothing back to the caller.
                getThis().close();
            }
        });
    }

    @Override
    public void onStart() {
        // onCreate has already bound tv_yzm by the time this runs.
        this.tv_yzm.setText(mYzm);
    }



    public static final int layout = R.layout.dd_add_step1;

    @Override
    public void onCreate(View view) {
        BT_xyb = view.findViewById(R.id.xyb);
        tv_yzm = view.findViewById(R.id.yzm);
    }

    @Override
    protected void onDefault() {
        new Dialog_full(this);
    }

    @Override
    protected void onInitTask() {

    }
}

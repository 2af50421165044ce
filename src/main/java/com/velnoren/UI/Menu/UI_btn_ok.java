/*
 * Gives a page a single OK button. A tap runs every OK listener in order and passes each one the
 * parent UI. Nothing here closes the page, so any closing must come from a listener. setOKText and
 * setVisibility work only after onCreate has found Bt_ok and row.
 */
package com.velnoren.UI.Menu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.InCludeUI;

import java.util.LinkedList;

public class UI_btn_ok extends InCludeUI {
    public static final int layout= R.layout.btn_ok;
    public LinearLayout row;
    public Button Bt_ok;//包括设置
    private LinkedList<IMenu.OnOKClickListener> mOKClickListeners = new LinkedList<>();
    public UI_btn_ok(BaseUI basePage) {
        super(basePage);//不能空的 必须放一个
    }
    public void setOKText(String text){
        Bt_ok.setText(text);
    }
    @Override
    public void setVisibility(int visibility){
        row.setVisibility(visibility);
    }
    @Override
    protected void onDefault() {

    }

    @Override
    public void onCreate(View layoutView) {
        Bt_ok = layoutView.findViewById(R.id.bt_ok);
        row = layoutView.findViewById(R.id.btn_row);
    }
    /**
     * Does nothing if no listener has been set.
     */
    void doOkClick(){
        for (IMenu.OnOKClickListener onOKClickListener :mOKClickListeners) {
            onOKClickListener.onOKClick(getParentUI());
        }
    }
    /**
     * This class has no add method, so the list holds at most the one listener set here.
     */
    public void setOnOKClickListener(IMenu.OnOKClickListener onOKClickListener) {  //重建保证 唯一
        mOKClickListeners = new LinkedList<>();
        mOKClickListeners.add(onOKClickListener);
    }
    @Override
    public void onCreateListener() {
        Bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOkClick();
            }
        });
    }
    @Override
    public void onStart() {

    }
}

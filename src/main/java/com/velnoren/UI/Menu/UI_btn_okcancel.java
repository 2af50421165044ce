/*
 * Gives a page an OK/Cancel pair. OK runs the OK listeners. Cancel runs the cancel listeners if
 * there are any; otherwise it closes the parent itself. set methods replace a listener list and
 * add methods append to it. Callers such as UI_Menu and UI_confirm_dialog combine the two, set
 * then add, so that their close runs after the caller's action.
 */
package com.velnoren.UI.Menu;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.InCludeUI;

import java.util.LinkedList;

public class UI_btn_okcancel extends InCludeUI {
    public static final int layout = R.layout.btn_okcancel;
    public LinearLayout row;
    public Button Bt_ok, Bt_cancel;//包括设置
    private LinkedList<IMenu.OnOKClickListener> mOKClickListeners =new LinkedList<>(); //支持多个addListener
    private LinkedList<IMenu.OnCancelClickListener> mCancelClickListeners = new LinkedList<>();
    public UI_btn_okcancel(BaseUI basePage) {
        super(basePage);//不能空的 必须放一个
    }
    /**
     * Enabled and disabled states get different text colours, so the state stays visible. A
     * disabled Bt_ok ignores taps.
     */
    public void setOKEnable(Boolean enable) {
        if (enable) {
            Bt_ok.setEnabled(true);
            Bt_ok.setTextColor(Color.parseColor("#8E8E8E"));
        } else {
            Bt_ok.setEnabled(false);
            Bt_ok.setTextColor(Color.parseColor("#D0D0D0"));
        }
    }
    @Override
    public void onCreateListener() {
        Bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOkClick();
            }
        });
        Bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //没有取消监听时直接关闭父界面
                // Once any cancel listener exists, this bar no longer closes its parent, so
                // closing becomes the listener's job. UI_confirm_dialog's listener does this.
                if(mCancelClickListeners.size()>0){
                    doCancelClick();
                }else {
                    getParentUI().close();
                }
            }
        });
    }
    /**
     * With no OK listeners, a tap on OK does nothing.
     */
    void doOkClick() {
        for (IMenu.OnOKClickListener onOKClickListener : mOKClickListeners) {
            onOKClickListener.onOKClick(getParentUI());
        }
    }
    void doCancelClick() {
        for (IMenu.OnCancelClickListener onCancelClickListener : mCancelClickListeners) {
            onCancelClickListener.onCancelClick(getParentUI());
        }
    }
    @Override
    protected void onDefault() {

    }

    @Override
    public void setVisibility(int visibility){
        row.setVisibility(visibility);
    }
    @Override
    public void onCreate(View layoutView) {  //先执行
        Bt_cancel = layoutView.findViewById(R.id.bt_qx);
        Bt_ok = layoutView.findViewById(R.id.bt_ok1);
        row = layoutView.findViewById(R.id.btn_okcancel_row);
    }


    public void addOnOKClickListener(IMenu.OnOKClickListener onOKClickListener) {
        mOKClickListeners.add(onOKClickListener);
    }

    public void setOnOKClickListener(IMenu.OnOKClickListener onOKClickListener) {  //重建保证 唯一
        mOKClickListeners = new LinkedList<>();
        mOKClickListeners.add(onOKClickListener);
    }

    public void setOnCancelClickListener(IMenu.OnCancelClickListener onCancelClickListener) {  //重建保证 唯一
        mCancelClickListeners = new LinkedList<>();
        mCancelClickListeners.add(onCancelClickListener);
    }

    public void addOnCancelClickListener(IMenu.OnCancelClickListener onCancelClickListener) {
        mCancelClickListeners.add(onCancelClickListener);
    }

    @Override
    public void onStart() {

    }



}

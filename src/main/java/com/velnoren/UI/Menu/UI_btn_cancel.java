/*
 * Gives a parent page a single cancel row. onCreate finds the button and its row, and
 * onCreateListener attaches the click handler. Cancel listeners are kept in a list: set replaces
 * the whole list and add appends to it.
 */
package com.velnoren.UI.Menu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.InCludeUI;

import java.util.LinkedList;

/**
 * Single cancel button row. A click runs the cancel listeners, then always closes the parent UI.
 */
public class UI_btn_cancel extends InCludeUI {
    public static final int layout = R.layout.btn_cancel;

    public LinearLayout row;
    public Button Bt_cancel;//包括设置
    /**
     * Listeners are called in the order they were added.
     */
    private LinkedList<IMenu.OnCancelClickListener> mCancelClickListeners =new LinkedList<>(); //支持多个addListener
    public UI_btn_cancel(BaseUI basePage) {
        super(basePage);//不能空的 必须放一个
    }
    @Override
    public void setVisibility(int visibility){
        // Shows or hides the whole row found in onCreate, not only the button.
        row.setVisibility(visibility);
    }
    @Override
    public void onCreateListener() {
        Bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (IMenu.OnCancelClickListener onCancelClickListener : mCancelClickListeners) {
                    onCancelClickListener.onCancelClick(getParentUI());
                }
                getParentUI().close();
            }
        });
    }
    /**
     * Discards every earlier listener, including those added through addOnCancelClickListener.
     */
    public void setOnCancelClickListener(IMenu.OnCancelClickListener onCancelClickListener) {  //重建保证 唯一
        mCancelClickListeners = new LinkedList<>();
        mCancelClickListeners.add(onCancelClickListener);
    }

    public void addOnCancelClickListener(IMenu.OnCancelClickListener onCancelClickListener) {
        mCancelClickListeners.add(onCancelClickListener);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void onCreate(View layoutView) {  //先执行
        Bt_cancel = layoutView.findViewById(R.id.bt_cancel);
        row = layoutView.findViewById(R.id.btn_cancel_row);
    }



    @Override
    public void onStart() {

    }
}

/*
 * Included button bar with one cancel button, inside a row that can be shown or hidden.
 * setOnCancelClickListener resets the listener list and addOnCancelClickListener extends it. On a
 * click, each listener is given the parent UI.
 */
package youdao.haira.smarthome.UI.Menu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.LinkedList;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.InCludeUI;

/**
 * Cancel button bar. A click runs the cancel listeners, then always closes the parent UI.
 */
public class UI_btn_cancel extends InCludeUI {
    public static final int layout=R.layout.btn_cancel;
    public Button Bt_cancel;
    public LinearLayout row;
    /**
     * Starts empty, so by default a click only closes the parent.
     */
    private LinkedList<IMenu.OnCancelClickListener> mCancelClickListeners=new LinkedList<>();
    public UI_btn_cancel(BaseUI ParentUI) {
        super(ParentUI);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void onStart() {

    }

    /**
     * GONE removes the row from layout, so a hidden row takes no space. The row is bound in
     * onCreate and must be set before this is called.
     */
    public void setVisible(Boolean v) {
        if(v){
            row.setVisibility(View.VISIBLE);
        }else{
            row.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateListener() {
        Bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners run in insertion order. The close that follows happens even when no
                // listener is registered.
                for(IMenu.OnCancelClickListener listener:mCancelClickListeners){
                    listener.onCancelClick(getParentUI());
                }
                getParentUI().close();
            }
        });
    }

    /**
     * Drops the previous listeners by swapping in a fresh list that holds only this one.
     */
    public void setOnCancelClickListener(IMenu.OnCancelClickListener listener){
        mCancelClickListeners=new LinkedList<>();
        mCancelClickListeners.add(listener);
    }

    public void addOnCancelClickListener(IMenu.OnCancelClickListener listener){
        mCancelClickListeners.add(listener);
    }

    @Override
    public void onCreate(View view) {
        Bt_cancel=(Button)view.findViewById(R.id.bt_cancel);
        row=(LinearLayout)view.findViewById(R.id.btn_cancel_row);
    }
}

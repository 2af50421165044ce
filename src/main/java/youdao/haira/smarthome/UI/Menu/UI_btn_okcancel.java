/*
 * Included bar with OK and Cancel buttons, each backed by its own listener list. The set methods
 * reset a list to one entry and the add methods extend it. OK runs every OK listener with the
 * parent UI and never closes anything itself. Cancel either runs the cancel listeners or, when
 * none are registered, closes the parent; it never does both. setOKEnable turns the OK button on
 * or off and changes its text colour to match.
 */
package youdao.haira.smarthome.UI.Menu;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.LinkedList;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.InCludeUI;

public class UI_btn_okcancel extends InCludeUI {
    public static final int layout=R.layout.btn_okcancel;
    public Button Bt_cancel;
    public Button Bt_ok;
    public LinearLayout row;

    private LinkedList<IMenu.OnOKClickListener> mOKClickListeners=new LinkedList<>();
    private LinkedList<IMenu.OnCancelClickListener> mCancelClickListeners=new LinkedList<>();
    public UI_btn_okcancel(BaseUI ParentUI) {
        super(ParentUI);
    }

    @Override
    public void onStart() {

    }

    @Override
    protected void onDefault() {

    }

    /**
     * A disabled button receives no clicks, so the OK listeners cannot run while it is off. Each
     * state sets its own text colour.
     */
    public void setOKEnable(Boolean enable){
        if(enable){
            Bt_ok.setEnabled(true);
            Bt_ok.setTextColor(Color.parseColor("#8E8E8E"));
        }else{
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
            public void onClick(View v) {
                // Example: with no cancel listeners, a tap closes the parent. After
                // setOnCancelClickListener(x), a tap only calls x, so x must close the parent if
                // the parent should go away.
                if(mCancelClickListeners.size()>0){
                    doCancelClick();
                }else{
                    getParentUI().close();
                }
            }
        });
    }
    /**
     * Listeners run in list order, so calling set and then add makes the listener passed to set
     * run first.
     */
    void doOkClick(){
        for(IMenu.OnOKClickListener listener:mOKClickListeners){
            listener.onOKClick(getParentUI());
        }
    }

    void doCancelClick(){
        for(IMenu.OnCancelClickListener listener:mCancelClickListeners){
            listener.onCancelClick(getParentUI());
        }
    }

    public void setVisible(Boolean v) {
        if(v){
            row.setVisibility(View.VISIBLE);
        }else{
            row.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(View view) {
        Bt_cancel=(Button)view.findViewById(R.id.bt_qx);
        Bt_ok=(Button)view.findViewById(R.id.bt_ok);
        row=(LinearLayout)view.findViewById(R.id.btn_okcancel_row);

    }

    /**
     * Appends without clearing. UI_Menu and UI_confirm_dialog use this to add a closing listener
     * after the caller's listener.
     */
    public void addOnOKClickListener(IMenu.OnOKClickListener listener){
        mOKClickListeners.add(listener);
    }
    /**
     * Replaces the whole list, dropping any listener added earlier, including closing ones.
     */
    public void setOnOKClickListener(IMenu.OnOKClickListener listener){
        mOKClickListeners=new LinkedList<>();
        mOKClickListeners.add(listener);
    }
    public void setOnCancelClickListener(IMenu.OnCancelClickListener listener){
        mCancelClickListeners=new LinkedList<>();
        mCancelClickListeners.add(listener);
    }

    public void addOnCancelClickListener(IMenu.OnCancelClickListener listener){
        mCancelClickListeners.add(listener);
    }
}

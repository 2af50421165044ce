/*
 * Included bar with a single OK button. A click hands the parent UI to each registered listener in
 * order and does nothing else, so closing the parent is left to the listeners.
 * setOnOKClickListener is the only way to register a listener here, and it replaces whatever was
 * set before.
 */
package youdao.haira.smarthome.UI.Menu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.LinkedList;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.InCludeUI;

public class UI_btn_ok extends InCludeUI {
    public static final int layout=R.layout.btn_ok;
    private Button Bt_ok;
    public LinearLayout row;

    /**
     * Empty until setOnOKClickListener is called, so a click before then does nothing.
     */
    private LinkedList<IMenu.OnOKClickListener> mOKClickListeners=new LinkedList<>();
    public UI_btn_ok(BaseUI ParentUI) {
        super(ParentUI);
    }

    /**
     * Bt_ok is bound in onCreate. Calling this earlier throws a NullPointerException.
     */
    public void setOKText(String str) {
        Bt_ok.setText(str);
    }

    @Override
    public void onStart() {

    }

    @Override
    protected void onDefault() {

    }

    /**
     * Hides the row with GONE so it takes no layout space.
     */
    public void setVisible(Boolean v) {
        if(v){
            row.setVisibility(View.VISIBLE);
        }else{
            row.setVisibility(View.GONE);
        }
    }

    void doOkClick(){
        for(IMenu.OnOKClickListener listener:mOKClickListeners){
            listener.onOKClick(getParentUI());
        }
    }
    @Override
    public void onCreate(View view) {
        Bt_ok=(Button)view.findViewById(R.id.bt_ok);
        row=(LinearLayout)view.findViewById(R.id.btn_row);
    }

    public void setOnOKClickListener(IMenu.OnOKClickListener listener){
        mOKClickListeners=new LinkedList<>();
        mOKClickListeners.add(listener);
    }

    @Override
    protected void onCreateListener() {
        Bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOkClick();
            }
        });
    }
}

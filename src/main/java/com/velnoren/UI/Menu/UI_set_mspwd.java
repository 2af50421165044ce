/*
 * Shows a page of six single-digit number pickers for entering a six-digit code. Pressing OK
 * closes the page and returns the digits joined into one string through doReturn.
 */
package com.velnoren.UI.Menu;

import android.view.View;
import android.widget.NumberPicker;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Dialog.HairaDialog;

public class UI_set_mspwd extends BaseUI implements IPageUI {
    public static final int layout=R.layout.set_mspwd;

    public UI_btn_okcancel mUI_btn_okcancel=new UI_btn_okcancel(this);

    public NumberPicker np1;
    public NumberPicker np2;
    public NumberPicker np3;
    public NumberPicker np4;
    public NumberPicker np5;
    public NumberPicker np6;


    public UI_set_mspwd(BaseUI tar) {
        super(tar,layout);
    }
    public static UI_set_mspwd show(BaseUI ui) {
        UI_set_mspwd ui1 = new UI_set_mspwd(ui);
        ui1.show();
        return ui1;
    }


    @Override
    public void onStart() {
        // Every combination of six digits is accepted, so OK is enabled from the start instead of
        // following input.
        mUI_btn_okcancel.setOKEnable(true);

    }

    @Override
    public void onCreateListener() {

        mUI_btn_okcancel.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI ui) {
                getThis().close();
                // The leading "" makes every + a string append. Pickers set to 1,0,0,2,5,9 give
                // "100259". Without it, the first two values would be added as ints.
                doReturn(""+np1.getValue()+np2.getValue()+np3.getValue()+np4.getValue()+np5.getValue()+np6.getValue());
            }
        });
    }

    @Override
    public void onCreate(View view) {
        np1 = (NumberPicker)view.findViewById(R.id.NP1);
        np2 = (NumberPicker)view.findViewById(R.id.NP2);
        np3 = (NumberPicker)view.findViewById(R.id.NP3);
        np4 = (NumberPicker)view.findViewById(R.id.NP4);
        np5 = (NumberPicker)view.findViewById(R.id.NP5);
        np6 = (NumberPicker)view.findViewById(R.id.NP6);
    }


    @Override
    public void onDefault() {
        setNumValue(np1);
        setNumValue(np2);
        setNumValue(np3);
        setNumValue(np4);
        setNumValue(np5);
        setNumValue(np6);
        HairaDialog d = new HairaDialog(this);
    }

    /**
     * Limits each picker to the digits 0 through 9, so each contributes exactly one character to
     * the returned code.
     */
    private void setNumValue(NumberPicker s)
    {
        s.setMaxValue(9);
        s.setMinValue(0);
    }

    @Override
    protected void onInitTask() {

    }
}

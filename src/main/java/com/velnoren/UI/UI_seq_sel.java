/*
 * A centered selection dialog with four text options. Tapping one passes a string code from "0" to
 * "3" through doReturn to the registered return listener.
 */
package com.velnoren.UI;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.HairaDialog;

public class UI_seq_sel extends BaseUI {
    public static final int layout = R.layout.seq_select;

    public static UI_seq_sel show(BaseUI parentUI) {
        UI_seq_sel dialog = new UI_seq_sel(parentUI);
        dialog.show();
        return dialog;
    }

    public UI_seq_sel(BaseUI parentUI) {
        super(parentUI, layout);
        HairaDialog dialog = new HairaDialog(this, Gravity.CENTER);
    }
    public TextView TV_mc;
    public TextView TV_lx;
    public TextView TV_sz;
    public TextView TV_zdy;

    @Override
    protected void onDefault() {

    }

    /**
     * The codes do not follow field order: TV_mc gives "0", TV_lx "1", TV_zdy "2" and TV_sz "3". A
     * receiver that switches on these strings must change together with them.
     */
    public void onCreateListener() {

        TV_mc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReturn("0");
            }
        });
        TV_lx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReturn("1");
            }
        });
        TV_zdy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReturn("2");
            }
        });
        TV_sz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReturn("3");
            }
        });
    }

    /**
     * Binds the four views that onCreateListener attaches click handlers to, so it must run before
     * that method.
     */
    public void onCreate(View view) {
        TV_mc = (TextView) view.findViewById(R.id.mc);
        TV_lx = (TextView) view.findViewById(R.id.lx);
        TV_sz = (TextView) view.findViewById(R.id.sz);
        TV_zdy = (TextView) view.findViewById(R.id.zdy);
    }

    protected void onInitTask() {

    }

    public void onStart() {

    }
}

/*
 * Shows a Toast whose view is replaced by this UI's own layout. The constructor makes a long Toast
 * holding the text, onCreate finds the text view, onDefault writes the text into it and centres
 * the Toast around the inflated view, and onStart shows it.
 */
package com.velnoren.UI;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;

public class UI_mytoast extends BaseUI {
    TextView title;
    Toast toast;
    String minfo="";
    public static final int layout = R.layout.mytoast;


    @Override
    protected void onInitTask() {

    }

    public UI_mytoast( Context ctx,String info) {
        super(ctx, layout);
        toast = Toast.makeText(ctx, info, Toast.LENGTH_LONG);
        LinearLayout mtoast= (LinearLayout)toast.getView();
        minfo=info;
    }

    @Override
    protected void onDefault() {
        // Relies on onCreate having already found title.
        title.setText(minfo);
        // Swaps the stock Toast view for this UI's inflated layout.
        toast.setView(getView());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
    }

    @Override
    protected void onStart() {
        toast.show();
    }

    public static UI_mytoast show( Context ctx,String info) {
        UI_mytoast UI = new UI_mytoast(ctx, info);
        UI.show();
        return UI;
    }

    @Override
    protected void onCreate(View v) {
        title = (TextView) v.findViewById(R.id.text);
    }

    @Override
    protected void onCreateListener() {

    }


}

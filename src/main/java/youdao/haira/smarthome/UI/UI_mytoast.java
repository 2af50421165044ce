/*
 * Shows a centered, long-duration Toast whose view is swapped for the inflated mytoast layout,
 * which carries the message text. The constructor creates the toast and keeps the text; onCreate
 * finds the text view, onDefault fills it and installs the layout, and onStart shows the toast.
 */
package youdao.haira.smarthome.UI;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;

public class UI_mytoast extends BaseUI {
    Toast toast;
    TextView title;
    public final static int layout = R.layout.mytoast;

    public UI_mytoast(Context cn, String info) {
        super(cn, layout);

        toast = Toast.makeText(cn, info, Toast.LENGTH_LONG);
        LinearLayout view = (LinearLayout) toast.getView();
        minfo = info;
    }

    String minfo = "";

    @Override
    protected void onDefault() {
        // title must already be set by onCreate. The layout replaces the toast's default view.
        title.setText(minfo);
        toast.setView(getView());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onStart() {

        toast.show();
    }

    @Override
    protected void onCreateListener() {

    }

    public static UI_mytoast show(Context cn, String info) {
        UI_mytoast ui = new UI_mytoast(cn, info);
        ui.show();
        return ui;
    }

    @Override
    protected void onInitTask() {

    }

    @Override
    protected void onCreate(View view) {
        title = (TextView) view.findViewById(R.id.text);
    }


}

/*
 * About screen shown full-screen under a top bar titled "关于我们", displaying the app's version name.
 * onCreate finds the version text and the update button and fills in the version, onDefault wraps
 * the screen in Dialog_full, onCreateListener makes the button show the version in an alert, and
 * onStart hides that button.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.Utils.UIHelp;
import com.velnoren.Utils.cmd;

public class UI_about extends BaseUI {
    /**
     * Same layout resource that the constructor passes to the base class.
     */
    public static final int layout= R.layout.about;
    public UI_dialog_top top;
    public UI_about(BaseUI mBaseUI)
    {
        super(mBaseUI,R.layout.about);
        top=new UI_dialog_top(this,"关于我们");

    }

    @Override
    protected void onDefault() {
        new Dialog_full(this);
    }
    public static UI_about show(BaseUI mBaseUI){
        UI_about mUI_about=new UI_about(mBaseUI);
        mUI_about.show();
        return mUI_about;
    }
    @Override
    protected void onCreate(View rootView) {
        BT_up = (Button)rootView.findViewById(R.id.btnUp);
        mTextView = (TextView)rootView.findViewById(R.id.version);
        // cmd.getVersionName may throw; the exception is swallowed, so the version view keeps
        // whatever text the layout gave it.
        try {
            mTextView.setText(cmd.getVersionName(getContext()));
        }
        catch (Exception ex){

        }
    }

    @Override
    protected void onInitTask() {

    }

    @Override
    protected void onCreateListener() {
        BT_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure to read the version is swallowed, so the click then shows nothing.
                try {
                    UIHelp.alert(getContext(), cmd.getVersionName(getContext()));
                } catch (Exception ex) {

                }
            }
        });
    }

    @Override
    protected void onStart() {
        // Hides the update button each time the screen starts, so its click listener has no
        // visible target.
        BT_up.setVisibility(View.GONE);
    }

    public TextView mTextView;
    public Button BT_up;
}

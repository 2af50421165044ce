/*
 * Shows a BaseUI's view in a dialog with no title bar. The dialog spans the screen width, is only
 * as tall as its content, sits at the given gravity (the bottom by default) and uses the mystyle
 * window animation. Dismissing the dialog closes the BaseUI, and the BaseUI is given this dialog
 * through setDialog.
 */
package com.velnoren.UI.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;

public  class HairaDialog extends Dialog{
    public BaseUI mBaseUI;

    public HairaDialog(BaseUI baseUI) {
        this(baseUI, Gravity.BOTTOM);
    }

    public HairaDialog(BaseUI baseUI, int gravity) {
        super(baseUI.getContext());
        mBaseUI=baseUI;

        // Android requires the window feature to be requested before content is set, so this call
        // must stay ahead of setContentView or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mBaseUI.getView());
        final Window window = this.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams params= window.getAttributes();

        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes so the dialog spans the full width at the given gravity
        // and is only as tall as its content.
        onWindowAttributesChanged(params);

        window.setWindowAnimations(R.style.mystyle);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
        mBaseUI.close();
        }
        });

        baseUI.setDialog(this);
    }
}

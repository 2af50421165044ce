/*
 * Wraps a BaseUI's view in a dialog styled processDialog, then registers that dialog back on the
 * BaseUI through setDialog.
 */
package com.velnoren.UI.Dialog;

import android.app.Dialog;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;

public class Dialog_full extends Dialog {

    public BaseUI mBaseUI;

    public Dialog_full(BaseUI baseUI) {
        super(baseUI.getContext(), R.style.processDialog);
        mBaseUI=baseUI;
        setContentView(mBaseUI.getView());
        baseUI.setDialog(this);
    }
}

/*
 * Shows a BaseUI's view as a content-sized popup anchored below a given view through show.
 */
package com.velnoren.UI.Dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velnoren.UI.Base.BaseUI;

public class MyPopup extends PopupWindow {

    public BaseUI mBaseUI;

    public MyPopup(BaseUI baseUI) {
        super(baseUI.getView(),ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mBaseUI=baseUI;
        // Clears the focusable flag that the constructor's last argument had set to true.
        setFocusable(false);
        setOutsideTouchable(false);
    }

    public void show(View v){
        showAsDropDown(v);
    }
}

package com.velnoren.UI.Menu;

import com.velnoren.UI.Base.BaseUI;

public class IMenu {
    /**
     * Button callbacks receive the parent UI of the button row that fired them.
     */
    public interface OnOKClickListener{
        void onOKClick(BaseUI baseUI);
    }
    public interface OnCancelClickListener{
        void onCancelClick(BaseUI baseUI);
    }
}

/*
 * Settings entry that opens no separate screen: it shows a confirmation dialog over the row's
 * parent UI and finishes the hosting activity if the user confirms.
 */
package com.velnoren.UI.Set_Page;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Row.Set_row;

public class exit_Page extends BasePage implements IPage
{

    public static final String Page_NAME = "退出";
    public static final int LeftImg = R.drawable.ic_exit_to_app_blue_24dp;

    public exit_Page()
    {
        super(Page_NAME,LeftImg);
    }

    @Override
    public BaseUI showDetailDialog(Set_row row)
    {
        UI_confirm_dialog dialog = UI_confirm_dialog.show(row.getParentUI(), "是否退出到登录页面？");
        // The listener is attached after the dialog is already shown; returning the dialog lets
        // the caller keep hold of the open UI.
        dialog.setOnOKClickListener(new IMenu.OnOKClickListener()
        {
            @Override
            public void onOKClick(BaseUI ui)
            {
                // Finishes the activity of the UI passed to the callback, not one taken from the
                // row.
                ui.getActivity().finish();
            }
        });
        return dialog;
    }
}

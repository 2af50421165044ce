/*
 * Settings entry that hands its name and icon to BasePage and, when its row is selected, opens
 * UI_pwd_edit over the row's parent UI and returns it.
 */
package com.velnoren.UI.Set_Page;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Menu.UI_pwd_edit;
import com.velnoren.UI.Row.Set_row;

public class Edit_pwd_Page extends BasePage implements IPage
{
    public static final String Page_NAME = "修改密码";
    public static final int LeftImg = R.drawable.ic_edit_blue_24dp;

    public Edit_pwd_Page()
    {
        super(Page_NAME,LeftImg);
    }

    @Override
    public BaseUI showDetailDialog(Set_row row)
    {
        // This call uses the capitalised Show, unlike the other pages.
        return UI_pwd_edit.Show(row.getParentUI());
    }
}

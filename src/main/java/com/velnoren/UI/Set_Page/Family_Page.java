/*
 * Settings entry that gives BasePage its name and icon and, when its row is selected, opens
 * UI_Family on the row's parent UI and returns that UI.
 */
package com.velnoren.UI.Set_Page;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Set_row;
import com.velnoren.UI.UI_Family;

public class Family_Page extends BasePage implements IPage
{
    public static final String Page_NAME = "家庭成员";
    public static final int LeftImg = R.drawable.ic_supervisor_account_blue_24dp;

    public Family_Page()
    {
        super(Page_NAME,LeftImg);
    }

    @Override
    public BaseUI showDetailDialog(Set_row row)
    {
        return UI_Family.show(row.getParentUI());
    }
}

/*
 * Settings entry whose name and icon go to BasePage and whose selection opens UI_Switch over the
 * row's parent UI; that UI is returned to the caller.
 */
package com.velnoren.UI.Set_Page;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Set_row;
import com.velnoren.UI.UI_Switch;

public class Switch_Page extends BasePage implements IPage
{
    public static final String Page_NAME = "切换账号";
    public static final int LeftImg = R.drawable.ic_exit_to_app_blue_24dp;

    public Switch_Page()
    {
        super(Page_NAME,LeftImg);
    }

    @Override
    public BaseUI showDetailDialog(Set_row row)
    {
        return UI_Switch.show(row.getParentUI());
    }
}

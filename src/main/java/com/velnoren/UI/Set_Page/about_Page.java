/*
 * Settings entry that passes its name and icon to BasePage and, when its row is picked, opens
 * UI_about over the row's parent UI and returns it.
 */
package com.velnoren.UI.Set_Page;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Set_row;
import com.velnoren.UI.UI_about;

public class about_Page extends BasePage implements IPage
{
    public static final String Page_NAME = "关于我们";
    public static final int LeftImg = R.drawable.ic_about_blue_24dp;

    public about_Page()
    {
        super(Page_NAME,LeftImg);
    }

    @Override
    public BaseUI showDetailDialog(Set_row row)
    {
        return UI_about.show(row.getParentUI());
    }
}

/*
 * Settings entry that registers its name and icon with BasePage and, on selection, opens
 * UI_sb_share over the row's parent UI, returning the new UI.
 */
package com.velnoren.UI.Set_Page;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Set_row;
import com.velnoren.UI.UI_sb_share;

public class Share_Page extends BasePage implements IPage
{
    public static final String Page_NAME = "设备共享";
    public static final int LeftImg = R.drawable.gx;

    public Share_Page()
    {
        super(Page_NAME,LeftImg);
    }

    @Override
    public BaseUI showDetailDialog(Set_row row)
    {
        return UI_sb_share.show(row.getParentUI());
    }
}

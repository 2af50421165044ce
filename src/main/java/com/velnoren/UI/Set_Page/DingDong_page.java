/*
 * Settings entry that passes its own name and icon up to BasePage and, when its row is chosen,
 * opens UI_sb_DingDong over that row's parent UI.
 */
package com.velnoren.UI.Set_Page;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Set_row;
import com.velnoren.UI.UI_sb_DingDong;

public class DingDong_page extends BasePage implements IPage
{
    /**
     * These static constants hide the base fields of the same name; the constructor passes them
     * up, so the getters return them.
     */
    public static final String Page_NAME = "叮咚音箱";
    public static final int LeftImg = R.drawable.ic_audiotrack_black_24dp;

    public DingDong_page()
    {
        super(Page_NAME,LeftImg);

    }

    @Override
    public BaseUI showDetailDialog(Set_row row)
    {
        return UI_sb_DingDong.show(row.getParentUI());
    }
}

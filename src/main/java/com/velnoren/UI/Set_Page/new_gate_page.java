package com.velnoren.UI.Set_Page;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Set_row;
import com.velnoren.UI.UI_sb_wg;

public class new_gate_page extends BasePage implements IPage
{
    public static final String Page_NAME = "网关管理";
    public static final int LeftImg = R.drawable.ic_cast_connected_blue_24dp;

    public new_gate_page()
    {
        super(Page_NAME,LeftImg);
    }

    @Override
    public BaseUI showDetailDialog(Set_row row)
    {
        // Delegates to UI_sb_wg.show with the row's parent UI and returns its dialog unchanged.
        return UI_sb_wg.show(row.getParentUI());
    }
}

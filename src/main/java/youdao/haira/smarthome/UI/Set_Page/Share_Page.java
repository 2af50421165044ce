/*
 * Settings entry for sharing. It passes its name and icon to BasePage and, when asked for detail,
 * opens the share selection dialog on the row's parent UI.
 */
package youdao.haira.smarthome.UI.Set_Page;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Set_row;
import youdao.haira.smarthome.UI.Share.UI_list_dialog;
import youdao.haira.smarthome.UI.UI_sb_share;

public class Share_Page extends BasePage implements IPage {
    public static final String Page_NAME = "设备共享";
    public static final int LeftImg = R.drawable.gx;

    public Share_Page() {
        super(Page_NAME, LeftImg);
    }

    @Override
    public BaseUI showDetailDialog(Set_row row) {
        // UI_sb_share.show yields a UI_list_dialog, which is returned as the BaseUI that IPage
        // requires.
        UI_list_dialog selSB= UI_sb_share.show(row.getParentUI());
        return selSB;
    }
}

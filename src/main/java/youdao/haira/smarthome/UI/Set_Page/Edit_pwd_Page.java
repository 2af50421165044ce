/*
 * Settings entry for changing the password. It passes its name and icon to BasePage and, when
 * asked for detail, opens the password edit UI on the row's parent UI.
 */
package youdao.haira.smarthome.UI.Set_Page;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Menu.UI_pwd_edit;
import youdao.haira.smarthome.UI.Row.Set_row;

public class Edit_pwd_Page extends BasePage implements IPage {
    /**
     * These static constants hide BasePage's same-named fields; because they are static, they can
     * be passed to super().
     */
    public static final String Page_NAME = "修改密码";
    public static final int LeftImg = R.drawable.ic_edit_blue_24dp;

    public Edit_pwd_Page() {
        super(Page_NAME, LeftImg);
    }

    @Override
    public BaseUI showDetailDialog(Set_row row) {
        return UI_pwd_edit.Show(row.getParentUI());
    }
}

/*
 * Settings entry that, besides its name and icon, opens its own detail UI for a given Set_row and
 * returns it.
 */
package youdao.haira.smarthome.UI.Set_Page;

import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Set_row;

public interface IPage extends IBasePage {
    BaseUI showDetailDialog(Set_row row);
}

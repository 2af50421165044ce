/*
 * Callback interfaces for the OK and Cancel buttons. Each callback receives the UI that owns the
 * button bar.
 */
package youdao.haira.smarthome.UI.Menu;

import youdao.haira.smarthome.UI.Base.BaseUI;

public class IMenu {
    public interface OnOKClickListener{
        void onOKClick(BaseUI mUI_Menu);
    }

    public interface OnCancelClickListener{
        void onCancelClick(BaseUI mUI_Menu);
    }
}

/*
 * A menu row appended at the end of a UI_Menu that confirms before deleting another row. The
 * confirm dialog is built against the menu's parent page when the row is constructed. A tap closes
 * the menu and shows the dialog; OK then deletes mBaseRow.
 */
package com.velnoren.UI.Menu;

import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;

public class UI_menu_delete_row extends UI_menu_row {
    BaseRow mBaseRow;
    UI_confirm_dialog dialog;

    public UI_menu_delete_row(UI_Menu ui_menu,  BaseRow row  ) {
        super(ui_menu,UI_Menu.lastRow,"删除");
        mBaseRow = row;
        dialog =new UI_confirm_dialog(ui_menu.getParentUI(),"请确认删除!");

    }
    public UI_menu_delete_row(UI_Menu ui_menu,  BaseRow row  ,String title,String message) {
        super(ui_menu,UI_Menu.lastRow,title);
        mBaseRow = row;
        dialog =new UI_confirm_dialog(ui_menu.getParentUI(),message);
    }
    @Override
    protected void onItemClick() {
        // The menu is closed first, so the confirm dialog is shown on its own.
        getParentUI().close();
        dialog.show();
    }
    @Override
    protected void onCreateListener() {

       dialog.setOnOKClickListener(new IMenu.OnOKClickListener() {
           @Override
           public void onOKClick(BaseUI baseUI) {
               // Runs before the close that UI_confirm_dialog appends after this listener.
               mBaseRow.delete();
           }
       });
    }
}

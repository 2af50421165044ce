/*
 * Menu row that deletes a target row after the user confirms. Tapping the row closes the menu and
 * shows a confirmation dialog. Confirming calls delete on the stored target row, and the dialog's
 * own closing listener then closes the dialog.
 */
package youdao.haira.smarthome.UI.Menu;

import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;

public class UI_menu_delete_row extends UI_menu_row {
    UI_confirm_dialog dialog;
    BaseRow mBaseRow;
    public UI_menu_delete_row(UI_Menu ParentUI, BaseRow row) {
        // Index -2 appends this row at the end of the menu. This constructor uses fixed texts for
        // the label and the message.
        super(ParentUI, -2, "删除");
        mBaseRow=row;
        // The dialog is parented to the menu's parent, not to the menu, which is already closed by
        // the time the dialog shows.
        dialog=new UI_confirm_dialog(ParentUI.getParentUI(),"请确认删除!");
    }

    public UI_menu_delete_row(UI_Menu ParentUI,BaseRow row,String title,String str) {
        super(ParentUI, -2, title);
        mBaseRow=row;
        dialog=new UI_confirm_dialog(ParentUI.getParentUI(),str);
    }

    @Override
    protected void onItemClick() {
        getParentUI().close();
        dialog.show();

    }

    @Override
    protected void onCreateListener() {
        // The dialog's setOnOKClickListener appends a closing listener after this one, so delete
        // runs before the dialog closes.
        dialog.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI mUI_Menu) {
                mBaseRow.delete();
            }
        });
    }

}

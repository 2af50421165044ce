/*
 * Default IBaseSpec behaviour shared by device handlers: the six-argument constructor stores the
 * identifiers, name and two image ids, and the click and right-button hooks do nothing or return
 * false or null. Subclasses such as Devmodbusktmb pass their constants to that constructor and
 * override only the hooks they need. ShowOffLineInfo is a helper those overrides can call when a
 * device is offline.
 */
package youdao.haira.smarthome.Devices_Spec;

import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.Menu.IMenu;
import youdao.haira.smarthome.UI.Menu.UI_alert_dialog;
import youdao.haira.smarthome.UI.Row.Devices_row;
import youdao.haira.smarthome.UI.UI_sb_add_step1;

public abstract class BaseSpec implements IBaseSpec {
    String DEVICEID;
    String ZONETYPE;
    /**
     * These stay 0 and the strings stay null when the no-argument constructor is used, and then
     * getTypeCode throws NullPointerException.
     */
    int offLineImg = 0;
    int onLineImg = 0;
    String TypeCode;
    String SBT_NAME;
    String txtSm;

    public BaseSpec() {
    }

    /**
     * Shows an alert listing the checks to try. Its OK button refreshes the parent UI of the
     * dialog and then closes the dialog. It returns null instead of the dialog, so a click handler
     * that returns this value hands back null in the offline case.
     */
    BaseUI ShowOffLineInfo(BaseUI parent) {
        String info = "1.设备是否连接电源";
        info += "\n2.路由器是否能连接外网";
        info += "\n3.尝试断电重启设备";
        info += "\n检查完毕,请重新刷新列表";

        UI_alert_dialog alertUI = UI_alert_dialog.show(parent, "设备已离线,请检查", info);
        alertUI.setOKText("刷新列表");
        alertUI.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI baseUI) {
                baseUI.getParentUI().Refresh();
                baseUI.close();
            }
        });

        return null;
    }

    public BaseSpec(String DEVICEID, String ZONETYPE, String TypeCode, String SBT_NAME, int offLineImg, int onLineImg) {

        this.DEVICEID = DEVICEID;
        this.ZONETYPE = ZONETYPE;
        this.TypeCode = TypeCode;
        this.SBT_NAME = SBT_NAME;
        this.offLineImg = offLineImg;
        this.onLineImg = onLineImg;
    }

    @Override
    public String getDEVICEID() {
        return this.DEVICEID;
    }

    @Override
    public String getZONETYPE() {
        return this.ZONETYPE;
    }


    @Override
    public int getOffLineImg() {
        return this.offLineImg;
    }

    @Override
    public int getOnLineImg() {
        return this.onLineImg;
    }

    @Override
    public String getTypeCode() {
        // Always returns lower case, e.g. "ModBus" becomes "modbus".
        return this.TypeCode.toLowerCase();
    }

    @Override
    public void onRightClick(Devices_row row) {

    }

    @Override
    public void setRight(Devices_row row) {

    }

    @Override
    public Boolean onItemLongClick(Devices_row row) {
        return false;
    }


    @Override
    public String getSBT_NAME() {
        return this.SBT_NAME;
    }

    /**
     * Opens UI_sb_add_step1 under the row's parent UI and passes whatever that screen returns,
     * together with the returning UI, to baseRow.doNotify.
     */
    @Override
    public void showAddDialog(final BaseRow baseRow) {
        BaseUI ui=UI_sb_add_step1.show(baseRow.getParentUI());
        ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI myUI, Object... results) {
                baseRow.doNotify(myUI,results);
            }
        });
    }
    @Override
    public BaseUI onItemClick(Devices_row row){
        return null;
    }
}

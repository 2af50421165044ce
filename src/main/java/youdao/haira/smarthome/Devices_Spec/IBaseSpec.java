package youdao.haira.smarthome.Devices_Spec;

import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.Devices_row;

public interface IBaseSpec {
    String getDEVICEID();
    String getZONETYPE();
    int getOffLineImg();
    int getOnLineImg();
    String getTypeCode();
    void onRightClick(Devices_row row);
    void setRight(Devices_row row);//设置右边图标
    Boolean onItemLongClick( Devices_row row);
    String getSBT_NAME();
    void showAddDialog(BaseRow baseRow);
    BaseUI onItemClick(final Devices_row row);
}

/*
 * Declares what a device-type handler must provide: its identifiers, type code, name and
 * offline/online image ids, plus hooks a device row calls for clicks, long clicks, right-button
 * refresh, status text, the add dialog and the first-step image.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Row.Devices_xh_row;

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
    void showAddDialog(Devices_xh_row baseRow);
    void RefreshRightButton(Devices_row row);
    void RefreshTxtSm(Devices_row row);
    void setStep1Img(ImageView img);
    BaseUI onItemClick(final Devices_row row);
}

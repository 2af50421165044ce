/*
 * Describes the device with type code "0302" on top of Dev0402000d. It keeps that class's battery
 * icon and status behavior and changes only the click target and the setup image.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.UI_sb_wsd;

public class Dev0302 extends Dev0402000d {
    /**
     * 设备类型编码
     */
    public static final String TypeCode = "0302";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "0302";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "";
    /**
     * 设备名称
     */
    public static final String SBT_NAME = "温湿度感应器";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.csswdq0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.csswdq1;

    public Dev0302() {
        super(Dev0302.DEVICEID, Dev0302.ZONETYPE, Dev0302.TypeCode, Dev0302.SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public BaseUI onItemClick(Devices_row ui) {
        // Here only IS_ONLINE "0" shows the offline notice. Any other value, including an empty
        // one, opens UI_sb_wsd.
        if (ui.getDEVICES().IS_ONLINE.equals("0"))
            return super.ShowOffLineInfo(ui.getParentUI());

        return UI_sb_wsd.show(ui.getParentUI(), ui.getDEVICES());
    }

    @Override
    public void setStep1Img(ImageView img) {
        img.setImageResource(R.drawable.wsdgy);
    }
}

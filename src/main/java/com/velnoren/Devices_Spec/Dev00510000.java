/*
 * Describes the device whose TypeCode "00510000" is DEVICEID "0051" followed by ZONETYPE "0000".
 * It reuses Dev0002's behavior and changes only the detail screen, the setup image and the status
 * text.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.UI_sb_cz;

public class Dev00510000 extends Dev0002
{
    /**
     * 设备类型编码
     */

    public static final String TypeCode = "00510000";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "0051";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "0000";


    /**
     * 设备名称
     */
    public static final String SBT_NAME = "计量插座";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.csscz0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.csscz1;

    public Dev00510000()
    {
        // The unqualified offLineImg and onLineImg resolve to this class's own fields, so the
        // parent constructor receives this type's identity and icons.
        super(Dev00510000.DEVICEID, Dev00510000.ZONETYPE, Dev00510000.TypeCode, Dev00510000.SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public BaseUI onItemClick(Devices_row ui)
    {
        if (ui.getDEVICES().IS_ONLINE.equals("1"))
            return UI_sb_cz.show(ui.getParentUI(), ui.getDEVICES());
        else
            return ShowOffLineInfo(ui.getParentUI());
    }


    @Override
    public void setStep1Img(ImageView img)
    {
        img.setImageResource(R.drawable.zncz);
    }

    @Override
    public void setTxtSm(DEVICES dev, TextView txt)
    {
        // Only SBZ_STATE "1" reads as on; "0" and every other value show the off text.
        if (dev.SBZ_STATE.equals("1"))
            txt.setText("插座已开启");
        else
            txt.setText("插座已关闭");

    }
}

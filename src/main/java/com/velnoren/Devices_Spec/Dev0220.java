/*
 * Describes the device with type code "0220", built on Dev0002. An online click opens UI_sb_tg,
 * and the status line is worded from SBZ_STATE.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.UI_sb_tg;

public class Dev0220 extends Dev0002
{
    /**
     * 设备类型编码
     */
    public static final String TypeCode = "0220";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "0220";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "";
    /**
     * 设备名称
     */
    public static final String SBT_NAME = "色温灯";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.cssdeng0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.cssdeng1;

    public Dev0220()
    {
        // The unqualified icon fields resolve to this class's own values, so the parent receives
        // this type's codes, name and icons together.
        super(Dev0220.DEVICEID,Dev0220.ZONETYPE,Dev0220.TypeCode,Dev0220.SBT_NAME,offLineImg,onLineImg);
    }

    @Override
    public void setStep1Img(ImageView img) {
      img.setImageResource(R.drawable.dkkg);
    }

    @Override
    public BaseUI onItemClick(Devices_row ui)
    {
        // Any IS_ONLINE value other than "1" shows the offline notice instead of the detail
        // screen.
        if (ui.getDEVICES().IS_ONLINE.equals("1"))
            return  UI_sb_tg.show(ui.getParentUI(), ui.getDEVICES());
        else
            return  ShowOffLineInfo(ui.getParentUI());
    }

    @Override
    public void setTxtSm(DEVICES dev, TextView txt)
    {
        // SBZ_STATE "1" gives "灯已开启"; any other value, including an empty one, gives "灯已关闭".
        if(dev.SBZ_STATE.equals("1"))
            txt.setText("灯已开启");
        else
            txt.setText("灯已关闭");
    }
}

/*
 * Describes the device with type code "0202". An online click opens UI_sb_cl and any other click
 * shows the offline notice, and its setup step shows the clkg image. The second constructor lets
 * other types reuse this behavior under their own identity.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.UI_sb_cl;

public class Dev0202 extends BaseSpec implements IDevSpec
{
    /**
     * 设备类型编码
     */
    public static final String TypeCode = "0202";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "0202";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "";
    /**
     * 设备名称
     */
    public static final String SBT_NAME = "窗帘";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.csskg0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.csskg1;

    public Dev0202()
    {
        super(Dev0202.DEVICEID, Dev0202.ZONETYPE, Dev0202.TypeCode, Dev0202.SBT_NAME, offLineImg, onLineImg);
    }
    /**
     * Lets a subclass pass its own codes, name and icons while keeping this class's click and
     * image behavior.
     */
    public Dev0202(String deviceId, String zoneType, String typeCode, String sbtName, int offLineImg, int onLineImg)
    {
        super(deviceId,zoneType,typeCode,sbtName,offLineImg,onLineImg);
    }

    @Override
    public BaseUI onItemClick(Devices_row ui)
    {
        // Only IS_ONLINE "1" counts as online; "0", an empty value or anything else goes to
        // ShowOffLineInfo.
        if (ui.getDEVICES().IS_ONLINE.equals("1"))
            return  UI_sb_cl.show(ui.getParentUI(), ui.getDEVICES());
        else
            return  ShowOffLineInfo(ui.getParentUI());
    }


    @Override
    public void setStep1Img(ImageView img)
    {
        img.setImageResource(R.drawable.clkg);
    }

    @Override
    public void setTxtSm(DEVICES dev, TextView txt)
    {

    }
}

/*
 * Declares a second variant of the Dev0402000d device, with the same DEVICEID "0402" and name but
 * ZONETYPE "0000", so its TypeCode is "04020000". The battery icon, click handling and status
 * behavior are all inherited.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;

import com.velnoren.R;

public class Dev04020000 extends Dev0402000d
{
    /**
     * 设备类型编码
     */

    public static final String TypeCode = "04020000";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "0402";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "0000";


    /**
     * 设备名称
     */
    public static final String SBT_NAME = "人体红外探测器";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.cssrtq0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.cssrtq1;

    public Dev04020000()
    {
        // Goes through Dev0402000d's six-argument constructor, so this variant's own codes and
        // icons replace the parent's defaults.
        super(Dev04020000.DEVICEID,Dev04020000.ZONETYPE,Dev04020000.TypeCode,Dev04020000.SBT_NAME,offLineImg,onLineImg);
    }

    @Override
    public void setStep1Img(ImageView img) {
      img.setImageResource(R.drawable.rthw);
    }
}

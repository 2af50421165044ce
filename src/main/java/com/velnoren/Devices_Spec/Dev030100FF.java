/*
 * Declares the device with DEVICEID "0301" and ZONETYPE "00ff", whose TypeCode is "0301" alone.
 * All behavior comes from Devmodbusktmb; this class only supplies identity and icons through the
 * six-argument constructor.
 */
package com.velnoren.Devices_Spec;

import com.velnoren.R;

public class Dev030100FF extends Devmodbusktmb {


    /**
     * 设备类型编码
     */
    public static final String TypeCode = "0301";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "0301";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "00ff";
    /**
     * 设备名称
     */
    public static final String SBT_NAME = "智能空调";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.csskt0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.csskt1;


    public Dev030100FF() {
        super(Dev030100FF.DEVICEID, Dev030100FF.ZONETYPE, Dev030100FF.TypeCode, Dev030100FF.SBT_NAME, offLineImg, onLineImg);
    }
}

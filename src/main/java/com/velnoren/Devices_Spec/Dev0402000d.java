/*
 * Describes the device with DEVICEID "0402" and ZONETYPE "000d", and serves as the base for its
 * variants. The row's right side shows a battery icon chosen from the SYDL field, and a click
 * opens UI_sb_jb unless the device reports offline. Subclasses pass their own identity through the
 * six-argument constructor and inherit setRight and onItemClick.
 */
package com.velnoren.Devices_Spec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.UI_sb_jb;

public class Dev0402000d extends BaseSpec implements IDevSpec
{
    /**
     * 设备类型编码
     */
    public static final String TypeCode = "0402000d";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "0402";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "000d";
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

    public Dev0402000d()
    {
        super(Dev0402000d.DEVICEID, Dev0402000d.ZONETYPE, Dev0402000d.TypeCode, Dev0402000d.SBT_NAME, offLineImg, onLineImg);
    }
    /**
     * Used by subclasses, so they reuse this class's battery and click behavior under their own
     * codes and icons.
     */
    public Dev0402000d(String deviceId, String zoneType, String typeCode, String sbtName, int offLineImg, int onLineImg)
    {
        super(deviceId,zoneType,typeCode,sbtName,offLineImg,onLineImg);
    }

    @Override
    public void setStep1Img(ImageView img) {
        img.setImageResource(R.drawable.rthw);
    }

    @Override
    public void setTxtSm(DEVICES DEVICES, TextView txt) {

    }

    @Override
    public void setRight(Devices_row ui) {
        ui.getRow_holder().BT_Right.setVisibility(View.GONE);
        DEVICES d = ui.getDEVICES();
        // -1 marks an unknown level. Integer.parseInt throws on null, empty or non-numeric text,
        // and the catch keeps -1 in that case, so the icon is hidden.
        int dl = -1;
        try {
            dl = Integer.parseInt(d.SYDL);
        } catch (Exception e) {
            // 电量无法解析时按未知处理
        }
        // Only the exact values 0, 20, 40, 60, 80 and 100 are matched. Any other number, for
        // example 50, hits no case, so the icon keeps whatever image and visibility it already
        // had.
        switch (dl) {
            case -1:
                ui.getRow_holder().IV_RightImg.setVisibility(View.GONE);
                break;
            case 0:
                ui.getRow_holder().IV_RightImg.setImageResource(R.drawable.ic_battery_alert_black_24dp);
                ui.getRow_holder().IV_RightImg.setVisibility(View.VISIBLE);
                break;
            case 20:
                ui.getRow_holder().IV_RightImg.setImageResource(R.drawable.ic_battery_20_black_24dp);
                ui.getRow_holder().IV_RightImg.setVisibility(View.VISIBLE);
                break;
            case 40:
                // Level 40 maps to the battery_30 drawable, and level 60 below maps to battery_50.
                ui.getRow_holder().IV_RightImg.setImageResource(R.drawable.ic_battery_30_black_24dp);
                ui.getRow_holder().IV_RightImg.setVisibility(View.VISIBLE);
                break;
            case 60:
                ui.getRow_holder().IV_RightImg.setImageResource(R.drawable.ic_battery_50_black_24dp);
                ui.getRow_holder().IV_RightImg.setVisibility(View.VISIBLE);
                break;
            case 80:
                ui.getRow_holder().IV_RightImg.setImageResource(R.drawable.ic_battery_80_black_24dp);
                ui.getRow_holder().IV_RightImg.setVisibility(View.VISIBLE);
                break;
            case 100:
                ui.getRow_holder().IV_RightImg.setImageResource(R.drawable.ic_battery_full_black_24dp);
                ui.getRow_holder().IV_RightImg.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public BaseUI onItemClick(Devices_row ui)
    {
      // Only IS_ONLINE "0" counts as offline; any other value opens UI_sb_jb with the device.
      if (ui.getDEVICES().IS_ONLINE.equals("0"))
              return  super.ShowOffLineInfo(ui.getParentUI());

      return  UI_sb_jb.show(ui.getParentUI(), ui.getDEVICES());
    }
}

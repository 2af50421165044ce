/*
 * Handles the device with type code "000b". It passes its identity and icons to BaseSpec, and on
 * click it either opens MonitoerActivity for an online device or starts a server login first. The
 * choice depends on IS_ONLINE and the shared RunContext.sloginMl flag.
 */
package com.velnoren.Devices_Spec;

import android.content.Intent;
import android.widget.TextView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.MonitoerActivity;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.Utils.UIHelp;
import com.velnoren.gwellui.MainService;

public class Dev000B extends BaseSpec implements IDevSpec
{
    /**
     * 设备类型编码
     */
    public static final String TypeCode = "000b";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "000b";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "";
    /**
     * 设备名称
     */
    public static final String SBT_NAME = "门铃";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.csskg0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.csskg1;

    public Dev000B()
    {
        super(Dev000B.DEVICEID, Dev000B.ZONETYPE, Dev000B.TypeCode, Dev000B.SBT_NAME, offLineImg, onLineImg);
    }


    @Override
    public BaseUI onItemClick(Devices_row ui)
    {
        if (ui.getDEVICES().IS_ONLINE.equals("1"))
        {
            // When sloginMl is false, the user gets a notice and MainService.p2pLogin is started,
            // and no monitor opens on this click.
            if (RunContext.sloginMl)
            {
                // The three static MonitoerActivity flags are set to false before every launch,
                // because as statics they keep whatever value an earlier launch left.
                MonitoerActivity.mIsLand = false;
                MonitoerActivity.isStart = false;
                MonitoerActivity.iszp = false;

                Intent monitorIntent = new Intent(ui.getActivity(), MonitoerActivity.class);
                // The activity receives the device's SBZ_MAC under the "devID" key.
                monitorIntent.putExtra("devID", ui.getDEVICES().SBZ_MAC);
                ui.getActivity().startActivity(monitorIntent);
                return null;
            } else
            {
                UIHelp.alert(ui.getContext(), "正在为您连接服务器");
                MainService.p2pLogin();
                return null;
            }

        }
        return ShowOffLineInfo(ui.getParentUI());
    }

    @Override
    public void setTxtSm(DEVICES DEVICES, TextView txt)
    {

    }
}

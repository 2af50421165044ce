/*
 * Handles the device with type code "000m". Its row has no swipe and no right-hand control, and a
 * click shows a loading dialog and hands off to ActivityUtils.goToLoginAgain instead of opening a
 * screen of its own.
 */
package com.velnoren.Devices_Spec;

import android.widget.TextView;

import com.velnoren.EZ.ui.util.ActivityUtils;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.kyloading.KyLoadingBuilder;

public class Dev000M extends BaseSpec implements IDevSpec {

    /**
     * 设备类型编码
     */
    public static final String TypeCode = "000m";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "000m";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "";
    /**
     * 设备名称
     */
    public static final String SBT_NAME = "萤石安防设备";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.csskg0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.csskg1;

    public Dev000M()
    {
        super(Dev000M.DEVICEID, Dev000M.ZONETYPE, Dev000M.TypeCode, Dev000M.SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public void setRight(Devices_row ui) {
        ui.setHasSwipe(false);
        ui.setHasRight(false);
    }

    @Override
    public BaseUI onItemClick(Devices_row ui) {

        // Each click replaces whatever dialog RunContext.Loding held before with a new one built
        // on the row's context. Touching outside the dialog does not dismiss it.
        RunContext.Loding = new KyLoadingBuilder(ui.getContext());
        RunContext.Loding.setIcon(R.drawable.loading_03);
        RunContext.Loding.setText("正在连接萤石私有云");
        RunContext.Loding.setOutsideTouchable(false);
        RunContext.Loding.show();

        ActivityUtils.goToLoginAgain(ui.getActivity());
        // No BaseUI is returned for this device type; what happens next is left to the login flow.
        return null;
    }

    @Override
    public void setTxtSm(DEVICES dev, TextView txt)
    {

    }

}

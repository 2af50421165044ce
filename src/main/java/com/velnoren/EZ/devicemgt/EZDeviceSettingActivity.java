/*
 * Builds a plain vertical list of four text lines in code, with no layout resource, from the
 * EZDeviceInfo parcel passed in. A status of 1 reads as online, and every other value reads as
 * offline.
 */
package com.velnoren.EZ.devicemgt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videogo.constant.IntentConsts;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * Shows a 萤石 device's settings: name, serial, online state and camera count. The device comes in
 * the "Bundle" extra under EXTRA_DEVICE_INFO.
 */
public class EZDeviceSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the parcel from the Bundle stored in the intent, not from the intent's own extras,
        // so callers must wrap it the same way.
        EZDeviceInfo info = getIntent().getBundleExtra("Bundle").getParcelable(IntentConsts.EXTRA_DEVICE_INFO);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String[] lines = {
                "设备名称: " + info.getDeviceName(),
                "设备序列号: " + info.getDeviceSerial(),
                "状态: " + (info.getStatus() == 1 ? "在线" : "离线"),
                "通道数: " + info.getCameraNum()};
        for (String line : lines) {
            TextView tv = new TextView(this);
            tv.setText(line);
            root.addView(tv);
        }
        setContentView(root);
    }
}

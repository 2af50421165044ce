package com.velnoren.EZ.ui.util;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

public class EZUtils {
    /**
     * The camera at camera_index of the device, or null when the device has no such camera.
     */
    public static EZCameraInfo getCameraInfoFromDevice(EZDeviceInfo deviceInfo, int camera_index) {
        if (deviceInfo == null || camera_index < 0 || camera_index >= deviceInfo.getCameraNum()) {
            return null;
        }
        return deviceInfo.getCameraInfoList().get(camera_index);
    }
}

// Stand-in for the Ezviz SDK's IntentConsts: the intent extra names for device and camera info.
package com.videogo.constant;

public class IntentConsts {
    public static final String EXTRA_DEVICE_INFO = "com.videogo.EXTRA_DEVICE_INFO";
    public static final String EXTRA_CAMERA_INFO = "com.videogo.EXTRA_CAMERA_INFO";
}

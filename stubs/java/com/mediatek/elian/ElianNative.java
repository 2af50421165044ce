// Stand-in for MediaTek's ElianNative Wi-Fi smart-config library: nothing is broadcast here, stopping succeeds.
package com.mediatek.elian;

public class ElianNative {
    public int StopSmartConnection() {
        return 0;
    }
}

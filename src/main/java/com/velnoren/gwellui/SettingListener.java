/*
 * Implements the SDK's settings callback and forwards two of its results, the Wi-Fi scan list and
 * the Wi-Fi set result, to whichever listener was last registered for each. Each callback does
 * nothing while its listener is null.
 */
package com.velnoren.gwellui;

import com.p2p.core.P2PInterface.ISetting;

/**
 * Device setting callbacks of the P2P SDK, passed on to the screen that set a listener (SmartLink).
 */
public class SettingListener implements ISetting {
    public interface onWifiResultListener {
        void onWifiResult(int netType, int connectStatus, int curIndex, int[] authTypes, int[] strengths, String[] ssids);
    }

    public interface onSetWifiListener {
        void onSetWifi(int connectStatus, int wifiType);
    }

    /**
     * Only one listener of each kind is kept. Setting another replaces it, and setting null stops
     * forwarding.
     */
    private onWifiResultListener mWifiResultListener;
    private onSetWifiListener mSetWifiListener;

    public void setOnWifiResultListener(onWifiResultListener listener) {
        mWifiResultListener = listener;
    }

    public void setWifiListener(onSetWifiListener listener) {
        mSetWifiListener = listener;
    }

    @Override
    public void vRetWifiList(int netType, int connectStatus, int curIndex, int[] authTypes, int[] strengths, String[] ssids) {
        if (mWifiResultListener != null) {
            mWifiResultListener.onWifiResult(netType, connectStatus, curIndex, authTypes, strengths, ssids);
        }
    }

    @Override
    public void vRetSetWifi(int connectStatus, int result) {
        if (mSetWifiListener != null) {
            mSetWifiListener.onSetWifi(connectStatus, result);
        }
    }
}

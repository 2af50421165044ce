// Stand-in for the smart-link demo's UDPHelper: holds the callback handler for device replies. SmartLink
// never creates or starts one, so only the two members it names are here and no socket is opened.
package com.jwkj.smartlinkdemo;

import android.os.Handler;

public class UDPHelper {
    private Handler mHandler;

    public void setCallBack(Handler handler) {
        mHandler = handler;
    }

    public void StopListen() {
        mHandler = null;
    }
}

package com.velnoren.EZ;

import android.app.Application;
import android.content.Intent;

import com.callavex.http.DHSender;
import com.velnoren.gwellui.MainService;
import com.videogo.openapi.EZOpenSDK;

/**
 * The application: sets up the HTTP senders and the 萤石 SDK, then starts MainService, which logs in
 * to the P2P service.
 */
public class EzvizApplication extends Application {
    /** 萤石私有云的接口地址 */
    private static final String EZ_SERVER = "http://api.smartlink.example/ezviz/";

    public static EzvizApplication app;

    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        DHSender.getInstance().initContext(this);
        EZOpenSDK.initLib(this, EZ_SERVER);
        startService(new Intent(this, MainService.class));
    }
}

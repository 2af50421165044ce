/*
 * Process-wide static state shared across the UI: the current user, service host, access token,
 * loading indicator, screen scale factors and a set of TimerParam schedules. setCurrentBaseUI
 * stores a BaseUI together with its Activity and Context, so other code can reach them through the
 * getters without holding a reference. Until it is first called, all three getters return null.
 * Every field except host is static and mutable, so values last for the life of the process and
 * any change is seen everywhere.
 */
package com.velnoren.UI.Share;

import android.app.Activity;
import android.content.Context;

import com.velnoren.MODELS.Users;
import com.velnoren.Task.Base.TimerParam;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.kyloading.KyLoadingBuilder;

public class RunContext
{
    public static Users us = new Users();
    public static final String host = "https://sv.service.example/SocketService.svc/";
    public static String AccessToken;
    public static Boolean sloginMl = false;
    public static KyLoadingBuilder Loding;
    public static boolean isNew = false;
    public static boolean isOpenYS = false;
    public static float widthjs = 1f;
    public static float heightjs = 1f;


    /**
     * Durations are written as products, for example 90 * 1000 = 90000 and 180 * 60 * 1000 =
     * 10800000; what the remaining arguments mean is defined by TimerParam.
     */
    public static TimerParam ktGetTimer = new TimerParam(90 * 1000, -1);
    public static TimerParam ksGetTimer = new TimerParam(500, -1);
    public static TimerParam mainTimer = new TimerParam(400, 0, 1);
    public static TimerParam sbAddTimer = new TimerParam(3000, 3000, 2);
    public static TimerParam zlUpTimer = new TimerParam(2 * 1000, 2000, 3);
    public static TimerParam tqTimer = new TimerParam(180 * 60 * 1000, -1);
    public static TimerParam cityTimer = new TimerParam(10 * 60 * 1000, -1);
    public static TimerParam jcLoginTimer = new TimerParam(3600000, -1);


    private static BaseUI sCurrentBaseUI;

    private static Context sCurrentContext;
    private static Activity sCurrentActivity;

    // Intentionally does nothing.
    public static void ys_login(Activity activity)
    {
    }

    /**
     * baseUI must not be null. Its Activity and Context are captured at this moment and stay as
     * set until the next call, even if that UI closes.
     */
    public static void setCurrentBaseUI(BaseUI baseUI)
    {
        sCurrentBaseUI = baseUI;
        sCurrentActivity = baseUI.getActivity();
        sCurrentContext = baseUI.getContext();

    }


    public static Activity getCurrentActivity()
    {
        return sCurrentActivity;

    }

    public static Context getCurrentContext()
    {
        return sCurrentContext;

    }

    public static BaseUI getCurrentBaseUI()
    {
        return sCurrentBaseUI;

    }
}

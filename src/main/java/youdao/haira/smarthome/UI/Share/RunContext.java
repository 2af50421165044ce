/*
 * Holds app-wide static state shared by the UI: the service base URL, the current user, a new
 * flag, two scale factors, a set of TimerParam settings, and the active BaseUI with its Activity
 * and Context. setCurrentBaseUI replaces those three references together, and the getters return
 * null until it has been called once.
 */
package youdao.haira.smarthome.UI.Share;

import android.app.Activity;
import android.content.Context;

import youdao.haira.smarthome.MODELS.Users;
import youdao.haira.smarthome.Task.Base.TimerParam;
import youdao.haira.smarthome.UI.Base.BaseUI;

public class RunContext {

    public static final String host = "http://service.example/znjjservice/SocketService" +
            ".svc/";

    public static Users us = new Users();

    public static boolean isNew = false;

    private static Activity sCurrentActivity;

    private static Context sCurrentContext;

    private static BaseUI sCurrentBaseUI;

    public static float widthjs = 1;
    public static float heightjs = 1;

    /**
     * 90 * 1000 evaluates to 90000; the products below give 10800000, 600000 and 3600000.
     */
    public static TimerParam ktGetTimer = new TimerParam(90 * 1000, -1);

    //首页
    public static TimerParam mainTimer = new TimerParam(400, 0, 1);

    //晾衣机搜索
    public static TimerParam sbAddTimer = new TimerParam(5000, 0, 1);

    //温度湿度刷新
    public static TimerParam zlUpTimer = new TimerParam(2000, 2000, 3);

    //天气刷新
    public static TimerParam tqTimer = new TimerParam(3 * 60 * 60 * 1000, -1);

    //城市 刷新
    public static TimerParam cityTimer = new TimerParam(10 * 60 * 1000, -1);

    //检测登录
    public static TimerParam jcLoginTimer = new TimerParam(60 * 60 * 1000, -1);

    /**
     * ui must not be null, since its activity and context are read here; setting all three fields
     * in one call keeps the getters consistent with one another.
     */
    public static void setCurrentBaseUI(BaseUI ui) {
        sCurrentBaseUI = ui;
        sCurrentActivity = ui.getActivity();
        sCurrentContext = ui.getContext();
    }

    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }

    public static Context getCurrentContext() {
        return sCurrentContext;
    }

    public static BaseUI getCurrentBaseUI() {
        return sCurrentBaseUI;
    }
}

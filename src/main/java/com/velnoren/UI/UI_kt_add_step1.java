/*
 * Walks a device from its own access point, through configuration on its web admin pages, to
 * registration through TaskSb.addKT once the phone is back on another network. A button click
 * starts doLink, whose LinkTask joins the chuntsuan network. On success doSet runs setTask, which
 * probes the device's web server and then loads the status page into WV_web. From then on, each
 * page that finishes in onPageFinished runs one injected script, in the order status, select,
 * port, wireless, restart, and each script's result loads the next page. The restart step
 * schedules dobind, which runs bindTask with the MAC read from the status page, while flag, count,
 * setcount and isStop, shared by all steps, track the stage, cap retries and carry cancellation.
 */
package com.velnoren.UI;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.kt_wifi;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.Base.TaskRun;
import com.velnoren.Task.Base.UIDelayTask;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.Utils.cmd;

import java.net.HttpURLConnection;
import java.net.URL;

public class UI_kt_add_step1 extends BaseUI {
    public final static int layout = R.layout.kt_add_step1;
    public Button BT_xyb;
    /**
     * The run listener registered in onCreateListener writes args[0] into TV_sm; the string passed
     * to doExecute throughout this class is that status text, while the three-argument form
     * instead runs the given listener after the delay in milliseconds.
     */
    public UIDelayTask mDelayTask;
    public UI_dialog_top top = new UI_dialog_top(this, "设备设置");
    public TextView TV_sm;
    public WebView WV_web;

    /**
     * These page addresses are final fields with literal initialisers, so they are compile-time
     * constants and can serve as case labels in onPageFinished; a page only triggers its step when
     * the loaded URL equals one of them exactly.
     */
    private final String mUrl = "http://10.10.100.254";
    private final String statusUrl = "http://10.10.100.254/status_cn.html";
    private final String selectUrl = "http://10.10.100.254/select_cn.html";
    private final String wirelessUrl = "http://10.10.100.254/wireless_cn.html";
    private final String portUrl = "http://10.10.100.254/port_cn.html";
    private final String restartUrl = "http://10.10.100.254/restart_cn.html";
    /**
     * Target network settings (SSID, pwd, IP) that dowireless writes into the device's station
     * form.
     */
    private kt_wifi mKtWifi;
    /**
     * MAC text read by doStatus or by doNext; it stays empty until the status step succeeds and is
     * later passed to bindTask by dobind.
     */
    private String macStr = "";
    /**
     * The three tasks run in order: LinkTask joins the device network, setTask checks the device's
     * web server, and bindTask registers the device after the phone has left that network.
     */
    public MyTask LinkTask = new MyTask(this);
    MyTask setTask, bindTask;
    /**
     * Set by the 取消 click to break the polling loops in setTask and bindTask and to stop further
     * LinkTask retries; any other click clears it.
     */
    Boolean isStop = false;
    /**
     * flag is the current stage (0 link, 1 set, 2 bind) and drives both the reStart button label
     * and the step a click retries; count caps LinkTask retries and setcount caps setTask retries.
     */
    private int flag = 0, count = 0, setcount = 0;

    public UI_kt_add_step1(BaseUI ui, kt_wifi kt_wifi) {
        super(ui, layout);
        mDelayTask = new UIDelayTask(this);
        mKtWifi = kt_wifi;
        setTask = new MyTask(this);
        bindTask = new MyTask(this);
    }

    /**
     * Factory that creates the screen for the given kt_wifi target and calls show on it before
     * returning it.
     */
    public static UI_kt_add_step1 show(BaseUI ui, kt_wifi kt_wifi) {
        UI_kt_add_step1 step1 = new UI_kt_add_step1(ui, kt_wifi);
        step1.show();
        return step1;
    }

    @Override
    protected void onInitTask() {
        // Background part of the bind step: waits until the phone is off the device network, then
        // registers args[0], the MAC, through TaskSb.addKT.
        bindTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... args) {
                kt_wifi wi = cmd.getWifi(getContext());
                int i = 1;
                // Busy-polls the current Wi-Fi up to 200000 times while the SSID is null or still
                // chuntsuan, and isStop ends the loop early; registration is still attempted when
                // the limit is reached.
                while ((wi.SSID == null || wi.SSID.equals("chuntsuan")) && i <= 200000 && !isStop) {
                    wi = cmd.getWifi(getContext());
                    i++;
                }
                try {
                    // Extra 2 s pause after the network change before the request; an interruption
                    // is ignored.
                    Thread.sleep(2000);
                } catch (Exception e) {
                }
                // The status text appears only when a different network was actually reached.
                if (wi.SSID != null && !wi.SSID.equals("chuntsuan")) {
                    mDelayTask.doExecute(1000, "正在绑定设备");
                }
                return TaskSb.addKT(args[0].toString());
            }
        });
        bindTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // A successful task yields an int code: 0 failed, 1 bound, 2 panel missing, 3
                // bound by someone else. Only code 1 leaves the screen, through doReturn(1); the
                // other codes and a failed task call reStart, so the button reads 重试绑定 because
                // flag is 2. A code outside 0..3 matches no case and leaves the label as 取消.
                if (TaskHelper.isTaskOK(param, false)) {
                    int aa = (int) param.result;
                    switch (aa) {
                        case 0:
                            mDelayTask.doExecute(1000, "绑定失败");
                            reStart(true);
                            break;
                        case 1:
                            mDelayTask.doExecute(1000, "绑定成功");
                            doReturn(1);
                            break;
                        case 2:
                            mDelayTask.doExecute(1000, "面板不存在");
                            reStart(true);
                            break;
                        case 3:
                            mDelayTask.doExecute(1000, "面板已被他人绑定");
                            reStart(true);
                            break;
                    }
                } else {
                    mDelayTask.doExecute(1000, "连接服务器错误");
                    reStart(true);
                }
            }
        });
        // Background part of the set step: waits for the device network, then checks that the
        // device's web server answers.
        setTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {

            @Override
            public TaskParam onBefore(Object... args) {
                TaskParam param = new TaskParam();
                kt_wifi wi = cmd.getWifi(getContext());
                int count = 0;
                // Polls at most 60001 times until the phone is on chuntsuan or isStop is set; this
                // count is a local that shadows the field count.
                while ((wi.SSID == null || !wi.SSID.equals("chuntsuan")) && count <= 60000 && !isStop) {
                    wi = cmd.getWifi(getContext());
                    count++;
                }
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                }
                try {
                    // Sends a GET to the device's web root with a fixed Basic Authorization header
                    // and a 5 s connect timeout. Only opening the input stream counts as success,
                    // and the stream is closed and the connection dropped either way. Any
                    // exception, including the IOException getInputStream throws for an HTTP error
                    // status, yields result false with err set.
                    URL url = new URL(mUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Authorization", "Basic YWRtaW46YWRtaW4=");
                    try {
                        conn.getInputStream().close();
                    } finally {
                        conn.disconnect();
                    }
                    param.result = true;
                } catch (Exception e) {
                    param.result = false;
                    param.err = "连接设备错误";
                }
                return param;
            }
        });
        setTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // A true result starts the page chain by loading the status page, and
                // onPageFinished drives every later step.
                if (TaskHelper.isTaskOK(param, false)) {
                    boolean aa = (boolean) param.result;
                    if (aa) {
                        WV_web.loadUrl(statusUrl);
                    }
                } else {
                    // On failure the link step is retried after 3 s. setcount is incremented
                    // before the check, so five retries run and the sixth failure calls reStart.
                    // doLink does not reset setcount; only a click while flag is 1 does, so
                    // failures accumulate across these retries.
                    mDelayTask.doExecute(1000, "连接设备错误");
                    setcount++;
                    if (setcount <= 5) {
                        mDelayTask.doExecute(3000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                doLink();
                            }
                        });
                    } else {
                        reStart(true);
                    }
                }
            }
        });
        LinkTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... args) {
                // Joins the device network only when the phone is not already on it; otherwise it
                // reports OK without touching Wi-Fi. Failure states are shown as messages here,
                // before the after-listener runs.
                kt_wifi wifi = cmd.getWifi(getContext());
                cmd.WifiState wis = cmd.WifiState.OK;
                if (wifi.SSID == null || !wifi.SSID.equals("chuntsuan")) {
                    wis = cmd.openWifi(getContext(), "chuntsuan", "chuntsuan");
                    if (wis == cmd.WifiState.Faile) {
                        mDelayTask.doExecute(1000, "打开失败");
                    } else if (wis == cmd.WifiState.noArea) {
                        mDelayTask.doExecute(1000, "设备不在范围内");
                    }
                }
                TaskParam param = new TaskParam();
                param.result = wis;
                return param;
            }
        });
        LinkTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                cmd.WifiState wifiState = (cmd.WifiState) param.result;
                if (wifiState == cmd.WifiState.OK) {
                    doSet();
                } else {
                    // Retries the join 5 s later. The check comes before the increment, so with
                    // count reset to 0 by doLink up to 11 retries run before reStart, and a 取消
                    // click setting isStop ends the chain at the next failure.
                    if (count <= 10 && !isStop) {
                        count++;
                        BT_xyb.setText("取消");
                        mDelayTask.doExecute(1000, "尝试重新连接");
                        mDelayTask.doExecute(5000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                LinkTask.Execute();
                            }
                        });
                    } else {
                        reStart(true);
                    }
                }
            }
        });
    }

    /**
     * Returns the screen to an idle state after a failure or a cancel. With start true and the
     * phone on chuntsuan or without an SSID, it asks cmd to restart Wi-Fi after 3 s so the phone
     * can leave the device network. The button is then re-enabled and relabelled for the stage in
     * flag, so its next click retries that stage instead of cancelling.
     */
    public void reStart(Boolean start) {
        if (start) {
            kt_wifi wi = cmd.getWifi(getContext());
            if (wi.SSID == null || wi.SSID.equals("chuntsuan")) {
                mDelayTask.doExecute(3000, null, new TaskRun.OnRunListener() {
                    @Override
                    public void onRun(Object... args) {
                        cmd.reStartWifi(getContext());
                    }
                });
            }
        }
        BT_xyb.setEnabled(true);
        switch (flag) {
            case 0:
                BT_xyb.setText("重试连接设备");
                break;
            case 1:
                BT_xyb.setText("重试设置");
                break;
            case 2:
                BT_xyb.setText("重试绑定");
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void doRestart() {
        String fun = "function doRestart(){";
        fun += "document.all.form_restart.submit();";
        fun += "return 1;}";
        // evaluateJavascript exists from API 19 and hands back the script result JSON-encoded, so
        // the number 1 arrives as "1". Older versions run the script as a javascript: URL, and the
        // result comes back through AndroidFunction.doNext.
        if (Build.VERSION.SDK_INT >= 19) {
            WV_web.evaluateJavascript(fun + "doRestart();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (value.toString().equals("1")) {
                        // The 40 s wait gives the device time to reboot with its new settings
                        // before dobind moves the phone off its network and registers it.
                        mDelayTask.doExecute(40000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                dobind();
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "重启失败");
                        reStart(true);
                    }
                }
            });
        } else {
            WV_web.loadUrl("javascript:" + fun + "window.AndroidFunction.doNext('doRestart',doRestart());");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void doPort() {
        String fun = "function doPort(){";
        // Selects option index 1 of the protocol list, enables the address field, fills it with a
        // fixed server address and calls the page's own net_setting_apply. The closing brace is
        // added per branch so the body can be followed either by a direct call or by the doNext
        // call.
        fun += "document.all.net_setting_pro_sel.options[1].selected=true;";
        fun += "document.all.net_setting_ip.disabled=false;document.all.net_setting_ip.value='203.0.113.10';";
        fun += "net_setting_apply();";
        fun += "return 1;";
        if (Build.VERSION.SDK_INT >= 19) {
            WV_web.evaluateJavascript(fun + "}doPort();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (value.toString().equals("1")) {
                        mDelayTask.doExecute(1000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                WV_web.loadUrl(wirelessUrl);
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "设置端口失败");
                        reStart(true);
                    }
                }
            });
        } else {
            WV_web.loadUrl("javascript:" + fun + "}window.AndroidFunction.doNext('doPort',doPort());");
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped, because in the reverse order the
        // backslash added before each quote would be doubled again. For example, it's becomes
        // it\'s and a\b becomes a\\b. A null value stays null, and concatenation then writes the
        // text null into the script.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void dowireless() {
        String fun = "function dowireless(){";
        // SSID and password are escaped so that a quote inside them cannot end the string literal
        // in the generated script.
        fun += "document.all.sta_setting_ssid.value='" + escapeJs(mKtWifi.SSID) + "';";
        fun += "document.all.sta_setting_wpakey.value='" + escapeJs(mKtWifi.pwd) + "';";
        String ip = mKtWifi.IP;
        if (TextUtils.isEmpty(ip) || ip.equals("0.0.0.0")) {
            fun += "document.all.wan_setting_dhcp.options[0].selected=true;";
        } else {
            int index = ip.lastIndexOf(".");
            String ipend = ip.substring(0, index) + ".1";
            fun += "document.all.wan_setting_dhcp.options[1].selected=true;";
            fun += "document.all.wan_setting_ip.value='" + mKtWifi.IP + "';";
            fun += "document.all.wan_setting_msk.value='255.255.255.0';";
            fun += "document.all.wan_setting_gw.value='" + ipend + "';";
        }
        // sta_form_apply is the page's own apply function, and return 1 tells the callback the
        // step succeeded.
        fun += "sta_form_apply();";
        fun += "return 1;";
        if (Build.VERSION.SDK_INT >= 19) {
            WV_web.evaluateJavascript(fun + "}dowireless();", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (value.toString().equals("1")) {
                        mDelayTask.doExecute(1000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                WV_web.loadUrl(restartUrl);
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "设置STA失败");
                        reStart(true);
                    }
                }
            });
        } else {
            WV_web.loadUrl("javascript:" + fun + "}window.AndroidFunction.doNext('dowireless',dowireless());");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void doSelect() {
        // Picks option index 2 of the wifi_mode list and submits form_wmode; the two branches
        // build the same function and differ only in how the result returns.
        if (Build.VERSION.SDK_INT >= 19) {
            String fun = "function doSelect(){";
            fun += "document.all.wifi_mode.options[2].selected=true;";
            fun += "document.all.form_wmode.submit();";
            fun += "return 1;}doSelect();";
            WV_web.evaluateJavascript(fun, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    if (value.toString().equals("1")) {
                        mDelayTask.doExecute(1000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                WV_web.loadUrl(portUrl);
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "设置模式失败");
                        reStart(true);
                    }
                }
            });
        } else {
            String fun = "function doSelect(){";
            fun += "document.all.wifi_mode.options[2].selected=true;";
            fun += "document.all.form_wmode.submit();";
            fun += "return 1;}";
            WV_web.loadUrl("javascript:" + fun + "window.AndroidFunction.doNext('doSelect',doSelect());");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void doStatus() {
        if (Build.VERSION.SDK_INT >= 19) {
            String fun = "function doStatus(){";
            // Reads the text of the cover_sta_mac element as the MAC. The JSON encoding wraps it
            // in quotes, which are stripped, and a script that yields no value arrives as null, so
            // both an empty string and "null" count as failure.
            fun += "return document.getElementById('cover_sta_mac').innerText;";
            fun += "}doStatus();";
            WV_web.evaluateJavascript(fun, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    macStr = value;
                    macStr = macStr.replace("\"", "");
                    if (!TextUtils.isEmpty(macStr) && !macStr.equals("null")) {
                        mDelayTask.doExecute(1000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                // With a MAC in macStr, the chain moves on to the select page.
                                WV_web.loadUrl(selectUrl);
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "获取mac失败");
                        reStart(true);
                    }
                }
            });
        } else {
            String fun = "function doStatus(){";
            fun += "return document.getElementById('cover_sta_mac').innerText;}";
            WV_web.loadUrl("javascript:" + fun + "window.AndroidFunction.doNext('doStatus',doStatus());");
        }
    }

    @Override
    public void onCreateListener() {
        WV_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each requested link inside WV_web rather than handing it elsewhere, so the
                // pages stay where onPageFinished can see them.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dispatches on the exact finished URL, and each case shows a status before
                // running its step; any other URL falls through with no step.
                switch (url) {
                    case restartUrl:
                        mDelayTask.doExecute(1000, "正在重启设备");
                        doRestart();
                        break;
                    case portUrl:
                        mDelayTask.doExecute(1000, "正在设置端口");
                        doPort();
                        break;
                    case wirelessUrl:
                        mDelayTask.doExecute(1000, "正在设置STA...");
                        dowireless();
                        break;
                    case selectUrl:
                        mDelayTask.doExecute(1000, "正在设置模式...");
                        doSelect();
                        break;
                    case statusUrl:
                        mDelayTask.doExecute(1000, "正在获取mac...");
                        doStatus();
                        break;
                }
                super.onPageFinished(view, url);
            }
        });
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as state: doLink, doSet, dobind and LinkTask retries set it to
                // 取消, so a click then cancels through isStop and reStart, while any other label
                // retries the stage in flag.
                if (BT_xyb.getText().toString().equals("取消")) {
                    isStop = true;
                    reStart(true);
                } else {
                    isStop = false;
                    switch (flag) {
                        case 0:
                            doLink();
                            break;
                        case 1:
                            // Retrying setup resets setTask's retry budget. If the phone is not on
                            // chuntsuan it rejoins through doLink after 3 s, which also sets flag
                            // back to 0.
                            setcount = 0;
                            kt_wifi wi = cmd.getWifi(getContext());
                            if (wi.SSID == null || !wi.SSID.equals("chuntsuan")) {
                                mDelayTask.doExecute(3000, null, new TaskRun.OnRunListener() {
                                    @Override
                                    public void onRun(Object... args) {
                                        doLink();
                                    }
                                });
                            } else {
                                doSet();
                            }
                            break;
                        case 2:
                            dobind();
                            break;
                    }
                }
            }
        });
        mDelayTask.setOnRunTask(new TaskRun.OnRunListener() {
            @Override
            public void onRun(Object... args) {
                // args[0] must be non-null whenever this default listener runs.
                TV_sm.setText(args[0].toString());
            }
        });
    }

    /**
     * Start of the chain: resets the LinkTask retry count and the stage before joining.
     */
    private void doLink() {
        count = 0;
        flag = 0;
        BT_xyb.setText("取消");
        TV_sm.setText("连接设备中...");
        TV_sm.setVisibility(View.VISIBLE);
        LinkTask.Execute();
    }

    public void dobind() {
        // Stage 2: a phone still on chuntsuan or without an SSID gets a Wi-Fi restart through cmd,
        // and then bindTask waits for the switch before registering macStr.
        flag = 2;
        BT_xyb.setText("取消");
        mDelayTask.doExecute(1000, "重新连接网络");
        TV_sm.setVisibility(View.VISIBLE);
        kt_wifi wi = cmd.getWifi(getContext());
        if (wi.SSID == null || wi.SSID.equals("chuntsuan")) {
            cmd.reStartWifi(getContext());//重连家里网络
        }
        bindTask.Execute(macStr);
    }

    public void doSet() {
        // Stage 1: runs setTask, whose after-listener either loads the status page or falls back
        // to doLink.
        flag = 1;
        BT_xyb.setText("取消");
        mDelayTask.doExecute(1000, "进行设置中...");
        TV_sm.setVisibility(View.VISIBLE);
        setTask.Execute();
    }

    @Override
    public void onStart() {
        // TV_sm stays hidden until a step makes it visible.
        TV_sm.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(View view) {
        BT_xyb = (Button) view.findViewById(R.id.xyb);
        TV_sm = (TextView) view.findViewById(R.id.txtsm);
        WV_web = (WebView) view.findViewById(R.id.wv_web);
    }

    @Override
    protected void onDefault() {
        Dialog_full fu = new Dialog_full(this);
        WebSettings settings = WV_web.getSettings();
        // JavaScript is needed both for evaluateJavascript and for javascript: URLs, and the
        // interface name AndroidFunction is the one the older-API scripts call.
        settings.setJavaScriptEnabled(true);
        JavaScriptInterface jsi = new JavaScriptInterface();
        WV_web.addJavascriptInterface(jsi, "AndroidFunction");
    }

    public class JavaScriptInterface {
        Handler myhandle = new Handler();

        JavaScriptInterface() {

        }

        private void postReStart() {
            myhandle.post(new Runnable() {
                @Override
                public void run() {
                    reStart(true);
                }
            });
        }

        @JavascriptInterface
        public void doNext(String fun, String value) {
            switch (fun) {
                case "doStatus":
                    // Quotes are stripped as on the evaluateJavascript path; an empty result fails
                    // the step.
                    macStr = value;
                    macStr = macStr.replace("\"", "");
                    if (!TextUtils.isEmpty(macStr)) {
                        mDelayTask.doExecute(1000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                myhandle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WV_web.loadUrl(selectUrl);
                                    }
                                });
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "获取mac失败");
                        postReStart();
                    }
                    break;
                case "doSelect":
                    // This case and the ones after it match their evaluateJavascript callbacks:
                    // "1" schedules the next page 1 s later on myhandle, and anything else shows a
                    // message and posts reStart.
                    if (value.toString().equals("1")) {
                        mDelayTask.doExecute(1000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                myhandle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WV_web.loadUrl(portUrl);
                                    }
                                });
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "设置模式失败");
                        postReStart();
                    }
                    break;
                case "doPort":
                    if (value.toString().equals("1")) {
                        mDelayTask.doExecute(1000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                myhandle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WV_web.loadUrl(wirelessUrl);
                                    }
                                });
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "设置端口失败");
                        postReStart();
                    }
                    break;
                case "dowireless":
                    if (value.toString().equals("1")) {
                        mDelayTask.doExecute(1000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                myhandle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        WV_web.loadUrl(restartUrl);
                                    }
                                });
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "设置STA失败");
                        postReStart();
                    }
                    break;
                case "doRestart":
                    if (value.toString().equals("1")) {
                        // Uses the same 40 s reboot wait as doRestart, and then dobind runs
                        // through myhandle.
                        mDelayTask.doExecute(40000, null, new TaskRun.OnRunListener() {
                            @Override
                            public void onRun(Object... args) {
                                myhandle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dobind();
                                    }
                                });
                            }
                        });
                    } else {
                        mDelayTask.doExecute(1000, "重启失败");
                        postReStart();
                    }
                    break;
            }
        }
    }
}

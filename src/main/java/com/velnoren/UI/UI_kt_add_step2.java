/*
 * Configures a networked device step by step by driving its built-in web admin pages inside a
 * WebView. onStart runs mTask, whose background step sends a GET with a Basic Authorization header
 * to the device root; only if that succeeds does the WebView load the status page. Each finished
 * page is dispatched by its exact URL to a handler that injects JavaScript and, when the script
 * returns 1, loads the next page. The chain runs status, then select, then wireless, then restart;
 * the port handler also leads to restart whenever its page is loaded. The handlers share WV_web,
 * mKtWifi and macStr, and rely on onDefault having switched JavaScript on.
 */
package com.velnoren.UI;

import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.kt_wifi;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;

import java.net.HttpURLConnection;
import java.net.URL;

public class UI_kt_add_step2 extends BaseUI {
    public static final int layout = R.layout.kt_add_step2;

    public WebView WV_web;
    /**
     * Base of every page URL. All six strings stay final with constant initializers because the
     * page URLs are used as switch case labels in onPageFinished.
     */
    private final String mUrl = "http://192.168.18.95";
    private final String statusUrl = mUrl + "/status_cn.html";
    private final String selectUrl = mUrl + "/select_cn.html";
    private final String wirelessUrl = mUrl + "/wireless_cn.html";
    private final String portUrl = mUrl + "/port_cn.html";
    private final String restartUrl = mUrl + "/restart_cn.html";

    private kt_wifi mKtWifi;

    /**
     * ktWifi supplies the SSID, key and optional IP that dowireless writes into the device form,
     * so it must not be null once that page loads.
     */
    public UI_kt_add_step2(BaseUI ui, kt_wifi ktWifi) {
        super(ui, layout);
        mKtWifi = ktWifi;
    }

    @Override
    protected void onInitTask() {
        // Runs in the background before any page loads. The device must answer a GET within the
        // 5000 ms connect and read timeouts, otherwise result is false and the WebView is never
        // pointed at it.
        mTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                TaskParam param = new TaskParam();
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(mUrl).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestMethod("GET");
                    // Sends a fixed Basic credential on the probe request only.
                    connection.setRequestProperty("Authorization","Basic YWRtaW46YWRtaW4=");
                    // Opening the stream performs the request. HttpURLConnection throws for error
                    // statuses such as 401, so a rejected credential counts as a failure like a
                    // timeout does.
                    connection.getInputStream().close();
                    param.result = true;
                } catch (Exception e) {
                    param.result = false;
                    param.err = "连接设备错误";
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return param;
            }
        });

        mTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // On failure nothing is loaded, so the WebView stays empty and no later step runs.
                if (TaskHelper.isTaskOK(param, true)) {
                    if ((Boolean) param.result) {
                        WV_web.loadUrl(statusUrl);
                    }
                }
            }
        });
    }

    public static UI_kt_add_step2 show(BaseUI ui, kt_wifi ktWifi) {
        UI_kt_add_step2 UI = new UI_kt_add_step2(ui, ktWifi);
        UI.show();
        return UI;
    }

    @Override
    public void onCreateListener() {
        WV_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this WebView and returns true, so each navigation still
                // reaches onPageFinished below.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // String switch compares with equals, so only exact URLs match. A URL with a query
                // string or another path, such as a page reached after a form submit, falls
                // through and does nothing.
                switch (url) {
                    case statusUrl:
                        doStatus();
                        break;
                    case selectUrl:
                        doSelect();
                        break;
                    case wirelessUrl:
                        dowireless();
                        break;
                    case portUrl:
                        doPort();
                        break;
                    case restartUrl:
                        doRestart();
                        break;

                }
            }
        });
    }

    /**
     * Last step of the chain: submits the restart form, and the callback loads no further page.
     */
    private void doRestart() {
        String script = "function aa(){";
        script += "document.all.form_restart.submit();";
        script += "return 1;}";
        // evaluateJavascript hands back the result JSON-encoded, so a returned number 1 arrives as
        // the string "1". If the script throws, the value is "null" and the chain stops.
        WV_web.evaluateJavascript(script + "aa();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value.toString().equals("1")) {
                }
            }
        });
    }

    /**
     * Holds the raw JSON-encoded MAC text from the status page, quotes included.
     */
    private String macStr = "";

    /**
     * Picks the second protocol option, sets the IP field and calls the page's own apply function,
     * then moves to the restart page.
     */
    private void doPort() {
        String script = "function aa(){";
        script += "document.all.net_setting_pro_sel.options[1].selected=true;";
        // Enabled first because disabled form controls are not submitted with the form.
        script += "document.all.net_setting_ip.disabled=false;";
        script += "document.all.net_setting_ip.value='203.0.113.10';";
        script += "net_setting_apply();";
        script += "return 1;}";
        WV_web.evaluateJavascript(script + "aa();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value.toString().equals("1")) {
                    try {
                        // Pauses 200 ms so the submit started by the script is not cut off at once
                        // by the next load. An interrupted sleep is ignored and the load still
                        // happens.
                        Thread.sleep(200);
                    } catch (Exception ex) {
                    }
                    WV_web.loadUrl(restartUrl);
                }
            }
        });
    }

    // Escapes a value for use inside a single-quoted JavaScript string
    private static String jsEscape(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again; for example a'b becomes a\'b. A null value becomes the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Fills the station SSID and key from mKtWifi and, when an IP is known, a static WAN setup,
     * then submits and moves to the restart page.
     */
    private void dowireless() {
        String script = "function aa(){";
        //外网
        script += "document.all.sta_setting_ssid.value='" + jsEscape(mKtWifi.SSID) + "';";
        script += "document.all.sta_setting_wpakey.value='" + jsEscape(mKtWifi.pwd) + "';";
        if (!TextUtils.isEmpty(mKtWifi.IP) && !mKtWifi.IP.equals("0.0.0.0")) {
            String ip = mKtWifi.IP;
            String gw = "";
            // The gateway replaces the last octet with 1: a.b.c.d gives a.b.c.1. An IP without a
            // dot makes lastIndexOf return -1, and substring then throws.
            int aa = mKtWifi.IP.lastIndexOf(".");
            gw = mKtWifi.IP.substring(0, aa) + ".1";

            script += "document.all.wan_setting_dhcp.options[1].selected=true;";
            script += "document.all.wan_setting_ip.value='" + ip + "';";
            // The fixed /24 mask matches the gateway guess, which keeps the first three octets.
            script += "document.all.wan_setting_msk.value='255.255.255.0';";
            script += "document.all.wan_setting_gw.value='" + gw + "';";

        }
        script += "document.all.form_sta_setting.submit();";
        script += "return 1;}";
        WV_web.evaluateJavascript(script + "aa();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value.toString().equals("1")) {
                    try {
                        Thread.sleep(200);
                    } catch (Exception ex) {
                    }
                    WV_web.loadUrl(restartUrl);
                }
            }
        });
    }

    /**
     * Chooses the third wifi_mode option (index 2), submits the form, then moves to the wireless
     * page.
     */
    private void doSelect() {
        String script = "function aa(){";
        script += "document.all.wifi_mode.options[2].selected=true;";
        script += "document.all.form_wmode.submit();";
        script += "return 1;}";
        WV_web.evaluateJavascript(script + "aa();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (value.toString().equals("1")) {
                    try {
                        Thread.sleep(200);
                    } catch (Exception ex) {
                    }
                    WV_web.loadUrl(wirelessUrl);
                }
            }
        });
    }

    /**
     * Reads the MAC text shown on the status page, as a check that the page really loaded.
     */
    private void doStatus() {
        String script = "function aa(){";
        script += "return document.getElementById('cover_sta_mac').innerText;";
        script += "}";

        WV_web.evaluateJavascript(script + "aa();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                macStr = value;
                // A missing element makes the script throw, giving "null", and empty text arrives
                // as two quote characters. Only a non-empty MAC moves on to the select page.
                if (!TextUtils.isEmpty(macStr) && !"null".equals(macStr) && !"\"\"".equals(macStr))
                    WV_web.loadUrl(selectUrl);
            }
        });
    }

    @Override
    public void onStart() {
        // Starts the reachability probe, which begins the whole page chain.
        mTask.Execute();
    }

    @Override
    public void onCreate(View v) {
        // Every handler above uses WV_web, so it must be bound here before any page loads.
        WV_web = (WebView) v.findViewById(R.id.wv_web);
    }

    @Override
    protected void onDefault() {
        Dialog_full dialog = new Dialog_full(this);
        WebSettings webSettings = WV_web.getSettings();
        // Needed both for the injected scripts and for the page functions they call, such as
        // net_setting_apply.
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * Configured in onInitTask and run once from onStart.
     */
    MyTask mTask = new MyTask(this);
}

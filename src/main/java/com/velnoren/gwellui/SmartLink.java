/*
 * Connects a device to the phone's current Wi-Fi network through P2PHandler. A connectivity
 * broadcast keeps ssid and the 5 GHz and encryption flags in step with the phone's connection.
 * Pressing send checks those values, then asks the device, identified by callID and the encrypted
 * DevPwd, for the networks it can see. The reply arrives in onWifiResult, which sends the
 * credentials only if the device lists the same ssid, and onSetWifi reports the outcome, closing
 * with RESULT_OK on success. Listener callbacks reach the widgets only through the two Handlers.
 */
package com.velnoren.gwellui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jwkj.smartlinkdemo.UDPHelper;
import com.mediatek.elian.ElianNative;
import com.velnoren.R;
import com.p2p.core.P2PHandler;

import java.util.Arrays;
import java.util.List;

public class SmartLink extends AppCompatActivity implements View.OnClickListener{
    Button bt_send;
    Button bt_stop;
    private Context context;
    ElianNative elain;
    EditText et_pwd;
    private byte mAuthMode;
    public UDPHelper mHelper;
    TextView tx_receive;
    TextView tx_wifiName;
    WifiManager wifiManager;
    String ssid;
    String pwd = "";
    String DevPwd="<device-password>";
    /**
     * Set by regFilter and cleared in onDestroy, so the receiver is unregistered only after it has
     * been registered.
     */
    boolean isRegFilter = false;
    /**
     * Both flags are recomputed by currenWifi on each connectivity broadcast and read by the send
     * button.
     */
    boolean is5GWifi = false;
    boolean isWifiEncrypt = false;
    /**
     * True from a send until stop or destroy; the stop button does nothing while it is false.
     */
    boolean isSend = false;
    /**
     * Replaced in onCreate by the devID extra, which is null when the launching intent lacks it.
     */
    private String callID="3540757";
    private byte AuthModeAutoSwitch = 2;
    private byte AuthModeOpen = 0;
    private byte AuthModeShared = 1;
    private byte AuthModeWPA = 3;
    private byte AuthModeWPA1PSKWPA2PSK = 9;
    private byte AuthModeWPA1WPA2 = 8;
    private byte AuthModeWPA2 = 6;
    private byte AuthModeWPA2PSK = 7;
    private byte AuthModeWPANone = 5;
    private byte AuthModeWPAPSK = 4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartlink);
        context = this;
        callID=this.getIntent().getStringExtra("devID");
        initListen();
        // initUI must run before regFilter because the receiver's callback writes tx_wifiName; the
        // listeners only post through the Handlers, so they need no views yet.
        initUI();
        regFilter();
    }
    private void setEnable(Boolean b){
        et_pwd.setEnabled(b);
        bt_send.setEnabled(b);
    }
    private void setText(Boolean obj){
        // Posts the flag to handler1 so setEnable runs on the thread that created the handler, the
        // activity's thread, whatever thread the caller is on.
        Message msg=new Message();
        msg.obj=obj;
        handler1.sendMessage(msg);
    }
    private void setStr(String obj){
        Message msg=new Message();
        msg.obj=obj;
        handler.sendMessage(msg);
    }
    /**
     * Appends the text of each posted object to the log view; obj must be non-null or toString
     * throws.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            tx_receive.append(msg.obj.toString());
        }
    };
    private Handler handler1=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            setEnable((Boolean) msg.obj);
        }
    };

    public void initListen() {
        MainService.settingListener.setOnWifiResultListener(new SettingListener.onWifiResultListener() {
            @Override
            public void onWifiResult(int netType, int connectStatus, int curIndex, int[] authTypes, int[] strengths, String[] ssids) {
                try {
                    setStr("设备连接成功\n");
                    if (ssids==null||ssids.length==0){
                        setStr("设备接收不到任何wifi信号\n");
                        setText(true);
                        return;
                    }
                    // ssids and authTypes are read as parallel arrays, so the position of the
                    // phone's ssid picks its auth type; for example, ssids {A, B} with ssid B
                    // gives i=1 and uses authTypes[1].
                    int i = Arrays.asList(ssids).indexOf(ssid);
                    if (i==-1){
                        setStr("设备接收不到此信号\n");
                        // The device cannot see the phone's network, so the inputs are re-enabled
                        // for another try.
                        setText(true);
                    }else {
                        // Sets net type 1 before sending the network name, its auth type and the
                        // password read when send was pressed.
                        P2PHandler.getInstance().setNetType(callID,
                                P2PHandler.getInstance().EntryPassword(DevPwd),
                                1);

                        P2PHandler.getInstance().setWifi(callID,
                                P2PHandler.getInstance().EntryPassword(DevPwd),
                                authTypes[i], ssid,pwd);
                    }
                }
                catch (Exception e){
                    setStr(e.toString());
                }
            }
        });
        MainService.settingListener.setWifiListener(new SettingListener.onSetWifiListener() {
            @Override
            public void onSetWifi(int connectStatus, int wifiType) {
                try {
                    setStr("设备设置中\n");
                    // 9997 means success: the intent goes back to the caller and the activity
                    // finishes, but the later checks still run and setText(true) is still posted.
                    if (wifiType==9997) {
                        setResult(RESULT_OK, getIntent());  //初始化成功，设置返回参数
                        setStr("配网成功\n");
                        finish();
                    }
                    if(wifiType==9998) {
                        setStr("网络错误\n");
                    }
                    if(wifiType==9999) {
                        setStr("密码错误\n");
                    }
                    // Re-enables the inputs after any outcome, including codes other than the
                    // three checked.
                    setText(true);
                }
                catch (Exception e){
                    setStr(e.toString());
                }
            }
        });
    }
    public void initUI(){
        tx_wifiName= (TextView) findViewById(R.id.tx_wifiName);
        tx_receive= (TextView) findViewById(R.id.tx_receive);
        et_pwd=(EditText)findViewById(R.id.et_pwd);
        bt_send=(Button)findViewById(R.id.bt_send);
        bt_stop=(Button)findViewById(R.id.bt_stop);
        bt_send.setOnClickListener(this);
        bt_stop.setOnClickListener(this);
    }
    public void regFilter() {
        IntentFilter intentFilter = new IntentFilter ();
        //注册广播接收者需要的广播活动即wifi连接信号
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(br, intentFilter);
        isRegFilter = true;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_send:
                // Kept in pwd for onWifiResult, which sends it only after the device answers.
                pwd = et_pwd.getText().toString().trim();
                // Needs a live Wi-Fi connection and a usable ssid from currenWifi; ssid is null or
                // empty before the first broadcast and empty when Wi-Fi is off.
                if (isWifiConnected()&& ssid!=null && !ssid.equals("")&&!ssid.equals("<unknown ssid>")){//是否进行wifi连接并且已获取到SSID
                    // 5 GHz networks are refused before anything is sent to the device.
                    if (is5GWifi){
                        Toast.makeText(context, "设备不支持5G网络", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!isWifiEncrypt  && TextUtils.isEmpty(pwd)){
                        Toast.makeText(context, "请输入WiFi密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The inputs stay disabled until a listener posts setText(true) or stop is
                    // pressed.
                    et_pwd.setEnabled(false);
                    bt_send.setEnabled(false);
                    // Only requests the device's Wi-Fi list; the credentials are sent later from
                    // onWifiResult.
                    sendWifi();
                    isSend=true;
                    tx_receive.append("配网中请稍等\n");
                }else {
                    Toast.makeText(context, "请先将手机连接到WiFi", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_stop:
                if (!isSend)
                    return;
                try {
                    // Any exception is shown in the log, and the inputs are re-enabled either way.
                    P2PHandler.getInstance().reject();
                }
                catch (Exception e){
                    tx_receive.append(e.toString());
                }
                et_pwd.setEnabled(true);
                bt_send.setEnabled(true);
                tx_receive.append("取消设置\n");
                isSend=false;
                break;
        }
    }
    private void sendWifi(){
        try {
            P2PHandler.getInstance().getWifiList(callID,
                    P2PHandler.getInstance().EntryPassword(DevPwd));
        }
        catch (Exception e){
            tx_receive.append(e.toString());
        }
    }
    /**
     * Refreshes ssid and the two network flags from the current connection and the scan list. With
     * no connection, ssid becomes empty and the label asks the user to connect; the other early
     * returns keep the previous flags and label.
     */
    public void currenWifi() {
        WifiInfo info = getConnectWifiInfo();
        if(info==null){
            ssid="";
            tx_wifiName.setText("请先连接wifi");
            return;
        }
        ssid = info.getSSID();

        if (ssid==null) {
            return;
        }
        if (ssid.equals("")) {
            return;
        }

        if (ssid.length() > 0) {
            // getSSID wraps a named network in double quotes, which are cut off here: "Home"
            // becomes Home.
            if (ssid.charAt(0) == '"')
                ssid = ssid.substring(1, ssid.length() - 1);
        }
        else {
            return;
        }
        // These are placeholders reported when the name is not available, so the label is left
        // unchanged.
        if (ssid.equals("<unknown ssid>")|| ssid.equals("0x")) {
            return;
        }
        // A network the scan does not show counts as an encrypted 2.4G one.
        is5GWifi = false;
        isWifiEncrypt = false;
        // When several scan entries share the name, the last match decides both flags.
        for (ScanResult result : getLists(context)) {
            if (ssid.equals(result.SSID)) {
                is5GWifi = is5GWifi(result.frequency);
                isWifiEncrypt = isWifiEncrypt(result);
            }
        }
        tx_wifiName.setText(ssid);
    }
    public boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWiFiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mWiFiNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Returns null when Wi-Fi is not connected or the service is unavailable; currenWifi treats
     * null as no connection.
     */
    public WifiInfo getConnectWifiInfo(){
        if (!isWifiConnected())
            return null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null)
            return null;
        return wifiManager.getConnectionInfo();
    }
    public List<ScanResult> getLists(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // startScan only requests a new scan; getScanResults returns the latest results the system
        // already holds, so the list can be stale.
        wifiManager.startScan();
        return wifiManager.getScanResults();
    }
    /**
     * Tests the first digit of the frequency in MHz: 5180 gives true, 2437 gives false, and 0 or a
     * negative value gives false.
     */
    public static boolean is5GWifi(int frequency) {
        String item = String.valueOf(frequency);
        if (item.length() > 0) {
            if (item.charAt(0) != '5') {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    // true when the network advertises neither WEP nor WPA
    public static boolean isWifiEncrypt(ScanResult result) {
        // capabilities is matched case-insensitively; for example, [WPA2-PSK-CCMP][ESS] contains
        // wpa, so the result is false.
        return (result.capabilities.toLowerCase().indexOf("wep") == -1
                && result.capabilities.toLowerCase().indexOf("wpa") == -1);
    }
    /**
     * Runs on the activity's main thread, so currenWifi can write the label directly.
     */
    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                currenWifi();
            }
        }
    };



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isSend)
            stopSendWifi();
        // Checking the flag avoids unregistering a receiver that was never registered.
        if (isRegFilter)
        {
            unregisterReceiver(br);
            isRegFilter=false;
        }
        if (mHelper!=null)
            mHelper.StopListen();
    }
    /**
     * Stops the elain smart connection when one exists, and clears isSend either way.
     */
    private void stopSendWifi(){
        if (elain!=null)
            elain.StopSmartConnection();
        isSend = false;
    }
    /**
     * mHelper must be set first. Message 2 is a device report built from its bundle, and message 1
     * is logged as a bind error.
     */
    void listen(){
        mHelper.setCallBack(new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2:
                    {
                        Bundle data = msg.getData();
                        String deviceId = data.getString("contactId");
                        String frag = data.getString("frag");
                        String target = data.getString("ip");

                        String result = "deviceId=" + deviceId + " deviceType=" + data.getInt("type", 0)  + " subType=" + data.getInt("subType", 0) +" ip=" + target;
                        // frag is parsed as an integer, where 0 appends one note and any other
                        // value appends the other; a missing or non-numeric frag throws.
                        if (Integer.parseInt(frag) == 0) {
                            result = result + "无密码";
                        } else {
                            result = result + "有密码";
                        }
                        tx_receive.append(result+"\n\n");
                        break;
                    }
                    case 1:
                        Log.e("my", "HANDLER_MESSAGE_BIND_ERROR");
                        break;
                    default:
                        break;
                }
            }
        });
    }
}

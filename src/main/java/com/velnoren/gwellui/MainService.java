/*
 * Started service that logs into a P2P account over HTTP, keeps the returned verify codes and
 * opens the P2P link. onStartCommand builds the static login callback in LoadML, then p2pLogin
 * sends the login with that callback. On error code "0" the callback saves codes and user id to
 * the "Account" preferences, initializes P2PHandler with a P2PListener and a fresh
 * SettingListener, and calls connect, which reads those preferences back. RunContext.sloginMl is
 * cleared when a login starts and set true only after that setup runs without an exception.
 * onDestroy broadcasts com.restart.service, which the receiver from onCreate turns into a new
 * start.
 */
package com.velnoren.gwellui;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cydara.entity.LoginResult;
import com.cydara.subscribers.SubscriberListener;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.Utils.UIHelp;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;

public class MainService extends Service {
    /**
     * Static and created in LoadML when absent; cleared in onCreate so each new instance builds
     * its own with its own mContext.
     */
    private static SubscriberListener<LoginResult> subscriberListener;

    /**
     * Null until the first successful login; each success replaces it with a new SettingListener
     * and passes it to p2pInit.
     */
    public static SettingListener settingListener;
    private BroadcastReceiver mReceiver;
    private IntentFilter mIF;
    private BroadcastReceiver accountReceiver;
    /**
     * Field initializers run during construction, so this holds the service itself; the login
     * callback uses it for preferences, alerts and receiver registration.
     */
    public Context mContext = this;
    @Override
    public void onCreate() {
        super.onCreate();
        subscriberListener = null;
        // Restarts this service when the com.restart.service broadcast that onDestroy sends
        // arrives. It is registered on the application context so that it outlives this service,
        // and unregisters itself when it gets the broadcast.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.unregisterReceiver(this);
                Intent it = new Intent(MainService.this, MainService.class);
                MainService.this.startService(it);
            }
        };
        mIF = new IntentFilter();
        mIF.addAction("com.restart.service");
        getApplicationContext().registerReceiver(mReceiver, mIF);
    }

    /**
     * Runs on every startService, including the restart sent by mReceiver. LoadML must come first
     * because p2pLogin passes the static subscriberListener to HttpSend; on later starts LoadML
     * keeps the existing callback and only the login is resent. START_STICKY asks the system to
     * recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LoadML();
        p2pLogin();
        return Service.START_STICKY;
    }
    /**
     * Reads the values saveAuthor stored; if none were saved, it connects with -1, -1 and a null
     * user id. The outcome is broadcast on the P2P_CONNECT action as the boolean extra "connect".
     */
    public void connect() {
        SharedPreferences preferences = getSharedPreferences("Account", Context.MODE_PRIVATE);

        int code1 = preferences.getInt("code1", -1);
        int code2 = preferences.getInt("code2", -1);
        String userId = preferences.getString("userId", null);
        boolean isConnect = P2PHandler.getInstance().p2pConnect(userId, code1, code2);
        Log.e("dxsTest","connect:"+isConnect);
        Intent startIntent = new Intent();
        startIntent.setAction("com.example.dansesshou.P2P_CONNECT");
        startIntent.putExtra("connect", isConnect);
        sendBroadcast(startIntent);
    }
    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric code, and onNext calls this
     * before its try block, so that exception is not caught there.
     */
    private void saveAuthor(Context context, LoginResult result) {
        int verify_code1 = Integer.parseInt(result.getP2PVerifyCode1());
        int verify_code2 = Integer.parseInt(result.getP2PVerifyCode2());
        String userId = result.getUserID();

        SharedPreferences preferences = context.getSharedPreferences("Account", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("code1", verify_code1);
        editor.putInt("code2", verify_code2);
        editor.putString("userId", userId);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // connect, called moments later, already reads the new values.
        editor.apply();
    }

    public void LoadML() {
        if (subscriberListener == null) {
            subscriberListener = new SubscriberListener<LoginResult>() {
                @Override
                public void onNext(LoginResult result) {
                    // "0" runs the full P2P setup; two known failure codes get fixed alerts, and
                    // any other code is shown in a generic alert.
                    switch (result.getError_code()) {
                        case "0":
                            saveAuthor(mContext, result);
                            settingListener = new SettingListener();
                            try {
                                P2PHandler.getInstance().p2pInit(mContext, new P2PListener(), settingListener);
                                String[] l = new String[]{"1092482"};
                                P2PHandler.getInstance().getFriendStatus(l, 1);

                                // Runs after p2pInit and after saveAuthor, so the handler is
                                // initialized and the codes it reads are the ones just stored.
                                connect();
                                IntentFilter mIF=new IntentFilter();
                                mIF.addAction("com.example.dansesshou.P2P_CONNECT");
                                // A repeated successful login would otherwise leave the previous
                                // receiver registered beside the new one.
                                if (accountReceiver != null) {
                                    mContext.unregisterReceiver(accountReceiver);
                                }
                                accountReceiver = new BroadcastReceiver() {
                                    @Override
                                    public void onReceive(Context context, Intent intent) {
                                        boolean connect = intent.getBooleanExtra("connect", false);
                                    }
                                };
                                mContext.registerReceiver(accountReceiver,mIF);
                                // Reached only if init, the status query, connect and registration
                                // all finished; any exception among them leaves the flag false
                                // through the catch.
                                RunContext.sloginMl = true;
                            } catch (Exception ex) {
                                RunContext.sloginMl = false;
                            }
                            break;
                        case "10902011":
                            UIHelp.alert(mContext, "用户不存在");
                            break;
                        case "10902003":
                            UIHelp.alert(mContext, "登录失败密码错误");
                            break;
                        default:
                            UIHelp.alert(mContext, String.format("登录失败测试版(%s)", result.getError_code()));
                            break;
                    }
                }

                @Override
                public void onError(String message, Throwable e) {
                    UIHelp.alert(mContext, "onError:" + message);
                }

                @Override
                public void onStart() {

                }
            };
        }
    }

    /**
     * Clears sloginMl before the request, so it stays false until the callback finishes a
     * successful setup. subscriberListener is null here unless LoadML has already run since
     * onCreate.
     */
    public static void p2pLogin() {
        RunContext.sloginMl = false;
        HttpSend.getInstance().login("00000000", "PASSWORD_PLACEHOLDER", subscriberListener);
    }

    /**
     * The service is only started, never bound.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * accountReceiver was registered on this service, so it is removed here; mReceiver lives on
     * the application context and stays registered. The broadcast is sent last, and mReceiver
     * answers it by starting a new instance, whose onCreate registers a fresh mReceiver.
     */
    @Override
    public void onDestroy() {
        P2PHandler.getInstance().p2pDisconnect();
        if (accountReceiver != null) {
            unregisterReceiver(accountReceiver);
            accountReceiver = null;
        }
        super.onDestroy();
        Intent it = new Intent();
        it.setAction("com.restart.service");
        sendBroadcast(it);
    }
}

/*
 * Shows a live P2P video monitor for one device, but only after an account login succeeds. onStart
 * sends the login through HttpSend with the listener that onInitTask built. A zero error code
 * saves the verify codes, initialises P2PHandler, starts MainService and registers the
 * connect-result receiver. It then runs StartJk, which wires the microphone button, asks for
 * camera permission, reads the screen size and registers the call-state receiver. Closing the
 * screen unregisters both receivers and rejects the P2P call, so each receiver registration has a
 * matching teardown in the close listener.
 */
package com.velnoren.UI;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cydara.entity.LoginResult;
import com.cydara.subscribers.SubscriberListener;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.Utils.UIHelp;
import com.velnoren.gwellui.MainService;
import com.velnoren.gwellui.P2PListener;
import com.velnoren.gwellui.SettingListener;
import com.p2p.core.GestureDetector;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PSpecial.HttpSend;
import com.p2p.core.P2PView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;

import rx.functions.Action1;

/**
 * Implements Devices_row.IDevice through getDEVICES, which returns the device passed in at
 * construction.
 */
public class UI_sb_ml extends BaseUI implements Devices_row.IDevice {
    /**
     * Broadcast actions handled by mReceiver; regFilter adds all three to one filter, and
     * onReceive compares the incoming action against each with equals.
     */
    public static String P2P_READY = "com.XXX.P2P_READY";
    public static String P2P_REJECT = "com.XXX.P2P_REJECT";
    public static String P2P_ACCEPT = "com.XXX.P2P_ACCEPT";

    public UI_dialog_top top;
    //屏幕宽度
    private int screenWidth;
    //屏幕高度
    private int screenHeigh;

    private P2PView mP2PView;
    private ImageView mKm;
    private ImageView mFd;
    private ImageView mSy;
    private ImageView mMkf;
    private ImageView mPz;
    private ImageView mSp;

    /**
     * Credentials that onStart sends to HttpSend.login; saveAuthor stores the user ID returned by
     * the login, not this field.
     */
    private String userId = "YOUR_USER_ID";
    private String userPwd = "YOUR_PASSWORD";
    public DEVICES mDEVICES;

    /**
     * The device is stored before the title bar reads its SBZ_NAME; reversing these steps would
     * dereference a null mDEVICES.
     */
    public UI_sb_ml(BaseUI parentUI, DEVICES devices) {
        super(parentUI, layout);
        mDEVICES = devices;
        top = new UI_dialog_top(this, UI_dialog_top.OperModel.more);
        top.setTitle(mDEVICES.SBZ_NAME);
        Dialog_full login_dialog = new Dialog_full(this);
    }

    @Override
    public DEVICES getDEVICES() {
        return mDEVICES;
    }

    /**
     * Builds and shows the screen in one call, returning the instance so callers can keep a
     * reference.
     */
    public static UI_sb_ml show(BaseUI parent, DEVICES devices) {
        UI_sb_ml ret = new UI_sb_ml(parent, devices);
        ret.show();
        return ret;
    }

    public static final int layout = R.layout.sb_jk;

    @Override
    public void onCreateListener() {
        // Teardown runs on close no matter how far login got, so each step must cope with a
        // receiver that was never registered.
        getThis().setOnCloseListener(new IBaseUI.OnCloseListener() {
            @Override
            public void OnClose(BaseUI baseui) {
                //登录未成功时广播未注册
                try {
                    // mReceiver is registered only by regFilter after a successful login;
                    // unregistering an unknown receiver throws IllegalArgumentException, which is
                    // caught here.
                    getContext().unregisterReceiver(mReceiver);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // mConnectReceiver stays null until onInitTask runs and is registered only on
                // login success, so both the null check and the catch are needed.
                if (mConnectReceiver != null) {
                    try {
                        getContext().unregisterReceiver(mConnectReceiver);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // Hangs up the P2P call after both receivers are unregistered.
                P2PHandler.getInstance().reject();
            }
        });
    }

    /**
     * Result handler for the login request, created once in onInitTask and handed to
     * HttpSend.login in onStart.
     */
    SubscriberListener<LoginResult> subscriberListener;

    //P2P连接结果广播
    private BroadcastReceiver mConnectReceiver;

    /**
     * Builds the receiver and the listener only on the first call; later calls keep the instances
     * that the close listener already refers to.
     */
    @Override
    protected void onInitTask() {
        //P2P连接结果广播
        if (subscriberListener == null) {
            mConnectReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A broadcast without the connect extra reads as false and is reported as a
                    // failure; a successful connect shows nothing.
                    boolean connected = intent.getBooleanExtra("connect", false);
                    if (!connected) {
                        UIHelp.alert(getContext(), "连接失败");
                    }
                }
            };
            subscriberListener = new SubscriberListener<LoginResult>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onError(String message, Throwable e) {
                    UIHelp.alert(getContext(), "onError:" + message);
                }

                @Override
                public void onNext(LoginResult result) {
                    // The error code is a string, so the cases compare text, and a null code would
                    // throw in the switch.
                    String code = result.getError_code();
                    switch (code) {
                        case "0": {
                            // saveAuthor runs first; if its parseInt throws, none of the P2P setup
                            // below runs.
                            saveAuthor(result);
                            //初始化P2P功能
                            P2PHandler.getInstance().p2pInit(getContext(), new P2PListener(), new SettingListener());
                            //添加好友
                            String[] userStrs = {
                                    "0000000",
                            };
                            P2PHandler.getInstance().getFriendStatus(userStrs, 1);
                            //启动服务
                            Intent intent = new Intent(getContext(), MainService.class);
                            getContext().startService(intent);
                            //监听连接结果
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.example.dansesshou.P2P_CONNECT");
                            // Registered before StartJk, so a connect result that arrives while
                            // the rest of the setup runs is already caught.
                            getContext().registerReceiver(mConnectReceiver, filter);
                            //正式启动
                            StartJk();
                            break;
                        }
                        case "10902003": {
                            UIHelp.alert(getContext(), "登录失败密码错误");
                            break;
                        }
                        case "10902011": {
                            UIHelp.alert(getContext(), "用户不存在");
                            break;
                        }
                        default: {
                            // Any code not matched above ends here; for example, a code of "1"
                            // gives the alert 登录失败测试版(1).
                            String tmp = String.format("登录失败测试版(%s)", result.getError_code());
                            UIHelp.alert(getContext(), tmp);
                            break;
                        }
                    }
                }
            };
        }
    }

    //设备连接状态广播
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared against each constant in turn; only ACCEPT and REJECT do any
            // work.
            if (intent.getAction().equals(P2P_ACCEPT)) {
                // The type extra must hold at least two ints: index 0 becomes P2PView.type and
                // index 1 becomes P2PView.scale, both static and therefore shared by every
                // P2PView.
                int[] type = intent.getIntArrayExtra("type");
                P2PView.type = type[0];
                P2PView.scale = type[1];
                //可以播放
                P2PHandler.getInstance().openAudioAndStartPlaying(1);
            } else if (intent.getAction().equals(P2P_READY)) {
                //就绪时不做处理
            } else if (intent.getAction().equals(P2P_REJECT)) {
                // Missing extras default to -1, so a reject without details formats as
                // reson:-1,code1:-1,code2:-1.
                int reson = intent.getIntExtra("reason_code", -1);
                int code1 = intent.getIntExtra("exCode1", -1);
                int code2 = intent.getIntExtra("exCode2", -1);
                String result = String.format("\n 监控挂断(reson:%d,code1:%d,code2:%d)", reson, code1, code2);
            }
        }
    };

    /**
     * Runs only from the login success path. initUI needs the views bound in onCreate, and
     * regFilter comes last, so call-state broadcasts are handled only after the other steps.
     */
    private void StartJk() {
        initUI();
        checkCamerPermission();
        getScreenWithHeigh();
        regFilter();
    }

    /**
     * 申请CAMERA权限
     */
    private void checkCamerPermission() {
        //检查是否有CAMERA权限
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The callback gets true only when CAMERA is granted. A refusal only
                        // alerts, and StartJk moves on to its next steps without checking this
                        // result.
                        if (aBoolean) {
                            Log.e("MonitoerActivity", "已授予CAMERA权限");
                        } else {
                            UIHelp.alert(getContext(), "您没有授权CAMERA权限，请在设置中打开授权");
                        }
                    }
                });
    }

    /**
     * 获取屏幕参数
     */
    public void getScreenWithHeigh() {
        // Reads the default display size in pixels into screenWidth and screenHeigh; getActivity
        // must return a live activity here.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;
    }

    public void regFilter() {
        // One filter carries all three call-state actions, so a single registration of mReceiver
        // covers them; this is the registration that the close listener undoes.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(P2P_REJECT);
        filter.addAction(P2P_ACCEPT);
        filter.addAction(P2P_READY);
        getContext().registerReceiver(mReceiver, filter);
    }

    public void initP2PView(int screenWidth, int height, GestureDetector.SimpleOnGestureListener simpleOnGestureListener) {
    }

    /**
     * 静音设置
     *
     * @param flag
     */
    public void setMute(boolean flag) {
        // MediaPlayer._SetMute declares IOException, and a failure is only logged.
        try {
            MediaPlayer.getInstance()._SetMute(flag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        // Push-to-talk on the microphone icon: pressing unmutes and lifting mutes again. Returning
        // true on DOWN is what lets the view receive the later UP.
        mMkf.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setMute(false);
                        return true;
                    case MotionEvent.ACTION_UP:
                        setMute(true);
                        return true;
                    // Other actions, such as ACTION_MOVE, return false and leave the mute state
                    // unchanged.
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * 保存认证信息
     */
    private void saveAuthor(LoginResult result) {
        // Both verify codes arrive as strings and must be decimal integers; otherwise parseInt
        // throws NumberFormatException and the login success path stops.
        int code1 = Integer.parseInt(result.getP2PVerifyCode1());
        int code2 = Integer.parseInt(result.getP2PVerifyCode2());
        String userId = result.getUserID();
        // Written to the private "Account" preferences under code1, code2 and userId. apply writes
        // to disk in the background, so the values may not be on disk yet when P2P init starts.
        SharedPreferences.Editor editor = getContext().getSharedPreferences("Account", Context.MODE_PRIVATE).edit();
        editor.putInt("code1", code1);
        editor.putInt("code2", code2);
        editor.putString("userId", userId);
        editor.apply();
    }


    @Override
    public void onStart() {
        // Starts the whole chain; everything after this happens in subscriberListener's callbacks,
        // so it relies on onInitTask having created that listener.
        HttpSend.getInstance().login(userId, userPwd, subscriberListener);
    }

    @Override
    protected void onDefault() {
    }

    @Override
    public void onCreate(View view) {
        // Binds the video view and the icon buttons; initUI attaches a listener to mMkf, so this
        // must run before login success triggers StartJk.
        mP2PView = (P2PView) view.findViewById(R.id.p2pview);
        mKm = (ImageView) view.findViewById(R.id.km);
        mFd = (ImageView) view.findViewById(R.id.fd);
        mSy = (ImageView) view.findViewById(R.id.sy);
        mMkf = (ImageView) view.findViewById(R.id.mkf);
        mPz = (ImageView) view.findViewById(R.id.pz);
        mSp = (ImageView) view.findViewById(R.id.sp);
    }
}

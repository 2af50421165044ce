/*
 * Shows a live P2P video feed from the device whose id arrives in the "devID" extra, with controls
 * for recording, screenshots, mute, push-to-talk and landscape view. onCreate builds the views,
 * starts a task that looks the device up to set the title, and registers mReceiver for three
 * broadcast actions. It then either shows an answer/decline panel or places the call at once
 * through CallOnClick. The call outcome comes back only as broadcasts: READY starts the stream and
 * sets isStart, ACCEPT hides the loading overlay and starts decoding, and REJECT shows failure
 * text. Static fields isStart, mIsLand, iszp, mView and bjHeight outlive a single instance, and
 * isStart gates both the rotation handling and the resizing.
 */
package com.velnoren;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnoren.EZ.widget.loading.LoadingTextView;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.Utils.UIHelp;
import com.velnoren.gwellui.MainService;
import com.velnoren.gwellui.SmartLink;
import com.velnoren.gwellui.Utils.Util;
import com.p2p.core.BaseMonitorActivity;
import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class MonitoerActivity extends BaseMonitorActivity {
    /**
     * Assigned only in the READY branch of mReceiver. Because it is static, it stays true for
     * later instances of this activity in the same process.
     */
    public static boolean isStart = false;
    // 加载页面布局
    private RelativeLayout mRealPlayLoadingRl;
    /**
     * The loading overlay's children are looked up in initLoadingUI. The four setXxxLoading
     * methods switch which ones are shown.
     */
    private TextView mRealPlayTipTv;
    private LoadingTextView mRealPlayPlayLoading;
    private ImageView mRealPlayPlayIv;
    private LinearLayout mRealPlayPlayPrivacyLy;

    /**
     * These buttons sit on the panel mRealPlayJtRl. mQx ends the activity after
     * setReceiveDoorBell, and mJt places the call.
     */
    private Button mQx, mJt;
    private RelativeLayout mRealPlayJtRl;

    /**
     * Inflated in onCreate and set to null both by the back icon and by onDestroy.
     */
    public static View mView;

    /**
     * regFilter registers mReceiver for exactly these three actions.
     */
    public static String P2P_REJECT = "com.XXX.P2P_REJECT";
    public static String P2P_ACCEPT = "com.XXX.P2P_ACCEPT";
    public static String P2P_READY = "com.XXX.P2P_READY";

    // 接受拒绝服务
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Branches on the action string. An intent whose action is none of the three is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {

            // 监控请求成功
            if (intent.getAction().equals(P2P_ACCEPT)) {
                // 开始监控

                // 视频分辨率回调 若是更高分辨率则将视频画面调整
                int[] types = intent.getIntArrayExtra("type");
                // Both elements are needed. A null or shorter array leaves the previous static
                // type and scale, which changeSize reads later.
                if (types != null && types.length >= 2) {
                    P2PView.type = types[0];
                    P2PView.scale = types[1];
                }

                Log.e("dxsTest", "监控数据接收:" + callID);

                // The overlay turns INVISIBLE rather than GONE, so it keeps its layout space while
                // the video shows.
                setLoadingSuccess();

                // 只要获取到音视频数据就打开解码器
                P2PHandler.getInstance().openAudioAndStartPlaying(1);// 启动解码器

            }
            // 监控准备就绪
            else if (intent.getAction().equals(P2P_READY)) {
                Log.e("dxsTest", "监控准备,开始监控" + callID);
                // The stream is started only after READY, and isStart is set after it. That is
                // what enables fd, changeSize and the orientation listener.
                pView.sendStartBrod();// 开始监控
                isStart = true;

            } else if (intent.getAction().equals(P2P_REJECT)) {
                // 监控连接失败
                int reason = intent.getIntExtra("reason_code", -1);
                // A missing extra becomes -1. For example, reason 3 with no codes formats as
                // "reson:3,code1:-1,code2:-1".
                int exCode1 = intent.getIntExtra("exCode1", -1);
                int exCode2 = intent.getIntExtra("exCode2", -1);
                String text = String.format("\n 监控挂断(reson:%d,code1:%d,code2:%d)", reason, exCode1, exCode2);
                setLoadingFail(text);
            }
        }
    };

    /**
     * These hooks from BaseMonitorActivity are left empty, so their events have no effect here.
     */
    @Override
    protected void onExit() {
    }

    @Override
    protected void onGoFront() {
    }

    @Override
    protected void onGoBack() {
    }

    @Override
    protected void onVideoPTS(long ts) {
    }

    @Override
    protected void onP2PViewSingleTap() {
    }

    /**
     * onCreate overwrites this with the "devID" extra, which can be null. In that case CallOnClick
     * returns early and no call is placed.
     */
    private String callID = "3540757";
    /**
     * This is passed through EntryPassword before each call rather than being sent directly.
     */
    private final String CallPwd = "CALL_PASSWORD";
    /**
     * It must be assigned before CallOnClick runs, and onCreate does this before either call path.
     */
    private String userId;

    @BindView(R.id.bj)
	RelativeLayout rlP2pview;
    @BindView(R.id.pv)
	RelativeLayout pvView;
	@BindView(R.id.sp)
	ImageView mSp;
	@BindView(R.id.fd)
	ImageView mFd;
	@BindView(R.id.sy)
	ImageView mSy;
	@BindView(R.id.mkf)
	ImageView mMkf;
	@BindView(R.id.km)
	ImageView mKm;
	@BindView(R.id.pz)
	ImageView mPz;

    /**
     * Static and flipped only by fd and sx. onCreate reads it to hide the title bar when a
     * previous instance left it true.
     */
    public static boolean mIsLand = false;

    private int screenWidth;
    private int screenHeigh;

	/**
	 * Created in initData and disabled there straight away.
	 */
	OrientationEventListener mOrientationEventListener;



	/**
	 * Set true at the end of every onCreate. After that, the answer panel is never offered again
	 * in this process, even when "ml" is present.
	 */
	public static boolean iszp=false;
	@BindView(R.id.jkview)
	LinearLayout jkView;

	/**
	 * Filled by the device-list task when an entry's SBZ_MAC equals callID.
	 */
	private DEVICES mDEVICES;
	private MyTask getsbTask;
    public UI_dialog_top top;

    @Override
	public int getActivityInfo_2() {
		return 0;
	}
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null extra makes callID null, and CallOnClick then refuses to call.
		callID=getIntent().getStringExtra("devID");

        mView = View.inflate(MediaPlayer.mContext, R.layout.sb_jk, null);
		setContentView(mView);
		// This must come after setContentView, or the bound ids would find no views.
		ButterKnife.bind(this);
		ViewGroup.LayoutParams rlParams=rlP2pview.getLayoutParams();
		// API 23 and above gets 250 dp, older versions get 200 dp. changeSize later saves this
		// portrait height in bjHeight and restores it.
		if (Build.VERSION.SDK_INT>=23){
		    rlParams.height=(int)UIHelp.dip2px(this,250);}
		else {
			rlParams.height=(int)UIHelp.dip2px(this,200);
		}
		rlP2pview.setLayoutParams(rlParams);

		UIHelp.ajastSize(mView);


		// changeSize acts only when isStart is true, which is not yet the case on a first launch.
		changeSize();
		// This must run before CallOnClick, because setStartloading uses the views it finds.
		initLoadingUI();

        // The save button opens SmartLink with request code 2. Its result, whatever it is, leads
        // to a fresh call in onActivityResult.
        top = new UI_dialog_top(this, mView);
        top.show();
        top.SetOkEnable(true);
		top.BT_save.setText("配网");
        top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener() {
			@Override
			public void onSaveClick(BaseUI mUI) {
                Intent intent = new Intent(MonitoerActivity.this, SmartLink.class);
				intent.putExtra("devID", callID);
				startActivityForResult(intent, 2);
			}
		});

		// finish leads to onDestroy, which unregisters the receiver, re-enables the keyguard and
		// rejects the call.
		top.IV_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mView = null;
                finish();
			}
		});
		// onBefore builds its request from TaskSb.getKSMList() alone. onAfterTask then scans the
		// returned list.
		getsbTask=new MyTask(this);
		getsbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
			@Override
			public void onAfterTask(TaskParam mParam) {
				if(TaskHelper.isTaskOK(mParam,true)){
					// Every match overwrites mDEVICES and the title, so the last entry whose
					// SBZ_MAC equals callID wins.
					for(DEVICES itBean:(List<DEVICES>) mParam.result){
						if(itBean.SBZ_MAC.equals(callID)){
							mDEVICES=itBean;
							top.setTitle(mDEVICES.SBZ_NAME);
						}
					}
				}
			}
		});
		getsbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
			@Override
			public TaskParam onBefore(Object... objects) {
				TaskParam param= TaskSb.getKSMList();
				return param;
			}
		});
		getsbTask.Execute(callID);

		userId="USER_ID";
		// initUI assigns pView, which the READY branch of mReceiver calls sendStartBrod on.
		initUI();
		// 检查CAMERA权限
		checkCamerPermission();

		getScreenWithHeigh();

		// The receiver is registered before the call is placed below, so that its broadcasts are
		// caught.
		regFilter();
		initData();

        if (mIsLand) {
            top.topPanel.setVisibility(View.GONE);
        }
		// The panel is offered only when the "ml" extra exists and no earlier onCreate has run.
		// Otherwise the call starts immediately.
		if (getIntent().getStringExtra("ml")!=null&&!iszp){
			wakeUpAndUnlock(MonitoerActivity.this);
			mRealPlayJtRl.setVisibility(View.VISIBLE);
			mRealPlayLoadingRl.setVisibility(View.GONE);
		}else{
			CallOnClick();
		}

		iszp=true;
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, including a cancel and any request code, triggers a new call.
        CallOnClick();
    }
	/**
	 * Kept so that onDestroy can call reenableKeyguard on the lock that was disabled here.
	 */
	private static KeyguardManager.KeyguardLock sKeyguardLock;
	//唤醒屏幕并解锁
	public static void wakeUpAndUnlock(Context context) {
		//屏锁管理器
		KeyguardManager km= (KeyguardManager) context.getSystemService(KEYGUARD_SERVICE);
		KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
		//解锁
		kl.disableKeyguard();
		sKeyguardLock = kl;
		//获取电源管理器对象
		PowerManager pm=(PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP turns the screen on when acquire is called. Releasing right after
		// does not undo that.
		PowerManager.WakeLock wl= pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "bright");
		//点亮屏幕
		wl.acquire();
		//释放
		wl.release();
	}

	/**
	 * Loading state: the spinner shows and the answer panel is hidden.
	 */
	private void setStartloading()
    {
        mRealPlayJtRl.setVisibility(View.GONE);
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setVisibility(View.GONE);
        mRealPlayPlayLoading.setVisibility(View.VISIBLE);
        mRealPlayPlayIv.setVisibility(View.GONE);
        mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
    }
	
	/**
	 * Stopped state: the overlay shows the play icon with no spinner or tip.
	 */
	public void setStopLoading()
	{
		mRealPlayLoadingRl.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setVisibility(View.GONE);
        mRealPlayPlayLoading.setVisibility(View.GONE);
        mRealPlayPlayIv.setVisibility(View.VISIBLE);
        mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
	}
	private void setLoadingSuccess()
    {
        mRealPlayLoadingRl.setVisibility(View.INVISIBLE);
        mRealPlayTipTv.setVisibility(View.GONE);
        mRealPlayPlayLoading.setVisibility(View.GONE);
        mRealPlayPlayIv.setVisibility(View.GONE);
    }
	
	/**
	 * Failure state: shows tipText. The tip is tappable, and a tap logs in again and redials.
	 */
	public void setLoadingFail(String tipText)
    {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setText(tipText);
        mRealPlayPlayLoading.setVisibility(View.GONE);
        mRealPlayPlayIv.setVisibility(View.GONE);
        mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
    }
    
    private ImageView mPageAnimIv = null;
	private void initLoadingUI() {
		mQx=(Button) findViewById(R.id.qx);
		mJt=(Button) findViewById(R.id.jt);
        mRealPlayJtRl = (RelativeLayout) findViewById(R.id.realplay_jt_rl);
    	mRealPlayLoadingRl = (RelativeLayout) findViewById(R.id.realplay_loading_rl);
    	mRealPlayTipTv = (TextView) findViewById(R.id.realplay_tip_tv);
    	mRealPlayPlayIv = (ImageView) findViewById(R.id.realplay_play_iv);
    	mRealPlayPlayLoading = (LoadingTextView) findViewById(R.id.realplay_loading);
    	mRealPlayPlayPrivacyLy = (LinearLayout) findViewById(R.id.realplay_privacy_ly);
    	// The button is disabled first to block repeat taps. setReceiveDoorBell gets 500 ms before
    	// finish triggers the reject in onDestroy.
    	mQx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mQx.setEnabled(false);
				P2PHandler.getInstance().setReceiveDoorBell(callID);
				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
                finish();
			}
		});
        // setStartloading in CallOnClick hides this panel and shows the spinner.
        mJt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mJt.setEnabled(false);
                CallOnClick();
            }
        });
        // Hidden by default. Only the "ml" branch of onCreate shows it.
        mRealPlayJtRl.setVisibility(View.GONE);
    	mPageAnimIv = (ImageView) findViewById(R.id.realplay_page_anim_iv);
    	// The tip is visible only after setLoadingFail, so this retry exists only in the failed
    	// state.
    	mRealPlayTipTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainService.p2pLogin();
				CallOnClick();
			}
		});
	}
	
	/**
	 * 检查CAMERA权限
	 */
	private void checkCamerPermission() {
		// A grant is only logged, and a refusal has no handling.
		RxPermissions rxPermission = new RxPermissions(MonitoerActivity.this);
		rxPermission
				.request(Manifest.permission.CAMERA)
				.subscribe(new Action1<Boolean>() {
							   @Override
							   public void call(Boolean granted) {
								   if (granted) {
									   Log.e("MonitoerActivity", "已授予CAMERA权限");
								   }
							   }
						   }
				);
	}

    /**
     * 获得屏幕宽,高
     */
    public void getScreenWithHeigh() {
        // Fills screenWidth and screenHeigh with the display size in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeigh = dm.heightPixels;
    }

    private void initUI() {
        // 初始化控件
        pView = (P2PView) findViewById(R.id.p2pview);

        // 初始化设置视频类型、视频大小
        initP2PView(7, 1);
		// Push-to-talk: the mic opens on press and mutes on release. Returning true on ACTION_DOWN
		// is what makes the later ACTION_UP arrive here.
		mMkf.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
                        setMute(false);
                        UIHelp.alert(MonitoerActivity.this,"已打开麦克风");
						return true;
					case MotionEvent.ACTION_UP:
                        setMute(true);
                        UIHelp.alert(MonitoerActivity.this,"已关闭麦克风");
						return true;
				}
				return false;
			}
		});
    }
	private void initData(){
		// From 0 to 30 or from 330 up, landscape returns to portrait via sx. From 230 to 310, for
		// example 270, portrait goes to landscape via fd. Other angles and -1 (device flat) change
		// nothing.
		mOrientationEventListener=new OrientationEventListener(MonitoerActivity.this) {
			@Override
			public void onOrientationChanged(int orientation) {
					if (isStart){
						if(orientation >= 0 && orientation <= 30 || orientation >= 330){
							if (mIsLand) {
								sx();
							}
						}else if(orientation>=230&&orientation<=310){
							if (!mIsLand) {
								fd();
							}
						}
						// Every callback after the stream starts hides the answer panel.
						mRealPlayJtRl.setVisibility(View.GONE);
					}
			}


		};
		mOrientationEventListener.disable();
	}

	//切换为竖屏
	private void sx(){
		// Restores portrait, shows the title bar and lets changeSize restore the saved height.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mIsLand=false;
        top.topPanel.setVisibility(View.VISIBLE);
		changeSize();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// In landscape, back only rotates to portrait. Returning false keeps the activity
				// open.
				if (mIsLand) {
					sx();
					return false;
				}
				return super.onKeyDown(keyCode, event);
			default:
				return super.onKeyDown(keyCode, event);
		}
	}


	@OnClick(R.id.fd)
	void fd(){
		// Does nothing until READY has set isStart. It also backs the orientation listener's
		// landscape switch.
		if (isStart){
			if ( mIsLand) {
				sx();
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				mIsLand =true;
                top.topPanel.setVisibility(View.GONE);
			}
		}
	}

	@Override 
	public void onConfigurationChanged(Configuration newConfig) { 
		super.onConfigurationChanged(newConfig); 
	} 

	/**
	 * The portrait height is saved before landscape enlarges the view. A value of 0 means nothing
	 * has been saved yet, so nothing is restored.
	 */
	private static int bjHeight=0;

	/**
	 * In landscape, the view fills the display height minus the status bar and jkView. For
	 * example, 1920 − 72 − 300 gives 1548. The result is full screen unless type is 1 and scale is
	 * 0.
	 */
	public void changeSize() {
		if (isStart){
			ViewGroup.LayoutParams jParams=jkView.getLayoutParams();
			ViewGroup.LayoutParams pParams=rlP2pview.getLayoutParams();
			if (mIsLand) {
				int type = P2PView.type;
				if (type == 1) {
					int model =  P2PView.scale;
					if (model == 0)
						isFullScreen = false;
					else
						isFullScreen = true;
				} else
					isFullScreen = true;
				// If the dimen is not found, -1 stays and adds one pixel to the height.
				int statusBarHeight = -1;
				int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
				if (resourceId > 0) {
					statusBarHeight = getResources().getDimensionPixelSize(resourceId);
				}
				DisplayMetrics dm = new DisplayMetrics();
				dm = getResources().getDisplayMetrics();
				bjHeight=pParams.height;
				pParams.height = dm.heightPixels - statusBarHeight - jParams.height;
				rlP2pview.setLayoutParams(pParams);
			}else{
				// Undoes full screen with halfScreen before restoring the saved height.
				if(isFullScreen){
					isFullScreen=false;
					pView.halfScreen();
				}
				if (pParams.height!=bjHeight&&bjHeight!=0){
					pParams.height=bjHeight;
					rlP2pview.setLayoutParams(pParams);
				}

			}
		}

	}

	@Override
	protected void onP2PViewFilling() 
	{
		
	}

	/**
	 * With an empty id or password, it returns before any loading UI appears. Otherwise, results
	 * arrive later as the broadcasts handled in mReceiver.
	 */
	void CallOnClick() {

		if(TextUtils.isEmpty(callID) || TextUtils.isEmpty(CallPwd))
            return;
	
		String call_password = P2PHandler.getInstance().EntryPassword(CallPwd);
		
		setStartloading();
		
		P2PHandler.getInstance().call(userId, call_password, true, 1, callID,
				"", "", 2,callID);
		

	}

	/**
	 * Each of these three methods passes a fixed number to setVideoMode.
	 */
	void SDOnclick() {
		P2PHandler.getInstance().setVideoMode(5);
	}

	void LDOnClick() {
		P2PHandler.getInstance().setVideoMode(6);

	}

	void HDOnClick() {
		P2PHandler.getInstance().setVideoMode(7);
	}

	@OnClick(R.id.km)
	void ScreenShotClock() {
		// 检查SD卡权限
		checkSDPermision();
	}

	/**
	 * RxPermissions emits true only when both storage permissions are granted.
	 */
	private void checkSDPermision() {
		RxPermissions rxPermission = new RxPermissions(MonitoerActivity.this);
		rxPermission
				.request(Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				).subscribe(new Action1<Boolean>() {
							   @Override
							   public void call(Boolean granted) {
								   if (granted) {
									   long unixSeconds = System.currentTimeMillis();
									   // Milliseconds are included in the name, so two shots
									   // within one second get different files.
									   DateFormat fileFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.getDefault());
									   Date date = new Date(unixSeconds);
									   String fileName = "gwell_" + fileFormat.format(date);
									   // The return value is only logged. The outcome of
									   // captureScreen arrives in onCaptureScreenResult.
									   int d = P2PHandler.getInstance().setScreenShotpath(Util.getScreenShotPath(), fileName + ".jpg");
									   Log.e("dxsTest", "d:" + d);
									   captureScreen(-1);
									   Log.e("MonitoerActivity", "已授予STORAGE权限");

								   }else{
                                       UIHelp.alert(MonitoerActivity.this,"您没有授权STORAGE权限，请在设置中打开授权");
                                   }
							   }
						   }
				);
	}

	@OnClick(R.id.sy)
	void MuteOnClick() {
		changeMuteState();
	}

	/**
	 * recordFlag is set to 1 before starting, so startMoniterRecoding can set it back to 0 on any
	 * failure.
	 */
	@OnClick(R.id.sp)
	public void onClick() {
		if(recordFlag == 0)
		{
			recordFlag = 1;
			startMoniterRecoding();
		}

		else
		{
			stopMoniterReocding();
			recordFlag = 0;
		}
			
	}

	private int recordFlag = 0;
	public void onPalyBack()
	{
		P2PHandler.getInstance().reject();
		finish();
	}
	private String pathName = "";
	public void startMoniterRecoding()
	{
		try {
			// Any other storage state throws NoSuchFieldException, which serves only to reach the
			// "no card" toast. The file goes under gwellvideorec/<callID>/ with a timestamp down
			// to the second.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				|| Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED))
			{
				String path =  Environment.getExternalStorageDirectory().getPath()+File.separator+"gwellvideorec"
						+File.separator+callID;
				File file = new File(path);
				if(!file.exists())
					file.mkdirs();

				long unixSeconds = System.currentTimeMillis();
				DateFormat fileFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
				Date date = new Date(unixSeconds);
				String fileName = "gwell_"+fileFormat.format(date);
				pathName =  file.getPath() +File.separator+fileName+".mp4";
			}else
				throw new NoSuchFieldException("sd卡");
		} catch (NoSuchFieldException e) {
			Toast.makeText(this," 没有内存卡",Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			recordFlag = 0;
			return;
		}catch(NullPointerException e1){
			Toast.makeText(this," 没有内存卡",Toast.LENGTH_SHORT).show();
			e1.printStackTrace();
			recordFlag = 0;
			return;
		}
		Log.e("dxsTest","pathName:"+pathName);
		// When starting fails, recordFlag is reset, so the next tap tries to start again instead
		// of stopping.
		if( P2PHandler.getInstance().starRecoding(pathName))
		{
			Toast.makeText(this," 正在录像",Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(this," 初始化录像失败",Toast.LENGTH_SHORT).show();
			recordFlag = 0;
		}
	}
	
	public void stopMoniterReocding()
	{
		// A return of 0 counts as an abnormal recording. The caller resets recordFlag either way.
		if( P2PHandler.getInstance().stopRecoding() == 0)
		{
			Toast.makeText(this," 录像不正常",Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(this," 停止录像",Toast.LENGTH_SHORT).show();
		}
	}

	/**设置是否静音的标示*/
	private boolean isMute = false;
	/**
	 * The flag flips even when there is no AudioManager. Unmuting sets the music stream to its
	 * maximum, not to the earlier level.
	 */
	private void changeMuteState() {
		isMute = !isMute;
		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		if(audioManager != null) {
			if(isMute) {//改成静音
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                UIHelp.alert(MonitoerActivity.this,"已调成静音");
			}	else {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                UIHelp.alert(MonitoerActivity.this,"已打开声音");
			}
		}
	}

	public void regFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(P2P_REJECT);
		filter.addAction(P2P_ACCEPT);
        filter.addAction(P2P_READY);
		// Paired with unregisterReceiver in onDestroy. Each onCreate registers once.
		registerReceiver(mReceiver, filter);
	}

	@Override
	public void onDestroy() {
		// Unregistering first stops broadcasts from reaching views that are being torn down. The
		// keyguard is then restored and the call rejected.
		unregisterReceiver(mReceiver);
		if (sKeyguardLock != null) {
			sKeyguardLock.reenableKeyguard();
			sKeyguardLock = null;
		}
		mView = null;
		// 若该Activity销毁,则中断连接
		P2PHandler.getInstance().reject();
		super.onDestroy();
	}

	@Override
	protected void onCaptureScreenResult(boolean isSuccess, int resultCode) {
		// Receives the outcome of captureScreen from checkSDPermision and only shows a notice.
		if (isSuccess){
            UIHelp.alert(MonitoerActivity.this, "截图成功");
        }
		else{
            UIHelp.alert(MonitoerActivity.this,"截图失败");
        }
	}
}

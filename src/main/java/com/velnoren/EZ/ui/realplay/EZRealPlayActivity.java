/*
 * Shows live video for one camera passed in the launching intent. onCreate builds a column of
 * title, video surface and status text, creates an EZPlayer from the camera's serial and number,
 * and starts playback. The player reports progress as messages to handleMessage, which rewrites
 * the status text. The surface callbacks attach and detach the drawing surface as it comes and
 * goes, and onDestroy stops and frees the player. mEZPlayer stays null when no camera was passed,
 * and every later method checks for that.
 */
package com.velnoren.EZ.ui.realplay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnoren.EZ.EzvizApplication;
import com.velnoren.Utils.UIHelp;
import com.videogo.constant.IntentConsts;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * Live play of one 萤石 camera (EXTRA_CAMERA_INFO), with the device name and a play state line.
 */
public class EZRealPlayActivity extends Activity implements SurfaceHolder.Callback, Handler.Callback {
    private EZPlayer mEZPlayer;
    private TextView mTipTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent. A missing camera ends setup with a notice and no player; a
        // missing device only leaves the title blank.
        EZCameraInfo cameraInfo = getIntent().getParcelableExtra(IntentConsts.EXTRA_CAMERA_INFO);
        EZDeviceInfo deviceInfo = getIntent().getParcelableExtra(IntentConsts.EXTRA_DEVICE_INFO);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(deviceInfo == null ? "" : deviceInfo.getDeviceName());
        SurfaceView surfaceView = new SurfaceView(this);
        mTipTv = new TextView(this);
        root.addView(title);
        root.addView(surfaceView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) UIHelp.dip2px(this, 250)));
        root.addView(mTipTv);
        setContentView(root);

        if (cameraInfo == null) {
            mTipTv.setText("该设备没有可播放的通道");
            return;
        }
        mEZPlayer = EzvizApplication.getOpenSDK().createPlayer(cameraInfo.getDeviceSerial(), cameraInfo.getCameraNo());
        // The handler is set before startRealPlay so that the success and failure messages reach
        // handleMessage. It is built in onCreate on the main thread, so handleMessage may change
        // the status text directly.
        mEZPlayer.setHandler(new Handler(this));
        // The callback lets a later surface creation re-attach the holder and a destruction detach
        // it. The holder is also handed to the player right away.
        surfaceView.getHolder().addCallback(this);
        mEZPlayer.setSurfaceHold(surfaceView.getHolder());
        mEZPlayer.startRealPlay();
        mTipTv.setText("正在加载");
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == EZPlayer.MSG_REALPLAY_PLAY_SUCCESS) {
            mTipTv.setText("正在播放");
        } else if (msg.what == EZPlayer.MSG_REALPLAY_PLAY_FAIL) {
            mTipTv.setText("播放失败,设备不在线");
        }
        // Returns true for every message, including ones not matched above, so the Handler's own
        // handleMessage is never called.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
    }

    @Override
    protected void onDestroy() {
        if (mEZPlayer != null) {
            // Playback is stopped before the player is released. With no camera there is no player
            // to free.
            mEZPlayer.stopRealPlay();
            mEZPlayer.release();
        }
        super.onDestroy();
    }
}

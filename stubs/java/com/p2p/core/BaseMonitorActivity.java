// Stand-in for the P2P SDK's monitor base activity: wires the P2PView (taps, frames), mute and
// screenshots to the device stand-in and calls the subclass hooks.
package com.p2p.core;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;

public abstract class BaseMonitorActivity extends Activity {
    protected P2PView pView;
    protected boolean isFullScreen;

    protected abstract void onExit();

    protected abstract void onGoFront();

    protected abstract void onGoBack();

    protected abstract void onVideoPTS(long ts);

    protected abstract void onP2PViewSingleTap();

    protected abstract void onP2PViewFilling();

    protected abstract void onCaptureScreenResult(boolean isSuccess, int resultCode);

    public abstract int getActivityInfo_2();

    /** 设置视频类型和画面比例, 单击视频调用onP2PViewSingleTap */
    protected void initP2PView(int type, int scale) {
        P2PView.type = type;
        P2PView.scale = scale;
        pView.owner = this;
        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onP2PViewSingleTap();
                return true;
            }
        });
        pView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    /** false: 打开麦克风讲话; true: 关闭 */
    public void setMute(boolean flag) {
        try {
            MediaPlayer.getInstance()._SetMute(flag);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 截取当前画面到setScreenShotpath给的文件, 结果交给onCaptureScreenResult */
    public void captureScreen(int resultCode) {
        onCaptureScreenResult(P2PHandler.getInstance().captureFrame(), resultCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onGoFront();
    }

    @Override
    protected void onPause() {
        onGoBack();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        onExit();
        super.onDestroy();
    }
}

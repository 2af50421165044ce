/*
 * Binds one Ezviz device to a list row that shows its name, an offline marker, or a still preview
 * frame grabbed from live video. onDefault installs listeners on the row's single MyTask, and
 * onStart runs that task only when the device status is 1. The task looks up camera 0 and, if one
 * is found, zt starts a player, waits for a player message, captures one picture and stops.
 * mEZPlayer, captureThread and surfaceCallback are shared by zt, the long-click handler and the
 * UI-thread runnables, and each compares or clears mEZPlayer before touching it. A long click on
 * the video surface stops any preview and opens the full live view, while the settings icon opens
 * the device settings screen.
 */
package com.velnoren.UI.Row;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;

import com.velnoren.EZ.EzvizApplication;
import com.velnoren.EZ.devicemgt.EZDeviceSettingActivity;
import com.velnoren.EZ.ui.realplay.EZRealPlayActivity;
import com.velnoren.EZ.ui.util.EZUtils;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.EZ_Row_Holder;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

public class EZ_row extends BaseRow {

    /**
     * One task reused on every onStart whose status is 1; its listeners come from onDefault.
     */
    MyTask mTask = new MyTask(this);
    EZDeviceInfo mDeviceInfo;
    EZCameraInfo cameraInfo;
    EZPlayer mEZPlayer;
    EZ_Row_Holder holder;
    Thread captureThread;
    Bitmap bmp;
    SurfaceHolder.Callback surfaceCallback;

    public EZ_row(IRecyclerAdapter mBaseAdapter,
                  EZ_Row_Holder holder,
                  int position,
                  EZDeviceInfo info) {
        super(mBaseAdapter, holder, position, info);
        this.mDeviceInfo = info;
        this.holder = holder;
    }

    public EZDeviceInfo getEZDeviceInfo() {
        return mDeviceInfo;
    }

    @Override
    protected void onDefault() {
        mTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (cameraInfo != null) {
                    zt();
                }
            }
        });
        mTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                TaskParam param = new TaskParam();
                // With a camera count of zero, cameraInfo is left as it was, and if it is still
                // null the after listener skips the preview entirely.
                if (mDeviceInfo.getCameraNum() > 0) {
                    cameraInfo = EZUtils.getCameraInfoFromDevice(mDeviceInfo, 0);
                }
                return param;
            }
        });
    }

    // Starts live play briefly to capture a preview frame, then stops and shows it as background
    public void zt() {
        // A player from an earlier zt call is stopped and released first, so repeated calls do not
        // leave an older stream running.
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.release();
        }
        mEZPlayer = EzvizApplication.getOpenSDK().createPlayer(
                cameraInfo.getDeviceSerial(),
                cameraInfo.getCameraNo());
        if (mEZPlayer != null) {

            // The local copy lets the capture thread and the handler check that mEZPlayer is still
            // this player. If zt ran again or a long click cleared the field, they leave the newer
            // state alone.
            final EZPlayer player = mEZPlayer;
            final SurfaceHolder sHolder = holder.mRealPlaySV.getHolder();
            // The previous callback is removed so repeated zt calls do not stack listeners on the
            // same SurfaceView.
            if (surfaceCallback != null) {
                sHolder.removeCallback(surfaceCallback);
            }
            surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (mEZPlayer != null) {
                        mEZPlayer.setSurfaceHold(holder);
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (mEZPlayer != null) {
                        mEZPlayer.setSurfaceHold(null);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }
            };
            sHolder.addCallback(surfaceCallback);

            if (captureThread != null && !captureThread.isInterrupted()) {
                captureThread.interrupt();
            }
            captureThread = new Thread() {
                @Override
                public void run() {
                    bmp = player.capturePicture();
                    // Player teardown and the background change touch views, so they are
                    // posted to the UI thread. If no bitmap comes back, the player is still
                    // stopped and no preview is set.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mEZPlayer == player) {
                                mEZPlayer.stopRealPlay();
                                mEZPlayer.release();
                                mEZPlayer.setSurfaceHold(null);
                                mEZPlayer = null;
                            }
                            if (bmp != null) {
                                holder.mRealPlaySV.setBackground(new BitmapDrawable(bmp));
                            }
                        }
                    });
                    super.run();
                }
            };

            // Reset so message 102 starts captureThread once per zt call. Later 102 messages find
            // startCount at 2 and are ignored, because starting a Thread twice throws
            // IllegalThreadStateException.
            startCount = 1;
            Handler mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 102 && startCount == 1) {
                        startCount++;
                        captureThread.start();
                    }

                    // On message 103 the player, if it is still current, is stopped and dropped,
                    // and the row shows the offline image instead of a preview.
                    if (msg.what == 103) {
                        if (mEZPlayer == player) {
                            mEZPlayer.stopRealPlay();
                            mEZPlayer.release();
                            mEZPlayer = null;
                        }
                        showOffLine();
                    }
                    return false;
                }
            });
            // The handler and surface are attached before startRealPlay, so messages from this
            // play reach the callback above.
            mEZPlayer.setHandler(mHandler);

            mEZPlayer.setSurfaceHold(sHolder);
            mEZPlayer.startRealPlay();
        }
    }

    /**
     * Tracks handler starts of the capture thread within one zt call: 1 means not started yet, 2
     * means already started.
     */
    int startCount = 1;

    @Override
    protected void onStart() {
        // A capture thread still alive from an earlier onStart is interrupted, and the offline
        // image is hidden so that only the status check below decides whether it shows.
        if (captureThread != null && captureThread.isAlive()) {
            captureThread.interrupt();
        }
        holder.offLineImage.setVisibility(View.GONE);
        holder.TV_title.setText(mDeviceInfo.getDeviceName());

        // Status 1 runs the camera lookup and possibly a preview; any other status shows the
        // offline image without creating a player.
        if (mDeviceInfo.getStatus() == 1) {
            mTask.Execute();
        } else {
            showOffLine();
        }
    }

    private void showOffLine() {
        holder.offLineImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreateListener() {
        holder.setImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EZDeviceSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.videogo.EXTRA_DEVICE_INFO", mDeviceInfo);
                intent.putExtra("Bundle", bundle);
                getActivity().startActivity(intent);
            }
        });
        holder.mRealPlaySV.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The preview player is stopped before the full view opens. Errors from stop or
                // release are swallowed, and the field is cleared either way.
                if (mEZPlayer != null) {
                    try {
                        mEZPlayer.stopRealPlay();
                        mEZPlayer.release();
                    } catch (Exception ex) {
                    }
                    mEZPlayer = null;


                }

                if (captureThread != null && captureThread.isAlive()) {
                    captureThread.interrupt();
                }

                // Started with startActivityForResult and request code 100, so any result is
                // delivered to the row's activity.
                Intent intent = new Intent(getActivity(), EZRealPlayActivity.class);
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", mDeviceInfo);
                getActivity().startActivityForResult(intent, 100);
                return true;
            }
        });
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    protected void onItemClick() {

    }

    @Override
    public void edit(Object... params) {
    }

    @Override
    public void delete() {

    }
}

// Stand-in for the Ezviz SDK's EZPlayer: live play of a cloud camera. Playing succeeds when the
// cloud reports the device online; the picture is a generated frame (serial, channel, time).
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.exception.BaseException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EZPlayer {
    /** 发给setHandler的Handler的消息 */
    public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;
    public static final int MSG_REALPLAY_PLAY_FAIL = 103;

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private volatile boolean playing;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    /** 在后台向云端查设备状态, 在线则开始播放并发102, 否则发103 */
    public boolean startRealPlay() {
        new Thread() {
            @Override
            public void run() {
                boolean online;
                try {
                    online = sdk.getDeviceInfo(deviceSerial).getStatus() == 1;
                } catch (BaseException e) {
                    online = false;
                }
                playing = online;
                SurfaceHolder holder = surfaceHolder;
                Canvas canvas = online && holder != null ? holder.lockCanvas() : null;
                if (canvas != null) {
                    canvas.drawBitmap(frame(), null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                    holder.unlockCanvasAndPost(canvas);
                }
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(online ? MSG_REALPLAY_PLAY_SUCCESS : MSG_REALPLAY_PLAY_FAIL);
                }
            }
        }.start();
        return true;
    }

    public boolean stopRealPlay() {
        playing = false;
        return true;
    }

    public void release() {
        playing = false;
        handler = null;
    }

    /** 播放中返回当前画面, 否则null */
    public Bitmap capturePicture() {
        return playing ? frame() : null;
    }

    private Bitmap frame() {
        Bitmap bmp = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.rgb(40, 80, 40));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.WHITE);
        p.setTextSize(30);
        c.drawText(deviceSerial + " #" + cameraNo, 10, 40, p);
        c.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()), 10, 350, p);
        return bmp;
    }
}

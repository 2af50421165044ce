// Stand-in for the P2P SDK's video view: shows the frames of the device stand-in while a call is
// playing (fitted to its aspect ratio, or stretched when the monitor is full screen).
package com.p2p.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class P2PView extends View {
    /** 视频类型和画面比例(设备在vAccept里给出) */
    public static int type;
    public static int scale;

    BaseMonitorActivity owner;

    public P2PView(Context context) {
        super(context);
    }

    public P2PView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 监控就绪: 请求设备开始传视频 */
    public void sendStartBrod() {
        P2PHandler.getInstance().view = this;
        P2PHandler.getInstance().startMonitor();
    }

    /** 退出全屏: 按画面自身比例重画 */
    public void halfScreen() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        P2PHandler h = P2PHandler.getInstance();
        if (!h.playing || h.view != this) {
            return;
        }
        Bitmap f = h.frame();
        Rect dst = new Rect(0, 0, getWidth(), getHeight());
        if (owner == null || !owner.isFullScreen) {
            int w = Math.min(getWidth(), getHeight() * f.getWidth() / f.getHeight());
            int ht = w * f.getHeight() / f.getWidth();
            dst.set((getWidth() - w) / 2, (getHeight() - ht) / 2, (getWidth() + w) / 2, (getHeight() + ht) / 2);
        }
        canvas.drawBitmap(f, null, dst, null);
        if (owner != null) {
            owner.onVideoPTS(System.currentTimeMillis());
        }
    }
}

// Stand-in for the P2P SDK's MediaPlayer: holds the context the SDK was started with and the
// talk (microphone) state of the current call.
package com.p2p.core;

import android.content.Context;

import java.io.IOException;

public class MediaPlayer {
    /** p2pInit的context */
    public static Context mContext;

    private static final MediaPlayer INSTANCE = new MediaPlayer();

    boolean mute = true;

    public static MediaPlayer getInstance() {
        return INSTANCE;
    }

    /** false打开麦克风向设备讲话, true关闭; 没有正在播放的通话时抛IOException */
    public void _SetMute(boolean flag) throws IOException {
        if (!P2PHandler.getInstance().playing) {
            throw new IOException("no call in progress");
        }
        mute = flag;
        P2PHandler.getInstance().redraw();
    }
}

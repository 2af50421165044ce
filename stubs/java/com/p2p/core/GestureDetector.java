// Stand-in for the P2P SDK's GestureDetector: Android's own detector under the SDK's name.
package com.p2p.core;

import android.content.Context;

public class GestureDetector extends android.view.GestureDetector {

    public GestureDetector(Context context, android.view.GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }

    public static class SimpleOnGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
    }
}

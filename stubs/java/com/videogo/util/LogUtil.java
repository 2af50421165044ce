// Stand-in for the Ezviz SDK's LogUtil: writes to Android's log.
package com.videogo.util;

import android.util.Log;

public class LogUtil {
    public static void errorLog(String tag, String msg) {
        Log.e(tag, msg);
    }
}

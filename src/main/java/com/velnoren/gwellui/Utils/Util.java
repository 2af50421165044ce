package com.velnoren.gwellui.Utils;

import android.os.Environment;

import java.io.File;

public class Util {
    /**
     * Folder for monitor screenshots on external storage, created if missing.
     */
    public static String getScreenShotPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "gwellscreenshot");
        dir.mkdirs();
        return dir.getPath();
    }
}

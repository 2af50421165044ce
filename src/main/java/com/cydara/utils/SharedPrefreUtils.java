/*
 * Reads string settings from the app-private preferences file. A key that was never stored returns
 * the empty string rather than null.
 */
package com.cydara.utils;

import android.content.Context;

/**
 * 读取本模块保存的配置(文件名cydara)
 */
public class SharedPrefreUtils {
    private static final SharedPrefreUtils INSTANCE = new SharedPrefreUtils();

    public static SharedPrefreUtils getInstance() {
        return INSTANCE;
    }

    public String getStringData(Context context, String key) {
        return context.getSharedPreferences("cydara", Context.MODE_PRIVATE).getString(key, "");
    }
}

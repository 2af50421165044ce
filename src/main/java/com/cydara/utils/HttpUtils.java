/*
 * Static helpers: a digits-only check, the device language from the context's configuration, a
 * version string read from shared preferences, a packed integer form of that version, and a fixed
 * set of codes that call for a resend. getBitProcessingVersion builds on getVersion, so it depends
 * on the "APP_VERSION" preference holding four dot-separated numbers.
 */
package com.cydara.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {

    public static boolean isNumeric(String str) {
        if (str == null)
            return false;

        // With matches() the whole string must be digits, so "-1" and "1.5" give false; the empty
        // string matches the star pattern and gives true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /*
     * 获取当前系统语言
     */
    public static String getLanguage(Context context) {
        String language = context.getResources().getConfiguration().locale.getLanguage();
        return language;
    }

    /*
     * 获取当前工程编译后与处理过的版本号
     */
    public static String getBitProcessingVersion(Context context) {
        try {
            String[] arr = getVersion(context).split("\\.");
            int v0 = Integer.parseInt(arr[0]);
            int v1 = Integer.parseInt(arr[1]);
            int v2 = Integer.parseInt(arr[2]);
            int v3 = Integer.parseInt(arr[3]);
            v0 = (v0 << 24);
            v1 = (v1 << 16);
            v2 = (v2 << 8);
            int version = v0 | v1 | v2 | v3;
            return String.valueOf(version);
        } catch (Exception e) {
        }
        return "9999";
    }

    /*
     * 获取当前工程的版本号
     */
    public static String getVersion(Context context) {
        // A missing or empty preference value comes back as "".
        String pkName = SharedPrefreUtils.getInstance().getStringData(context, "APP_VERSION");
        if (!TextUtils.isEmpty(pkName)) {
            return pkName;
        }
        return "";
    }

    /*
     * 判断该错误码是否需要重新发送
     */
    public static boolean whetherReSend(String code) {
        // Matching is exact string equality, so a null code returns false.
        if ("10901040".equals(code)
                || "109013E9".equals(code)
                || "1".equals(code)
                || "29".equals(code)
                || "404".equals(code)
                || "500".equals(code)
                || "998".equals(code)
                || "999".equals(code)
                || "1001".equals(code)
                )
        {
            return true;
        }
        return false;
    }
}

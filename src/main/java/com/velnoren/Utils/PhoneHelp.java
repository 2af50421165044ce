/*
 * Returns the screen width or height in pixels from the default display's metrics, reached through
 * the window service. Each call fills a fresh DisplayMetrics, so the result reflects the display's
 * state at that moment.
 */
package com.velnoren.Utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class PhoneHelp {

    public static int getScreenWidth(Context context){
        //获取屏幕宽
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // This is in physical pixels, not dp; UIHelp.dip2px and px2dip convert between the two.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context){
        //获取屏幕高
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return dm.heightPixels;
    }
}

/*
 * Gets the default display's metrics through the WindowManager from the given Context, and returns
 * their pixel width or their pixel height. The two methods differ only in which field they return.
 */
package youdao.haira.smarthome.Utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class PhoneHelp {
	public static int getScreenWidth(Context context)
	{
	WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    DisplayMetrics metric = new DisplayMetrics();
    // getMetrics fills the metric object in place; its fields hold the current display size, which
    // can change when the screen rotates.
    display.getMetrics(metric);
	int width = metric.widthPixels; // 屏幕宽度（像素）
	return width;
	}

	public static int getScreenHeight(Context context)
	{
	WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    DisplayMetrics metric = new DisplayMetrics();
    display.getMetrics(metric);
	int height = metric.heightPixels; // 屏幕高度（像素）
	return height;
	}
}

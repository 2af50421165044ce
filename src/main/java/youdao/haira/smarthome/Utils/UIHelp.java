/*
 * Resizes views for the current screen using the RunContext.widthjs factor for horizontal sizes
 * and the RunContext.heightjs factor for vertical sizes. ajastSize walks a view tree, and for each
 * view it scales the layout width and height, padding, margins and text size from their current
 * values. Calling it twice scales the views twice. alert runs the same resizing on a Toast view.
 * Values below 0 are left as they are, so MATCH_PARENT and WRAP_CONTENT pass through. The dp, sp
 * and px converters read density from the context's DisplayMetrics.
 */
package youdao.haira.smarthome.Utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import youdao.haira.smarthome.UI.Share.RunContext;

public class UIHelp {
	/**
	* 弹出提示消息
	*/
	public static void alert(Context context, String info) {
		// The toast's default view can be null, in which case nothing is scaled. Otherwise that
		// view is scaled like any other layout.
		final Toast toast = Toast.makeText( context, info, Toast.LENGTH_LONG );
		View   toastView = toast.getView();
		if(toastView != null)ajastSize(toastView);

		toast.show();
	}

	/**
	 * 按屏幕比例调整控件及其子控件的尺寸、内边距、外边距和字体大小
	 */
	public static void ajastSize(View view){
		// Layout params already hold pixels, so isUseDp is false all the way down.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if(lp != null){
			SetWidthHeight(view, lp.width, lp.height,false);
		}else
			SetWidthHeight(view,view.getWidth(),view.getHeight(),false);

		SetPadding(view,view.getPaddingLeft(),view.getPaddingTop(),view.getPaddingRight(),view.getPaddingBottom(),false);
		UIHelp.ajastMaginSize(view);
		if(view instanceof TextView){
			TextView tv = (TextView) view;
			// getTextSize is in pixels; setTextSize turns it back into sp before scaling.
			UIHelp.setTextSize(tv,tv.getTextSize(),false);
		}

		if(view instanceof  ViewGroup){
			for (int i = 0; i <((ViewGroup) view).getChildCount(); i++) {
				// A parent is scaled first, then each child in index order, recursively.
				ajastSize(((ViewGroup) view).getChildAt(i));
			}
		}
	}
	/**
	 * 按屏幕比例调整外边距
	 */
	private static void ajastMaginSize(View view){
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Only LinearLayout and RelativeLayout params have their margins scaled; other parameter
		// types keep them.
		if(lp instanceof LinearLayout.LayoutParams)SetMaginSize(view, ((LinearLayout.LayoutParams) lp).leftMargin, ((LinearLayout.LayoutParams) lp).topMargin, ((LinearLayout.LayoutParams) lp).rightMargin, ((LinearLayout.LayoutParams) lp).bottomMargin, false);
		if(lp instanceof RelativeLayout.LayoutParams) SetMaginSize(view, ((RelativeLayout.LayoutParams) lp).leftMargin, ((RelativeLayout.LayoutParams) lp).topMargin, ((RelativeLayout.LayoutParams) lp).rightMargin, ((RelativeLayout.LayoutParams) lp).bottomMargin , false);
	}

	private static void SetMaginSize(View view,int magLeft,int magTop,int magRight, int magBottom,Boolean isUseDp){
		if(isUseDp){
			if(magLeft >=0)
                magLeft = dip2px(view.getContext(), magLeft);
			if(magRight >=0)
				magRight = dip2px(view.getContext(), magRight);
			if(magTop >=0)
                magTop = dip2px(view.getContext(), magTop);
			if(magBottom >=0)
                magBottom = dip2px(view.getContext(), magBottom);
		}

		// e.g. with widthjs 1.5, a 10 px left margin becomes 15; a negative margin is left as it
		// is.
		if(magLeft >=0)magLeft = Math.round(magLeft * RunContext.widthjs);
		if(magTop >=0)magTop = Math.round(magTop * RunContext.heightjs);
		if(magRight >=0)magRight = Math.round(magRight * RunContext.widthjs);
		if(magBottom >=0)magBottom = Math.round(magBottom * RunContext.heightjs);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if(lp instanceof LinearLayout.LayoutParams)((LinearLayout.LayoutParams) lp).setMargins(magLeft, magTop, magRight, magBottom);
		if(lp instanceof RelativeLayout.LayoutParams)((RelativeLayout.LayoutParams) lp).setMargins(magLeft, magTop, magRight, magBottom);
	}

	/**
	 * Converts from dp first and then scales; a negative side keeps its value and is passed on as
	 * it is.
	 */
	public static void SetPadding(View view,int padLeft,int padTop,int padRight, int padBottom,Boolean isUseDp){
		if(isUseDp){
			if(padLeft >=0)padLeft = dip2px(view.getContext(), padLeft);
			if(padTop >=0)padTop = dip2px(view.getContext(), padTop);
			if(padRight >=0)padRight = dip2px(view.getContext(), padRight);
			if(padBottom >=0)padBottom = dip2px(view.getContext(), padBottom);
		}

		if(padLeft >=0)padLeft = Math.round(padLeft*RunContext.widthjs);
		if(padTop >=0)padTop = Math.round(padTop * RunContext.heightjs);
		if(padRight >=0)padRight = Math.round(padRight * RunContext.widthjs);
		if(padBottom >=0)padBottom = Math.round(padBottom * RunContext.heightjs);
		view.setPadding(padLeft, padTop, padRight, padBottom);
	}

	public static void  SetWidth(View view,int width,Boolean isUseDp){
		// Unlike padding, scaling happens before the dp conversion; e.g. 100 with widthjs 0.5
		// gives 50, then 100 px at density 2. Zero and negative values are set without conversion.
		// Nothing changes when the view has no layout params.
		if(width >=0)width = Math.round(width * RunContext.widthjs) ;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if(lp != null){
			if(width >0){
				if(isUseDp)
                    lp.width = dip2px(view.getContext(), width);
				else lp.width = width;
			}
			else lp.width = width;
		}
	}


	public static void  SetHeight(View view,int height,Boolean isUseDp){
		// Same steps as SetWidth, using heightjs.
		if(height >=0)height = Math.round(height * RunContext.heightjs) ;
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if(lp != null){
			if(height >0){
				if(isUseDp) lp.height = dip2px(view.getContext(), height);
				else lp.height = height;
			}
			else lp.height = height;
		}

	}

	public static void SetWidthHeight(View view,int width,int height,Boolean isUseDp){
		SetWidth(view,width,isUseDp);
		SetHeight(view, height, isUseDp);
	}

	public static void setTextSize(TextView textView,float dsignTxtSize,Boolean isUseSp){
		float f = dsignTxtSize;
		if(!isUseSp)f = px2sp(textView.getContext(),dsignTxtSize);
		// With isUseSp false the input is pixels. It is rounded to whole sp and then scaled by
		// widthjs only; e.g. 42 px at scaledDensity 3 gives 14 sp, and with widthjs 1.2 that is
		// 16.8 sp.
		textView.setTextSize(f* RunContext.widthjs);
	}

	/**
	* 根据手机的分辨率从 dp 的单位 转成为 px(像素) dpValue 为dp
	*/
	public static int dip2px(Context context, int dpValue){
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds values of 0 or more to the nearest pixel; e.g. 7 dp
		// at density 1.5 gives 10.5 + 0.5, which becomes 11.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	* 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	*/
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
	 /**
	* 根据手机的分辨率从 像素 的单位 转成为 sp
	 */
	public static int px2sp(Context context, float pxValue) {
		// scaledDensity includes the user's font-size setting, so the same pixel size can give a
		// different sp on different devices.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * 从 sp 的单位 转成为 px(像素)，四舍五入
	 */
	public static int sp2px(Context context, float spValue)
	{
		// applyDimension gives a float pixel size, which Math.round rounds to the nearest whole
		// pixel.
		float fPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
		return Math.round(fPx);
	}
}

/*
 * Scales views to the screen with the factors RunContext.widthjs and RunContext.heightjs. Widths,
 * horizontal padding and margins, and text sizes use widthjs; heights and vertical padding and
 * margins use heightjs. ajastSize walks a view and its descendants depth first, rescaling layout
 * size, padding, margins (LinearLayout and RelativeLayout params only) and TextView text size.
 * alert runs it on a long toast's view before showing it. Negative sizes, paddings and margins,
 * such as MATCH_PARENT and WRAP_CONTENT, pass through unscaled, and the dip, px and sp helpers
 * convert with the display density.
 */
package com.velnoren.Utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnoren.UI.Share.RunContext;

public class UIHelp {

    /**
     * The toast's default view, when it has one, is scaled before it is shown.
     */
    public static void alert(Context con, String str) {
        //明文提示信息，吐司形式
        Toast p = Toast.makeText(con, str, Toast.LENGTH_LONG);
        // getView can return null for a plain text toast, in which case the toast is shown
        // unscaled.
        View v = p.getView();
        if (v != null) {
            ajastSize(v);
        }
        p.show();
    }

    /**
     * Reads the view's current values as pixels (isDip false) and multiplies them, so running it
     * twice on the same tree scales twice. Width and height come from the layout params when
     * present.
     */
    public static void ajastSize(View v) {
        //自适应大小

        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p != null) {
            SetWidthHeight(v, p.width, p.height,false);
        }else{
            SetWidthHeight(v, v.getWidth(),v.getHeight(),false);
        }

        SetPadding(v, v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom(),false);

        //Magin
        ajastMaginSize(v);

        //TextSize
        if(v instanceof TextView){
            TextView _tv = (TextView) v;
            // getTextSize is in pixels, so isSp false makes setTextSize convert it to sp before
            // scaling.
            setTextSize(_tv,_tv.getTextSize(),false);
        }

        //recursive
        if (v instanceof android.view.ViewGroup) {
            // Each child is scaled after its parent, recursing through nested groups.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ajastSize(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Margins are adjusted only for these two params types; any other params leave margins
     * untouched.
     */
    private static void ajastMaginSize(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if(p instanceof LinearLayout.LayoutParams){
            LinearLayout.LayoutParams _lp = (LinearLayout.LayoutParams)p;
            SetMaginSize(v,_lp.leftMargin, _lp.topMargin, _lp.rightMargin, _lp.bottomMargin,false);
        }
        if(p instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams _lp = (RelativeLayout.LayoutParams)p;
            SetMaginSize(v,_lp.leftMargin, _lp.topMargin, _lp.rightMargin, _lp.bottomMargin,false);
        }
    }

    /**
     * Scales by widthjs and truncates toward zero, unlike GetWidth, which rounds.
     */
    public static int getFormatSize(int _width){
        return (int)(_width * RunContext.widthjs);
    }

    /**
     * After scaling, isDip true treats the value as px and returns dp; false treats it as dp and
     * returns px.
     */
    public static int getFormatSize(Context con,int _format,Boolean isDip){
        _format = (int)(_format * RunContext.widthjs);
        return isDip ? px2dip(con,_format) : dip2px(con,_format);
    }

    private static void SetMaginSize(View v, int left, int top, int right, int bottom,Boolean isDip) {
        //为View的magin赋自适应大小
        if(isDip){
            if(left >= 0) left = dip2px(v.getContext(),left);
            if(right >= 0) right = dip2px(v.getContext(),right);
            if(top >= 0) top = dip2px(v.getContext(),top);
            if(bottom >= 0) bottom = dip2px(v.getContext(),bottom);
        }

        // Here dp conversion, when asked for, happens before scaling, while SetWidth and SetHeight
        // scale first. Both steps multiply, so the order only changes rounding.
        if(left >= 0)  left = Math.round(left * RunContext.widthjs);
        if(top >= 0)  top = Math.round(top * RunContext.heightjs);
        if(right >= 0)  right = Math.round(right * RunContext.widthjs);
        if(bottom >= 0)  bottom = Math.round(bottom * RunContext.heightjs);

        ViewGroup.LayoutParams p = v.getLayoutParams();
        if(p instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams)p).setMargins(left, top, right, bottom);
        }

        if(p instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams)p).setMargins(left, top, right, bottom);
        }

    }

    /**
     * Unlike the margin path, this writes all four values straight to the view, including negative
     * ones.
     */
    public static void SetPadding(View v, int left, int top, int right, int bottom,Boolean isDip) {
        if(isDip){
            if(left >= 0) left = dip2px(v.getContext(),left);
            if(top >= 0) top = dip2px(v.getContext(),top);
            if(right >= 0) right = dip2px(v.getContext(),right);
            if(bottom >= 0) bottom = dip2px(v.getContext(),bottom);
        }
        if (left >= 0) left = Math.round(left * RunContext.widthjs);
        if (top >= 0) top = Math.round(top * RunContext.heightjs);
        if (right >= 0) right = Math.round(right * RunContext.widthjs);
        if (bottom >= 0) bottom = Math.round(bottom * RunContext.heightjs);
        v.setPadding(left, top,right, bottom);
    }

    public static int GetWidth(int _width){
        return Math.round(_width * RunContext.widthjs);
    }

    public static int GetHeight(int _height){
        return Math.round( _height * RunContext.heightjs);
    }

    public static void SetWidth(View v, int _width,Boolean isDip) {
        // Example: widthjs 1.5, _width 100, isDip true and density 2 give round(150) = 150, then
        // 300 px. The value is written into the existing params object, and null params leave the
        // view unchanged.
        if (_width >= 0) _width = Math.round(_width * RunContext.widthjs);
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if(p == null) return;

        if(_width >= 0){
            if(isDip){
                p.width = dip2px(v.getContext(),_width);
            }else{
                p.width = _width;
            }
        }else{
            p.width = _width;
        }
    }

    public static void SetHeight(View v, int _height,Boolean isDip) {
        if (_height >= 0) _height = Math.round(_height * RunContext.heightjs);
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if(p == null) return;

        if(_height >= 0){
            if(isDip){
                p.height = dip2px(v.getContext(),_height);
            }else{
                p.height = _height;
            }
        }else{
            p.height = _height;
        }
    }

    public static void SetWidthHeight(View v, int _width, int _height,Boolean isDip) {
        SetWidth(v,_width,isDip);
        SetHeight(v,_height,isDip);
    }

    /**
     * Scales by widthjs only, whatever the height factor.
     */
    public static void setTextSize(TextView tv,float _size,Boolean isSp){
        //获取是Sp 是px
        _size = isSp ? _size : px2sp(tv.getContext(),_size);
        // TextView.setTextSize(float) takes sp. Example: 42 px at scaledDensity 3 gives 14 sp, and
        // widthjs 1.2 makes that 16.8 sp. px2sp rounds to a whole sp before scaling.
        tv.setTextSize(_size * RunContext.widthjs);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, int dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to nearest. Example: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // Uses scaledDensity, which includes the user's font scale, rather than density.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, context.getResources().getDisplayMetrics()));
    }
}

// Stands in for the missing kyloading library: builds and shows a loading dialog (icon and a line
// of text) until dismiss() is called.
package com.velnoren.kyloading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps one Dialog whose content view is built once in the constructor; setIcon, setText and
 * setOutsideTouchable only change that dialog, so they work before or after show().
 */
public class KyLoadingBuilder {
    private Dialog mDialog;
    private ImageView mIcon;
    private TextView mText;

    public KyLoadingBuilder(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        // 0xCC000000 is black with alpha 0xCC (204 of 255), so the panel behind the white text is
        // about 80% opaque.
        layout.setBackgroundColor(0xCC000000);
        mIcon = new ImageView(context);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        layout.addView(mIcon);
        layout.addView(mText);
        mDialog.setContentView(layout);
        // The null check skips the change when the dialog has no window; the transparent window
        // background leaves only the translucent layout visible instead of the default dialog
        // frame.
        if (mDialog.getWindow() != null)
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * false：点对话框外面不关闭
     */
    public void setOutsideTouchable(boolean touchable) {
        mDialog.setCanceledOnTouchOutside(touchable);
    }

    public void show() {
        mDialog.show();
    }

    /**
     * The isShowing() guard makes dismiss() do nothing when called twice or before show().
     */
    public void dismiss() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }
}

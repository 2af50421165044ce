// Stands in for the missing colour wheel of UI_sb_cd: angle gives the hue, distance from the centre
// the saturation; touching it reports the colour under the finger.
package com.velnoren.UI.ColorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round colour picker. Hue follows the touch angle, and saturation follows the distance from the
 * centre, from white at the centre to full colour at the edge. Brightness is always 1.
 */
public class ColorCircle extends View {
    private final Paint mWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangedListener mListener;
    private float mCx, mCy, mRadius;
    private float mMarkX, mMarkY;

    public ColorCircle(Context context) {
        this(context, null);
    }

    public ColorCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setStrokeWidth(4);
        mMarkPaint.setColor(Color.BLACK);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCx = w / 2f;
        mCy = h / 2f;
        // Example: a 200×300 view gives radius 100−8=92. The floor of 1 keeps the later division
        // by mRadius away from zero in tiny views.
        mRadius = Math.max(1, Math.min(w, h) / 2f - 8);
        mMarkX = mCx;
        mMarkY = mCy;
        // 色相按角度顺时针 0~360
        int[] hues = new int[7];
        // The hues are 0,60,…,300 and then 0 again, so the sweep ends on red and the join at 360°
        // has no seam.
        for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[]{i * 60 % 360, 1, 1});
        mWheelPaint.setShader(new SweepGradient(mCx, mCy, hues, null));
        // 越靠圆心越白(饱和度越低)
        mSatPaint.setShader(new RadialGradient(mCx, mCy, mRadius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(mCx, mCy, mRadius, mWheelPaint);
        canvas.drawCircle(mCx, mCy, mRadius, mSatPaint);
        canvas.drawCircle(mMarkX, mMarkY, 12, mMarkPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - mCx, dy = event.getY() - mCy;
        float d = (float) Math.sqrt(dx * dx + dy * dy);
        // A press outside the circle returns false, so this view does not take the gesture. Once a
        // press starts inside, moves outside it are still handled.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && d > mRadius) return false;
        // 超出圆边的点按圆边取色
        if (d > mRadius) {
            // Scales the offset back onto the rim. Example: radius 100 and a touch at (120,160)
            // from the centre, distance 200, becomes (60,80).
            dx = dx * mRadius / d;
            dy = dy * mRadius / d;
            d = mRadius;
        }
        // Screen y grows downward, so the angle runs clockwise from the right. A touch straight
        // below the centre gives 90°.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) hue += 360;
        int color = Color.HSVToColor(new float[]{hue, d / mRadius, 1});
        mMarkX = mCx + dx;
        mMarkY = mCy + dy;
        invalidate();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 滑动取色时不让外层滚动
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            // ACTION_DOWN falls through into this case on purpose, so the first touch also reports
            // onColorPicked. ACTION_CANCEL reports nothing.
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) mListener.onColorPicked(this, color);
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null) mListener.onColorChanged(this, color);
                break;
        }
        return true;
    }
}

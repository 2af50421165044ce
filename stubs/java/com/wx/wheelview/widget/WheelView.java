// Stand-in for wheelview's WheelView: draws its adapter's items as a wheel around the selected row;
// dragging, flinging or tapping a row changes the selection and tells the listener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView extends View {
    public enum Skin {None, Holo}

    public static class WheelViewStyle {
        public int backgroundColor = Color.TRANSPARENT;
        public int holoBorderColor = Color.LTGRAY;
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        /** Sizes in px; -1 takes a size from the row height. */
        public int textSize = -1;
        public int selectedTextSize = -1;
        /** Alpha of the rows other than the selected one. */
        public float textAlpha = 1f;
        /** Kept from the library's style; the selected size comes from selectedTextSize. */
        public float selectedTextZoom = 1f;
        private int itemHeight = -1;

        public void setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
        }
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object item);
    }

    private ArrayWheelAdapter mAdapter;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private Skin mSkin = Skin.None;
    private int mWheelSize = 3;
    private boolean mLoop;
    private int mSelection;
    private float mOffset; // drag distance in px, down is positive
    private float mDownY, mLastY;
    private VelocityTracker mTracker;
    private String mExtraText;
    private int mExtraColor, mExtraSize, mExtraMargin;
    private OnWheelItemSelectedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNotify = new Runnable() {
        @Override
        public void run() {
            if (mListener != null && count() > 0)
                mListener.onItemSelected(mSelection, mAdapter.getItem(mSelection));
        }
    };

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    /** Needs the adapter set first. The selection stays where it is (or the last item). */
    public void setWheelData(List data) {
        mAdapter.setData(data);
        mSelection = Math.max(0, Math.min(mSelection, count() - 1));
        requestLayout();
        invalidate();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        requestLayout();
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        requestLayout();
        invalidate();
    }

    /** Text drawn at margin px to the right of the centre row, e.g. a unit. */
    public void setExtraText(String text, int textColor, int textSize, int margin) {
        mExtraText = text;
        mExtraColor = textColor;
        mExtraSize = textSize;
        mExtraMargin = margin;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mListener = listener;
    }

    /** Selects the position; the listener hears of it from the main looper, after the caller is done. */
    public void setSelection(int position) {
        select(position, false);
        mHandler.removeCallbacks(mNotify);
        mHandler.post(mNotify);
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private int itemHeight() {
        return mStyle.itemHeight > 0 ? mStyle.itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
    }

    // The data index shown at position p, or -1 when there is none (no loop, out of range).
    private int index(int p) {
        int n = count();
        if (n == 0) return -1;
        if (mLoop) return ((p % n) + n) % n;
        return p >= 0 && p < n ? p : -1;
    }

    private void select(int position, boolean notify) {
        int n = count();
        if (n == 0) return;
        int p = mLoop ? index(position) : Math.max(0, Math.min(position, n - 1));
        boolean changed = p != mSelection;
        mSelection = p;
        mOffset = 0;
        invalidate();
        if (changed && notify) mNotify.run();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * mWheelSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mStyle.backgroundColor);
        int h = itemHeight();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (mSkin == Skin.Holo) {
            mPaint.setColor(mStyle.holoBorderColor);
            mPaint.setAlpha(255);
            mPaint.setStrokeWidth(2);
            canvas.drawLine(0, cy - h / 2f, getWidth(), cy - h / 2f, mPaint);
            canvas.drawLine(0, cy + h / 2f, getWidth(), cy + h / 2f, mPaint);
        }
        if (count() == 0) return;
        int shift = Math.round(mOffset / h);
        float rest = mOffset - shift * h;
        int textSize = mStyle.textSize > 0 ? mStyle.textSize : h * 2 / 5;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = -(mWheelSize / 2) - 1; i <= mWheelSize / 2 + 1; i++) {
            int idx = index(mSelection - shift + i);
            if (idx < 0) continue;
            boolean centre = i == 0;
            mPaint.setColor(centre ? mStyle.selectedTextColor : mStyle.textColor);
            mPaint.setAlpha(centre ? 255 : (int) (255 * mStyle.textAlpha));
            mPaint.setTextSize(centre && mStyle.selectedTextSize > 0 ? mStyle.selectedTextSize : textSize);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float y = cy + i * h + rest - (fm.ascent + fm.descent) / 2;
            canvas.drawText(String.valueOf(mAdapter.getItem(idx)), cx, y, mPaint);
        }
        if (mExtraText != null) {
            mPaint.setColor(mExtraColor);
            mPaint.setAlpha(255);
            mPaint.setTextSize(mExtraSize);
            mPaint.setTextAlign(Paint.Align.LEFT);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mExtraText, cx + mExtraMargin, cy - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int n = count();
        if (n == 0 || !isEnabled()) return super.onTouchEvent(e);
        int h = itemHeight();
        if (mTracker == null) mTracker = VelocityTracker.obtain();
        mTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = e.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += e.getY() - mLastY;
                mLastY = e.getY();
                if (!mLoop) // the centre row stays between the first and last item
                    mOffset = Math.max((mSelection - n + 1) * h, Math.min(mOffset, mSelection * h));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                int target;
                if (Math.abs(e.getY() - mDownY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // a tap selects the row under the finger
                    target = mSelection + Math.round((e.getY() - getHeight() / 2f) / h);
                    performClick();
                } else {
                    // a fling runs on for a tenth of a second at the release speed
                    mTracker.computeCurrentVelocity(1000);
                    target = mSelection - Math.round((mOffset + mTracker.getYVelocity() * 0.1f) / h);
                }
                select(target, true);
                mTracker.recycle();
                mTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                mTracker.recycle();
                mTracker = null;
                break;
        }
        return true;
    }
}

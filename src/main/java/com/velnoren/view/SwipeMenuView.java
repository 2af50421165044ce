// Stands in for the missing swipe-menu row view (root of the row / row_seq layouts).
// Child 0 is the content; every later child is a menu button, revealed by swiping the row sideways.
package com.velnoren.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Opens its menu by scrolling itself (scrollX) rather than moving children: positive scrollX
 * reveals buttons laid out right of the content, negative ones laid out left of it.
 * dispatchTouchEvent tracks every gesture and performs the drag, onInterceptTouchEvent takes
 * events away from children while dragging or for a close tap, and onTouchEvent consumes them. The
 * static sOpened is shared by all rows and records the row last animated open.
 */
public class SwipeMenuView extends ViewGroup {
    /**
     * 本次手势是否滑动过，adapter 据此忽略滑动结束时的点击；每次按下时清零
     */
    public boolean isMoveing;
    /**
     * 当前打开菜单的行，同一时间只开一行
     */
    private static SwipeMenuView sOpened;

    private boolean mSwipeEnable = true;
    private boolean mIos = true;
    private boolean mLeftSwipe = true;
    /**
     * Sum of the visible menu children's widths, recomputed in every onMeasure; it bounds scrollX
     * to 0..mMenuWidth for left swipe or -mMenuWidth..0 for right swipe.
     */
    private int mMenuWidth;
    private float mDownX, mDownY, mLastX;
    /**
     * Per-gesture flags, reset on every ACTION_DOWN: mDragging once a horizontal drag passes the
     * slop, mCloseTap when a down on the content of an open row is intercepted, mBlocked when the
     * down only closed another row in iOS mode.
     */
    private boolean mDragging, mCloseTap, mBlocked;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    public SwipeMenuView setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
        return this;
    }

    /**
     * ios 模式：别的行菜单打开时，按下本行只关闭那一行，本次手势不再往下传
     */
    public SwipeMenuView setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    /**
     * true：菜单在右侧，左滑打开；false：菜单在左侧，右滑打开
     */
    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        // Acts only on a change: the old scroll offset would point to the wrong side for the new
        // menu placement, so the menu is closed and the children are laid out again.
        if (mLeftSwipe != leftSwipe) {
            mLeftSwipe = leftSwipe;
            quickClose();
            requestLayout();
        }
        return this;
    }

    /**
     * 立即关闭菜单，不做动画
     */
    public void quickClose() {
        if (mAnimator != null) mAnimator.cancel();
        scrollTo(0, 0);
        if (sOpened == this) sOpened = null;
    }

    private void smoothTo(final int x) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
        // sOpened changes when the animation starts, not when it ends, so a down on another row
        // during the 200 ms already sees this row as open or closed.
        if (x != 0) sOpened = this;
        else if (sOpened == this) sOpened = null;
    }

    private boolean isOpen() {
        return getScrollX() != 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            if (i == 0) width = c.getMeasuredWidth();
            height = Math.max(height, c.getMeasuredHeight());
        }
        // 菜单按钮与行同高
        int hSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            // Re-measures each button at its own measured width but exactly the row height; e.g.
            // visible buttons 80 and 120 px wide give mMenuWidth 200.
            c.measure(MeasureSpec.makeMeasureSpec(c.getMeasuredWidth(), MeasureSpec.EXACTLY), hSpec);
            mMenuWidth += c.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) return;
        int top = getPaddingTop();
        View content = getChildAt(0);
        int left = getPaddingLeft();
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        // 左滑：菜单依次排在内容右边；右滑：排在内容左边
        int x = mLeftSwipe ? content.getRight() : content.getLeft();
        for (int i = 1; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            if (mLeftSwipe) {
                c.layout(x, top, x + c.getMeasuredWidth(), top + c.getMeasuredHeight());
                x += c.getMeasuredWidth();
            } else {
                c.layout(x - c.getMeasuredWidth(), top, x, top + c.getMeasuredHeight());
                x -= c.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isMoveing = false;
                mDragging = false;
                mCloseTap = false;
                mBlocked = false;
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                // A down on any row other than the open one starts closing that row; in iOS mode
                // the whole gesture is then swallowed (mBlocked), so it never reaches this row's
                // children.
                if (sOpened != null && sOpened != this) {
                    sOpened.smoothTo(0);
                    if (mIos) {
                        mBlocked = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mBlocked) return true;
                float dx = ev.getRawX() - mDownX;
                // A drag starts only when horizontal travel exceeds both the touch slop and the
                // vertical travel, so mainly vertical gestures still go to the parent.
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getRawY() - mDownY)) {
                    mDragging = true;
                    isMoveing = true;
                    if (mAnimator != null) mAnimator.cancel();
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    // 取消按下/长按状态，滑动不算点击
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // Scrolls by the change since the last event: a finger moving left makes
                    // mLastX - rawX positive and raises scrollX. E.g. mMenuWidth 200, scrollX 150
                    // and a 70 px left move give 220, clamped to 200.
                    int x = getScrollX() + (int) (mLastX - ev.getRawX());
                    x = mLeftSwipe ? Math.max(0, Math.min(mMenuWidth, x)) : Math.min(0, Math.max(-mMenuWidth, x));
                    scrollTo(x, 0);
                }
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBlocked) return true;
                if (mDragging) {
                    // 过半即打开，否则收回
                    boolean open = Math.abs(getScrollX()) > mMenuWidth / 2;
                    smoothTo(open ? (mLeftSwipe ? mMenuWidth : -mMenuWidth) : 0);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mSwipeEnable) {
            if (mDragging) return true;
            // 菜单打开时点在内容上：只收回菜单
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isOpen() && getChildCount() > 0) {
                View content = getChildAt(0);
                // ev.getX() is relative to the view, while children keep their laid-out positions,
                // so adding scrollX maps the touch into child coordinates for the hit test against
                // the content.
                float x = ev.getX() + getScrollX();
                if (x >= content.getLeft() && x < content.getRight()) {
                    mCloseTap = true;
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mSwipeEnable && (mDragging || mCloseTap)) {
            if (mCloseTap && !mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) smoothTo(0);
            return true;
        }
        // Returning true whenever swiping is enabled keeps this view receiving the gesture's move
        // events even if the content did not consume the down.
        return super.onTouchEvent(ev) || mSwipeEnable;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row is reset to closed and removed from sOpened, so the shared reference does
        // not outlive the row being attached.
        quickClose();
        super.onDetachedFromWindow();
    }
}

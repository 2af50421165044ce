// Stand-in for LRecyclerView: a RecyclerView with a pull-down refresh header (pulling past its height
// and letting go calls onRefresh) and a load-more callback when the list is scrolled to its end.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private boolean mPullRefreshEnabled = true;
    private boolean mRefreshing = false;
    private boolean mNoMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final LinearLayout mRefreshHeader;
    private final ImageView mArrow;
    private final TextView mStatus;
    private final int mRefreshHeight;
    private float mLastY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = new LinearLayout(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mArrow = new ImageView(context);
        mStatus = new TextView(context);
        mRefreshHeader.addView(mArrow);
        mRefreshHeader.addView(mStatus);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter)
            ((LRecyclerViewAdapter) adapter).mRefreshHeader = mRefreshHeader;
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
    }

    // The header has no progress widget, so the style is not used.
    public void setRefreshProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mArrow.setImageResource(resId);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** true shows the refreshing header and calls onRefresh (when pull-refresh is enabled); false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) startRefresh();
        else refreshComplete();
    }

    public void forceToRefresh() {
        scrollToPosition(0);
        startRefresh();
    }

    public void refreshComplete() {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    private void startRefresh() {
        if (!mPullRefreshEnabled || mRefreshListener == null) return;
        mRefreshing = true;
        setHeaderHeight(mRefreshHeight);
        mRefreshListener.onRefresh();
    }

    /**
     * Heights here change at once, with no animation, and the header holds only a plain arrow and
     * a text line, unlike the library's animated refresh header.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        mRefreshHeader.setLayoutParams(lp);
        mArrow.setVisibility(mRefreshing ? GONE : VISIBLE);
        mStatus.setText(mRefreshing ? "正在刷新..." : height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
    }

    // The header row is attached only while the list shows its top.
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) mLastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                int height = mRefreshHeader.getLayoutParams().height;
                if (mPullRefreshEnabled && !mRefreshing && isOnTop() && (dy > 0 || height > 0)) {
                    setHeaderHeight((int) (height + dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mPullRefreshEnabled && !mRefreshing && isOnTop()) {
                    if (mRefreshHeader.getLayoutParams().height >= mRefreshHeight) startRefresh();
                    else setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || mRefreshing || mNoMore) return;
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        if (lm.getChildCount() > 0 && lm.getItemCount() > lm.getChildCount()
                && lm.findLastVisibleItemPosition() >= lm.getItemCount() - 1)
            mLoadMoreListener.onLoadMore();
    }
}

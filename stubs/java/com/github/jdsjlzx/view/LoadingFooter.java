// Stand-in for LRecyclerView's LoadingFooter: a footer row whose text follows its load state.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingFooter extends LinearLayout {
    public enum State {Normal, TheEnd, Loading, NetWorkError}

    private State mState = State.Normal;
    private final TextView mText;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(0, pad, 0, pad);
        addView(mText);
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    // Normal shows nothing (zero height); the others show their text.
    public void setState(State state) {
        // In this stub the Loading state shows text only, with no progress indicator.
        mState = state;
        mText.setVisibility(state == State.Normal ? GONE : VISIBLE);
        mText.setText(state == State.Loading ? "正在加载..." : state == State.TheEnd ? "没有更多了"
                : state == State.NetWorkError ? "网络不给力，点击重试" : "");
    }
}

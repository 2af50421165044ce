/*
 * Calls onLoadMore when a list using a LinearLayoutManager is scrolled until its last item is
 * fully visible. lastItemCount stores the count at the last trigger, so the call does not repeat
 * until the item count changes.
 */
package com.velnoren.gwellui.Utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager = null;
    /**
     * Static, so it is shared by all instances and holds the count from the latest scroll of any
     * list.
     */
    public static int  itemCount;
    //最后一个显示的item position
    private int lastPosition;
    //上次触发加载时的item总数
    private int lastItemCount = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 获取item总数
            itemCount = layoutManager.getItemCount();
            // 获取所有展示出来的items中,最后一个完整显示item的position
            lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            //根据itemCount和lastPosition来判断,当前是否已加载到最后了
            if (lastItemCount != itemCount && lastPosition == itemCount - 1) {
                // For example, 20 items with position 19 fully visible fires once and stores 20;
                // the next call waits for a new count such as 30.
                lastItemCount = itemCount;
                onLoadMore();
            }

        }
    }

    public abstract void onLoadMore();

}

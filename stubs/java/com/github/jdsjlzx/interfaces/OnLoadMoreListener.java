// Stand-in for LRecyclerView's load-more callback (list scrolled to its end).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}

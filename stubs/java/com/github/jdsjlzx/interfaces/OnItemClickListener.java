// Stand-in for LRecyclerView's item click interface: click and long click with the inner adapter's position.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}

// Stand-in for LRecyclerView's LRecyclerViewAdapter: wraps an inner adapter with the refresh header,
// header views and footer views, and reports item clicks with the inner adapter's position.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static int sNextType = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter mInnerAdapter;
    /** Set by LRecyclerView.setAdapter; shown as the first row. */
    public View mRefreshHeader;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    // Each added header/footer view gets its own view type.
    private final SparseArray<View> mTypeViews = new SparseArray<>();
    private OnItemClickListener mOnItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private int getHeaderCount() {
        return (mRefreshHeader != null ? 1 : 0) + mHeaderViews.size();
    }

    private void addView(List<View> list, View view) {
        mTypeViews.put(sNextType++, view);
        list.add(view);
        notifyDataSetChanged();
    }

    private void removeView(List<View> list, View view) {
        if (list.remove(view)) {
            mTypeViews.removeAt(mTypeViews.indexOfValue(view));
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        addView(mHeaderViews, view);
    }

    public void removeHeaderView(View view) {
        removeView(mHeaderViews, view);
    }

    /** The first header view, or null. */
    public View getHeaderView() {
        return mHeaderViews.isEmpty() ? null : mHeaderViews.get(0);
    }

    public void addFooterView(View view) {
        addView(mFooterViews, view);
    }

    public void removeFooterView(View view) {
        removeView(mFooterViews, view);
    }

    /** The first footer view, or null. */
    public View getFooterView() {
        return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mInnerAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mRefreshHeader != null) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            position--;
        }
        if (position < mHeaderViews.size())
            return mTypeViews.keyAt(mTypeViews.indexOfValue(mHeaderViews.get(position)));
        position -= mHeaderViews.size();
        if (position < mInnerAdapter.getItemCount()) return mInnerAdapter.getItemViewType(position);
        return mTypeViews.keyAt(mTypeViews.indexOfValue(mFooterViews.get(position - mInnerAdapter.getItemCount())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_REFRESH_HEADER ? mRefreshHeader : mTypeViews.get(viewType);
        if (view == null) return mInnerAdapter.onCreateViewHolder(parent, viewType);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int innerPosition = position - getHeaderCount();
        if (innerPosition < 0 || innerPosition >= mInnerAdapter.getItemCount()) return;
        mInnerAdapter.onBindViewHolder(holder, innerPosition);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition() - getHeaderCount());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(holder.itemView, holder.getAdapterPosition() - getHeaderCount());
                    return true;
                }
            });
        }
    }
}

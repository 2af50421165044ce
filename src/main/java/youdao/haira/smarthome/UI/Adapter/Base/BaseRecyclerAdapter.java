/*
 * Keeps a list of data items for an LRecyclerView and wraps itself in an LRecyclerViewAdapter,
 * which adds header and footer views and item click handling. setLRecyclerView must run before
 * Refresh, setDataList or setNetErr, since those use mLRecyclerView. Pull-down and load-more
 * gestures call the registered refresh and load-more listeners. setDataList ends a refresh through
 * refreshComplete, and setNetErr ends it with a retry footer. A null or empty list shows one
 * centered header row with the null title. Rows register through AddRow, and clicks, edits,
 * deletions and returns reach the owner through each row's view tag and the do* methods.
 */
package youdao.haira.smarthome.UI.Adapter.Base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyForTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.UI_row_center;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.UI.ViewHolders.Row_Center_Holder;
import youdao.haira.smarthome.Utils.UIHelp;
import youdao.haira.smarthome.view.SwipeMenuView;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter
        implements IRecyclerAdapter<T> {

    /**
     * Set only by setLRecyclerView and null until then, so any method that touches the view must
     * wait for that call.
     */
    LRecyclerView mLRecyclerView;
    /**
     * Rows in the order AddRow registered them; the payload bind reads it by adapter position, and
     * clear() empties it together with mDataList.
     */
    LinkedList<BaseRow> rows = new LinkedList<BaseRow>();
    private int TOTAL_COUNTER = 0; // 总共的数量
    private int REQUEST_COUNT = 0; // 每次请求的数量
    private int mCurrentCounter = 0; // 当前收取的数量
    BaseUI ListUI;
    /**
     * Backing data whose size is the item count; header and footer views held by
     * mLRecyclerViewAdapter are not counted here.
     */
    protected LinkedList<T> mDataList = new LinkedList<T>();

    /**
     * Every listener here gets each item click, in order; setOnItemClickListener replaces the
     * list, while addOnItemClickListeners appends to it.
     */
    LinkedList<OnItemClickListener> mOnItemClickListeners = new LinkedList<>();
    LinkedList<OnReturnListener> mOnReturnListeners = new LinkedList<>();
    private String mNullTitle = "暂无数据";
    /**
     * Built with this adapter inside it during field initialization, so it already exists when the
     * constructor's initListener attaches the click handler.
     */
    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(this);
    /**
     * True after a pull-down refresh and false after a load-more; the footer retry handler uses it
     * to pick which of the two to repeat.
     */
    private boolean isRefresh = false;
    /**
     * Makes only the first Refresh call use setRefreshing(true); every later call uses
     * forceToRefresh.
     */
    private boolean isFirst = true;

    public BaseRecyclerAdapter(BaseUI listUI) {
        ListUI = listUI;
        initListener();
    }


    OnLoadFinishedListener mLoadFinishedListener;
    OnRefreshListener mRefreshListener;
    OnLoadMoreListener mLoadMoreListener;
    OnDeletedListener mDeleteListener;
    OnEditedListener mEditListener;
    private RecyclerAdapterModel mRecyclerAdapterModel = RecyclerAdapterModel.CanRefresh;

    public enum RecyclerAdapterModel {CanRefresh, noRefresh}

    /**
     * Uses the refreshable mode; the two-argument overload lets the caller pick the mode.
     */
    public void setLRecyclerView(LRecyclerView recyclerView) {
        mLRecyclerView = recyclerView;
        mRecyclerAdapterModel = RecyclerAdapterModel.CanRefresh;
        initRecyclerView();
    }

    public void setLRecyclerView(LRecyclerView recyclerView, RecyclerAdapterModel recyclerAdapterModel) {
        mLRecyclerView = recyclerView;
        mRecyclerAdapterModel = recyclerAdapterModel;
        initRecyclerView();
    }

    /**
     * The view gets the wrapper adapter, not this one, so that header and footer views are shown
     * around the data rows.
     */
    private void initRecyclerView() {
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //1、使用默认布局管理器,列表类型：LinearLayoutManager （线性布局，相当于ListView）、
        // GridLayoutManager （网格布局，相当于GridView）、
        // StaggeredGridLayoutManager （瀑布/流布局，即，相当于网格不规则布局）
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(ListUI.getContext()));
        // noRefresh turns off the pull gesture, marks the list as having no more, and drops any
        // footer; CanRefresh only sets the pull style and the arrow image.
        switch (mRecyclerAdapterModel) {
            case noRefresh:

                //禁用下拉刷新功能
                mLRecyclerView.setPullRefreshEnabled(false);
                //达到没有更多按钮
                mLRecyclerView.setNoMore(true);

                if (mLRecyclerViewAdapter.getFooterView() != null) {
                    mLRecyclerViewAdapter.removeFooterView(mLRecyclerViewAdapter.getFooterView());
                }
                break;
            case CanRefresh:
                mLRecyclerView.setRefreshProgressStyle(22);
                mLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

                break;
        }

        //下拉监听
        mLRecyclerView.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                //切换加载更多为正常显示模式
                RecyclerViewStateUtils.setFooterViewState(mLRecyclerView, LoadingFooter.State.Normal);
                // The received-count counter is reset to zero on each pull-down.
                mCurrentCounter = 0;
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(BaseRecyclerAdapter.this);
                }
            }
        });

        //上拉监听
        mLRecyclerView.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {


                isRefresh = false;
                // In noRefresh mode the load-more gesture does nothing.
                if (mRecyclerAdapterModel != RecyclerAdapterModel.noRefresh) {

                    RecyclerViewStateUtils.getFooterViewState(mLRecyclerView);
                    // Shows the loading footer and then asks the load-more listener for the next
                    // items.
                    RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);


                    if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore(BaseRecyclerAdapter.this);
                    }
                    // Puts back a footer saved by an earlier load-more when the wrapper has none
                    // at this moment.
                    if (mLRecyclerViewAdapter.getFooterView() == null && mFootView != null) {
                        mLRecyclerViewAdapter.addFooterView(mFootView);
                    }
                    RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);

                    mLRecyclerView.setNoMore(false);

                    // The footer is kept after being set to the end state so the task below can
                    // remove it once it finishes.
                    mFootView = mLRecyclerViewAdapter.getFooterView();
                    MyForTask forTask = new MyForTask(getListUI(), RunContext.mainTimer);
                    forTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                        @Override
                        public void onAfterTask(TaskParam taskParam) {
                            mLRecyclerViewAdapter.removeFooterView(mFootView);
                        }
                    });
                    forTask.Execute();

                }
            }
        });
    }


    public LRecyclerViewAdapter getRecyclerViewAdapter() {
        return mLRecyclerViewAdapter;
    }

    /**
     * Each item view's tag must hold its BaseRow, because both handlers cast it and call into the
     * row.
     */
    private void initListener() {
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A tap that ends a swipe on a swipe-enabled SwipeMenuView only clears its moving
                // flag, so sliding the menu open does not also click the row.
                if (itemView instanceof SwipeMenuView && ((SwipeMenuView) itemView).isMoveing
                        && ((SwipeMenuView) itemView).isSwipeEnable()
                        ) {
                    ((SwipeMenuView) itemView).isMoveing = false;
                } else {
                    BaseRow row = (BaseRow) itemView.getTag();

                    // The row handles the click first; then every registered item click listener
                    // sees it.
                    row.doClick();
                    doItemClick(row);
                }
            }

            @Override
            public void onItemLongClick(View view, int i) {
                BaseRow row = (BaseRow) view.getTag();
                row.doLongClick();
            }
        });
    }


    public void setAdapterNoClickListener() {
    }

    public void Refresh() {
        if (isFirst) {
            mLRecyclerView.setRefreshing(true);
            isFirst = false;
        } else
            mLRecyclerView.forceToRefresh();
    }


    /**
     * Stops the refresh spinner and shows a network-error footer whose click runs mFooterClick.
     */
    public void setNetErr() {
        mLRecyclerView.refreshComplete();
        notifyDataSetChanged();
        RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, -1, LoadingFooter.State.NetWorkError, mFooterClick);
    }

    private View mFootView;
    /**
     * Retry handler for the error footer: it repeats a pull-down refresh if that was the last
     * action, otherwise it shows the loading footer and asks for more items again.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isRefresh) {
                //重置footerView的状态为Normal
                RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, REQUEST_COUNT, LoadingFooter.State.Normal, null);
                mLRecyclerView.forceToRefresh();
            } else {
                //重置footerView的状态为Loading
                RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);

                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(BaseRecyclerAdapter.this);
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // rows is indexed by adapter position; a full bind, or a position with no registered
        // row yet, goes to the two-argument bind.
        if (payloads == null || payloads.isEmpty() || position >= rows.size()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Rows are looked up by adapter position, so a payload bind only redraws the registered
        // row and does not run a full bind.
        BaseRow row = rows.get(position);

        if (row != null) {
            row.Refresh();
        }

    }

    @Override
    public int getItemCount() {
        // Only data items are counted; the null row is a header view, so an empty list reports 0.
        return mDataList.size();
    }

    @Override
    public void doReturn(BaseRow row, Object... results) {
        for (OnReturnListener listener : mOnReturnListeners) {
            listener.onReturn(row, results);
        }
    }

    @Override
    public void doItemClick(BaseRow row) {
        for (OnItemClickListener listener : mOnItemClickListeners) {
            listener.onItemClick(row);
        }
    }

    @Override
    public void setDataList(T[] list, String nullTitle) {
        // A null array goes on as a null collection and shows the null row; any other array is
        // wrapped by Arrays.asList.
        if (list == null) {
            setDataList((Collection<T>) null, nullTitle);
        } else {
            setDataList(Arrays.asList(list), nullTitle);
        }
    }

    @Override
    public void setDataList(Collection<T> list, String nullTitle) {
        // Stored first because setNull builds the null row from mNullTitle.
        mNullTitle = nullTitle;


        // A null or empty list shows the null row; otherwise the old data is cleared and replaced.
        if (list == null || list.size() == 0) {
            setNull();
        } else {
            clear();
            addAll(list);
        }
        // Ends any running pull-down refresh, then resizes the header and footer views.
        mLRecyclerView.refreshComplete();
        ajastSize();
    }

    /**
     * Passes each header view and the footer view, when any are present, to UIHelp.ajastSize.
     */
    private void ajastSize() {
        if (mLRecyclerViewAdapter.getHeaderViewsCount() > 0) {
            for (View view : mLRecyclerViewAdapter.getHeaderViews()) {
                UIHelp.ajastSize(view);
            }
        }

        if (mLRecyclerViewAdapter.getFooterViewsCount() > 0) {
            UIHelp.ajastSize(mLRecyclerViewAdapter.getFooterView());
        }
    }

    /**
     * Clears the data and adds the null title as a header view built from a centered row with
     * index 0, so getItemCount stays 0; the next clear() removes that header again.
     */
    private void setNull() {
        clear();
        Row_Center_Holder row_holder = new Row_Center_Holder(mLRecyclerView);
        UI_row_center row = new UI_row_center(this, row_holder, 0, mNullTitle);
        row.bindData();

        mLRecyclerViewAdapter.addHeaderView(row.getViewHolder().getItemView());
    }

    @Override
    public void addAll(Collection<T> list) {
        // The inserted range starts at the old size: with 3 items and 2 added, positions 3 and 4
        // are announced, and only if addAll reported a change.
        int lastIndex = mDataList.size();
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    @Override
    public void add(T obj) {
        int lastIndex = mDataList.size();
        if (mDataList.add(obj)) {
            notifyItemRangeInserted(lastIndex, 1);
        }
    }

    /**
     * Announces the removed position and then rebinds every later item so their positions move up;
     * with 5 items, removing position 1 rebinds positions 1 to 3 of the 4 left. An emptied list
     * falls back to the null row.
     */
    private void remove(int position) {
        if (mDataList.size() > 0) {
            mDataList.remove(position);

            notifyItemRemoved(position);

            notifyItemRangeChanged(position, getItemCount() - position);

            if (getItemCount() == 0) {
                setNull();
            }
        }
    }

    /**
     * Removes the header returned by getHeaderView, which is the null row when it is shown, then
     * the data and the registered rows, and redraws everything.
     */
    private void clear() {
        if (mLRecyclerViewAdapter.getHeaderView() != null) {
            mLRecyclerViewAdapter.removeHeaderView(mLRecyclerViewAdapter.getHeaderView());
        }
        mDataList.clear();
        rows.clear();
        notifyDataSetChanged();
    }

    @Override
    public void doDeleted(BaseRow row) {
        if (mDeleteListener != null) {
            mDeleteListener.onDeleted(row);
        }
        remove(row.getIndex());
    }

    @Override
    public void doEdited(BaseRow row) {
        if (mEditListener != null) {
            mEditListener.onEdited(row);
        }
        row.Refresh();

        if (row.getViewHolder().getItemView() instanceof SwipeMenuView) {
            ((SwipeMenuView) row.getViewHolder().getItemView()).quickClose();
        }
    }

    @Override
    public BaseUI getListUI() {
        return ListUI;
    }

    @Override
    public void AddRow(BaseRow row) {
        rows.add(row);
        if (row.getIndex() == this.getItemCount() - 1) {
            if (mLoadFinishedListener != null)
                mLoadFinishedListener.LoadFinished(this);
        }
    }

    @Override
    public void setOnLoadFinished(OnLoadFinishedListener listener) {
        mLoadFinishedListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setOnDeletedListener(OnDeletedListener listener) {
        mDeleteListener = listener;
    }

    @Override
    public void setOnEditedListener(OnEditedListener listener) {
    }

    @Override
    public void setOnReturnListener(OnReturnListener listener) {
        mOnReturnListeners = new LinkedList<>();
        mOnReturnListeners.add(listener);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListeners = new LinkedList<>();
        mOnItemClickListeners.add(listener);
    }

    public void addOnItemClickListeners(OnItemClickListener listener) {
        mOnItemClickListeners.add(listener);
    }

}

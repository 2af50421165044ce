/*
 * Flattens a list of groups and their children into one RecyclerView list for a pull-to-refresh
 * LRecyclerView, and expands or collapses a group when its row is clicked. visibleItems holds the
 * rows actually shown: groups, each followed by the children of that group if it is expanded.
 * groupItems keeps every group in order, and a group's index there is the key for both subItems
 * (its inserted children) and expandMap (its expanded flag). The concrete subclass must extend
 * this class directly with concrete type arguments, because row kinds and holder classes are found
 * by reflection on those arguments. setLRecyclerView must be called before setDataList, Refresh or
 * any load, since those use mLRecyclerView directly.
 */
package com.velnoren.UI.Adapter.Base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.velnoren.R;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Base.BaseParentRecyclerViewHolder;
import com.velnoren.UI.Base.BaseRecyclerViewHolder;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.UI_row_center;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.UI.ViewHolders.Child_Row_Holder;
import com.velnoren.UI.ViewHolders.Row_Center_Holder;
import com.velnoren.Utils.ReflectHelper;
import com.velnoren.view.SwipeMenuView;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 子类需要添加泛型和继承
 * 父类继承泛型A
 * 即A是父类继承的BaseRecyclerViewHolder
 * B是子类继承的BaseRecyclerViewHolder
 */
public abstract class BaseExpandableRecyclerAdapter<T, M, A extends BaseRecyclerViewHolder, B extends BaseRecyclerViewHolder>
        extends RecyclerView.Adapter implements IExpandAdapter {
    /**
     * Every group in display order. In the shown code this list is only appended to or cleared,
     * which keeps each group's index stable as a key into subItems and expandMap.
     */
    protected List<T> groupItems = new ArrayList<>();
    private List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    /**
     * Children currently inserted into visibleItems, keyed by the group's index in groupItems. A
     * group given an empty child collection keeps an empty entry here but is not marked in
     * expandMap.
     */
    LinkedHashMap<Integer, LinkedList<M>> subItems = new LinkedHashMap<>();
    /**
     * The flat row list the adapter exposes; for groups G0, G1, G2 with G1 open on children c1, c2
     * it holds [G0, G1, c1, c2, G2].
     */
    protected List<Object> visibleItems = new ArrayList<>();
    //<组索引, 展开标记>
    private SparseIntArray expandMap = new SparseIntArray();
    /**
     * Read only in accordion mode, to find the group to collapse before another one opens.
     */
    private T currentExpandGroup;//当前展开的组
    /**
     * Title shown by the placeholder row when setDataList receives no data.
     */
    private String mNullTitle = "暂无数据";
    /**
     * Footer saved after a load-more, so the next load-more can add it back after the task has
     * removed it.
     */
    private View mFootView;
    LRecyclerView mLRecyclerView;
    /**
     * Wraps this adapter; the wrapper, not this adapter, is set on the view and supplies clicks,
     * the header and the footer.
     */
    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(this);
    BaseUI ListUI;
    private ExpandableAdapterMode mExpandableAdapterMode = ExpandableAdapterMode.MODE_NORMAL;
    LinkedList<IBaseAdapter.OnItemClickListener> mOnItemClickListeners = new LinkedList<>();
    LinkedList<IBaseAdapter.OnReturnListener> mOnReturnListeners = new LinkedList<>();
    IBaseAdapter.OnDeletedListener mDeleteListener;
    IBaseAdapter.OnEditedListener mEditListener;
    IBaseAdapter.OnLoadMoreListener mLoadMoreListener;
    IBaseAdapter.OnRefreshListener mRefreshListener;
    IBaseAdapter.OnLoadFinishedListener mLoadFinishedListener;
    private boolean isFirst = true;
    private T currentGroup = null;
    private boolean isClickFinish = true;

    /**
     * Click handling is registered on the wrapper here, before any view is attached.
     */
    public BaseExpandableRecyclerAdapter(BaseUI listUI) {
        ListUI = listUI;
        initListener();
    }

    @Override
    public void AddRow(BaseRow row) {

    }

    @Override
    public void doDeleted(BaseRow row) {

    }

    /**
     * 异步刷新
     */
    @Override
    public void doAsyRefresh() {
        Refresh();
    }

    private void initListener() {
        // Handles every row click: it skips the click that ends a swipe, runs the row's own click
        // and the registered listeners, and for a group row toggles expansion and turns its arrow.
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 滑动菜单刚滑动过时忽略这次点击
                if (view instanceof SwipeMenuView) {

                    SwipeMenuView swipeMenuView = (SwipeMenuView) view;
                    // A swipe that has just moved consumes this one click; the flag is reset so
                    // that the next tap goes through.
                    if (swipeMenuView.isMoveing && swipeMenuView.isSwipeEnable()) {
                        swipeMenuView.isMoveing = false;
                        return;
                    }
                }
                // Each row view must carry its BaseRow as its tag, because the row is read from
                // here.
                BaseRow row = (BaseRow) view.getTag();
                row.doClick();
                doItemClick(row);
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) row.getViewHolder();
                // 1000 means the clicked holder's class is exactly the parent holder type A.
                if (getItemViewType(viewHolder) == 1000) {
                    try {

                        // row.getIndex() is read as a position in visibleItems, so it must match
                        // the row's current adapter position.
                        T t = (T) visibleItems.get(row.getIndex());
                        // notify is false, so the group row is not rebound here; its arrow is set
                        // directly below instead.
                        boolean isOpen = toggleExpandedItems(t, false);
                        if (isOpen) {
                            //设置 arrow img 图片
                            if (viewHolder instanceof BaseParentRecyclerViewHolder) {
                                ((BaseParentRecyclerViewHolder) viewHolder).openArrow();
                            }
                        } else {
                            //设置 arrow img 图片
                            if (viewHolder instanceof BaseParentRecyclerViewHolder) {
                                ((BaseParentRecyclerViewHolder) viewHolder).closeArrow();
                            }
                        }

                    } catch (Exception ex) {
                    }
                }
            }

            public void doItemClick(BaseRow item) {
                for (IBaseAdapter.OnItemClickListener onItemClickListener : mOnItemClickListeners) {
                    onItemClickListener.onItemClick(item);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    /**
     * Sorts holders by exact class: a holder whose class is the third type argument A gives 1000,
     * and any other holder gives 1001, matching the codes from getItemViewType(int).
     */
    public int getItemViewType(RecyclerView.ViewHolder vh) {

        //与第3个泛型（父项 ViewHolder）类型相同则为父项

        if (vh.getClass() == ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[2])
            return 1000;
        else return 1001;
    }

    /**
     * Chosen in setLRecyclerView and read by toggleExpandedItems.
     */
    public enum ExpandableAdapterMode {
        /**
         * 多个组都可以 展开
         */
        MODE_NORMAL,
        /**
         * 只能保持一个组展开
         */
        MODE_ACCORDION
    }

    /**
     * 返回该组的子项 具体类型
     *
     * @param group 组
     * @return 该组的子项
     */
    protected abstract Collection<M> getChilds(T group);

    /**
     * 设置组UI 父项
     */
    protected abstract void onBindParentViewHolder(A holder, int groupPosition, T group, boolean isExpanded);

    /**
     * 设置 子项UI
     */
    protected abstract void onBindChildViewHolder(B holder, T group,
                                                  int childPosition, M child, boolean isLastChild);

    /**
     * 切换展开与收回
     *
     * @param group
     * @return 是否展开状态
     */
    public boolean toggleExpandedItems(T group, boolean notify) {
        //展开了 则收回
        if (isExpanded(group)) {
            collapseItems(group, notify);
            return false;
        } else {//关闭了，则打开
            if (mExpandableAdapterMode == ExpandableAdapterMode.MODE_ACCORDION) {
                // Accordion mode collapses the previous group with notify, so its header is
                // rebound as well as the newly opened group.
                if (currentExpandGroup != null && isExpanded(currentExpandGroup))
                    collapseItems(currentExpandGroup, true);
            }

            // Returns true even for an empty child collection, although no rows are inserted and
            // the group stays unmarked in expandMap.
            expandItems(group, notify);
            return true;
        }
    }


    /**
     * 展开指定项
     *
     * @param group
     * @param notify
     */
    public void expandItems(T group, boolean notify) {
        // currentGroup is overwritten again by each parent bind, while currentExpandGroup keeps
        // the last expanded group for accordion mode.
        currentExpandGroup = group;
        currentGroup = currentExpandGroup;
        Collection<M> children = getChilds(group);

        // addChild inserts the children right after the group row and marks the group expanded;
        // the notify below only rebinds the group row itself.
        addChild(group, children);
        if (notify)
            notifyItemChanged(visibleItems.indexOf(group));
    }

    /**
     * 通过坐标展开指定项
     *
     * @param position
     */
    public void expandItems(int position, boolean notify) {
        // position indexes groupItems, not visibleItems; with G1 open on two children,
        // expandItems(2, ...) opens G2 even though G2 sits at visible position 4.
        expandItems(groupItems.get(position), notify);
    }

    /**
     * 关闭所有已展开项
     */
    public void collapseAll() {
        collapseAllExcept(null);
    }

    /**
     * 保留指定项，关闭除了指定项外的所有已展开项
     *
     * @param exceptGroup
     */
    public void collapseAllExcept(T exceptGroup) {
        // Groups are compared by reference, so only that exact exceptGroup object stays open;
        // passing null closes every group.
        for (T t : groupItems)
            if (t != exceptGroup && isExpanded(t))
                collapseItems(t, true);
    }

    protected boolean isExpanded(int groupPosition) {
        // expandMap stores 1 for an open group and the lookup default is -1, so any stored entry
        // counts as open; an index of -1 from a failed indexOf reads as closed.
        return expandMap.get(groupPosition, -1) >= 0;
    }

    protected boolean isExpanded(T groupItem) {
        // indexOf matches with equals, so if two groups are equal, both report the first one's
        // state.
        return isExpanded(groupItems.indexOf(groupItem));
    }

    /**
     * 展开所有项
     */
    public void expandAll() {
        // Calls expandItems directly rather than toggleExpandedItems, so even in accordion mode
        // every group ends up open, with one notify per group.
        for (T t : groupItems)
            if (!isExpanded(t))
                expandItems(t, true);
    }

    /**
     * 关闭指定项
     *
     * @param group 顶部项
     */
    public void collapseItems(T group, boolean notify) {
        // Removes the group's children one at a time, then drops its subItems entry and its flag
        // and rebinds the rows below it. For [G0, G1, c1, c2, G2] with G1 closing, c1 is removed
        // at 2, then c2 again at 2, leaving [G0, G1, G2], and then the range (2, 3 - 1 - 1 = 1) is
        // refreshed.
        int groupIndex = groupItems.indexOf(group);
        List<M> mList = subItems.get(groupIndex);

        int groupPosition = visibleItems.indexOf(group);
        if (mList != null && mList.size() > 0) {
            for (M m : mList) {
                // Each child's position is looked up again because every removal shifts the later
                // rows up by one.
                int childPosition = visibleItems.indexOf(m);

                visibleItems.remove(childPosition);
                notifyItemRemoved(childPosition);

            }
            subItems.remove(groupIndex);
            expandMap.delete(groupIndex);
            notifyItemRangeChanged(groupPosition + 1, getItemCount() - groupPosition - 1);
        }
        // The group row itself is rebound only when notify is set; addChild passes false when it
        // clears a group before re-adding children.
        if (notify)
            notifyItemChanged(groupPosition);

    }

    /**
     * A null array is passed on as a null collection, so it takes the empty-data path.
     */
    public void setDataList(T[] dataList, String nullTitle) {
        if (dataList == null)
            setDataList((Collection<T>) null, nullTitle);
        else
            setDataList(Arrays.asList(dataList), nullTitle);
    }

    //清空数据
    private void clear() {
        // In this class, a header is only added by setNull for the placeholder, so it is removed
        // before new data is shown.
        if (mLRecyclerViewAdapter.getHeaderView() != null) {
            mLRecyclerViewAdapter.removeHeaderView(mLRecyclerViewAdapter.getHeaderView());
        }
        subItems.clear();
        groupItems.clear();
        visibleItems.clear();
        expandMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all content: it saves the empty-data title and clears groups, children and flags.
     * Then it either shows the placeholder or appends the groups, all collapsed, and finally ends
     * the pull-to-refresh indicator.
     */
    public void setDataList(Collection<T> datas, String nullTitle) {
        mNullTitle = nullTitle;
        clear();
        if (datas == null || datas.size() == 0) {
            setNull();
        } else {
            addGroup(datas);
        }
        mLRecyclerView.refreshComplete();
    }

    private void setNull() {
        clear();
        // The placeholder is a header of the wrapper, not a row, so visibleItems stays empty and
        // getItemCount returns 0.
        Row_Center_Holder holder = new Row_Center_Holder(mLRecyclerView);
        UI_row_center row = new UI_row_center(this, holder, 0, mNullTitle);
        row.bindData();
        mLRecyclerViewAdapter.addHeaderView(row.getViewHolder().getItemView());
    }

    /**
     * 启动 联系 LRecyclerViewAdapter
     *
     * @param LRecyclerView
     */
    public void setLRecyclerView(LRecyclerView LRecyclerView, ExpandableAdapterMode expandableMode) {
        // Stores the view and the expand mode, then attaches the wrapper and the refresh and
        // load-more listeners.
        mLRecyclerView = LRecyclerView;
        this.mExpandableAdapterMode = expandableMode;
        initRecyclerView();
    }

    public void addGroup(Collection<T> datas) {
        // addAll returns false for an empty collection, so nothing is then inserted or notified.
        if (groupItems.addAll(datas))
            addVisible(datas);
    }

    /**
     * New children replace any earlier ones for that group: an existing entry is first collapsed
     * without notify, then a fresh list is stored and inserted after the group row. The group
     * should already be in groupItems; otherwise indexOf gives -1 as its key.
     */
    public void addChild(T group, Collection collection) {
        int groupIndex = groupItems.indexOf(group);
        //如果重复添加同一个 组 子项，则清空数据，防止重复添加数据
        if (subItems.containsKey(groupIndex)) {
            collapseItems(group, false);
        }
        subItems.put(groupIndex, new LinkedList<M>());
        // For an empty collection, addAll returns false, so no rows are added and the group is not
        // marked in expandMap.
        if (subItems.get(groupIndex).addAll(collection))
            addVisible(group, collection);
    }

    /**
     * 添加 所有组 到列表尾部
     *
     * @param datas
     */
    private void addVisible(Collection datas) {
        addVisible(visibleItems.size(), datas);
    }

    /**
     * Marks the group expanded and inserts the children directly after its row; with G1 at visible
     * position 1, its children go in from position 2.
     */
    private void addVisible(T last, Collection collection) {
        int lastIndex = visibleItems.indexOf(last);
        //记录这个展开项的标记
        int groupIndex = groupItems.indexOf(last);
        expandMap.put(groupIndex, 1);
        addVisible(lastIndex + 1, collection);
    }

    /**
     * Inserts at index and rebinds every row from index to the end, so rows that moved pick up
     * their new positions. Inserting 2 children at 2 into 3 rows gives a size of 5 and rebinds the
     * range (2, 3).
     */
    private void addVisible(int index, Collection collection) {
        if (visibleItems.addAll(index, collection)) {
            notifyItemRangeInserted(index, collection.size());
            notifyItemRangeChanged(index, getItemCount() - index);
        }
    }

    private void initRecyclerView() {

        // The wrapper is what the view displays, so its header and footer sit around the rows of
        // visibleItems.
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(ListUI.getContext()));
        mLRecyclerView.setRefreshProgressStyle(22);

        mLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mLRecyclerView.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the footer to normal before the refresh listener reloads the data.
                RecyclerViewStateUtils.setFooterViewState(mLRecyclerView, LoadingFooter.State.Normal);
                if (mRefreshListener != null)
                    mRefreshListener.onRefresh(BaseExpandableRecyclerAdapter.this);
            }
        });

        //load more

        mLRecyclerView.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                RecyclerViewStateUtils.getFooterViewState(mLRecyclerView);
                // Shows the loading footer, then asks the listener for more data.
                RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, -1, LoadingFooter.State.Loading, null);

                if (mLoadMoreListener != null)
                    mLoadMoreListener.onLoadMore(BaseExpandableRecyclerAdapter.this);

                // Adds back the footer saved by an earlier load-more if the task has removed it
                // since then.
                if (mLRecyclerViewAdapter.getFooterView() == null && mFootView != null)
                    mLRecyclerViewAdapter.addFooterView(mFootView);

                // The footer is switched to its end state as soon as the listener call returns;
                // setNoMore(false) keeps later load-more calls possible.
                RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, -1, LoadingFooter.State.TheEnd, null);
                mLRecyclerView.setNoMore(false);

                // Saved so that the task below can remove it and the next load-more can add it
                // back.
                mFootView = mLRecyclerViewAdapter.getFooterView();
                // The task runs on RunContext.mainTimer and removes the footer in its after-task
                // callback.
                MyForTask task = new MyForTask(getListUI(), RunContext.mainTimer);
                task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                    @Override
                    public void onAfterTask(TaskParam result) {
                        mLRecyclerViewAdapter.removeFooterView(mFootView);
                    }
                });
                task.Execute();


            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1000 builds a parent holder of type A; any other type builds a child holder of type
        // B.
        if (viewType != 1000)
            return onCreateChildViewHolder(parent);
        else
            return onCreateParentViewHolder(parent);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Here the row kind comes from the holder's class, checked against A, rather than from the
        // position.
        if (getItemViewType(holder) != 1000) {
            Boolean isLast = false;

            // A child takes its group from the nearest group row above it in visibleItems.
            int groupAt = position;
            // For [G0, G1, c1, c2, G2] at position 3, this steps from 3 to 2 to 1 and finds G1; c2
            // is index 1 of G1's two children, so isLast is true. A group is always found, because
            // children are only inserted right after their group.
            while (getItemViewType(groupAt) != 1000)
                groupAt--;
            T group = (T) visibleItems.get(groupAt);
            int groupPosition = groupItems.indexOf(group);
            M child = (M) visibleItems.get(position);
            int childPosition = subItems.get(groupPosition).indexOf(child);
            if (childPosition == (subItems.get(groupPosition).size() - 1)) {
                isLast = true;
            }
            onBindChildViewHolder((B) holder, group, childPosition, child, isLast);
        } else {
            // The position passed on as groupPosition is the row's position in visibleItems, which
            // differs from the group's index in groupItems once a group above it is open.
            currentGroup = (T) visibleItems.get(position);

            // isExpanded is given the group itself, so its index in groupItems is looked up.
            onBindParentViewHolder((A) holder, position, (T) visibleItems.get(position), isExpanded((T) visibleItems.get(position)));
        }

    }

    protected A onCreateParentViewHolder(ViewGroup parent) {

        A temp = null;
        try {
            // Needs a public constructor on A taking a ViewGroup. A reflection failure is thrown
            // here rather than handing the list a null holder.
            temp = (A) ReflectHelper.newInstance((Class<A>) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[2]
                    , new Class[]{ViewGroup.class}, new Object[]{parent});
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return temp;

    }

    protected B onCreateChildViewHolder(ViewGroup parent) {
        B temp = null;
        try {
            // Uses the same constructor rule for B, the fourth type argument; if reflection fails,
            // a Child_Row_Holder is used instead and cast to B.
            temp = (B) ReflectHelper.newInstance((Class<B>) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[3]
                    , new Class[]{ViewGroup.class}, new Object[]{parent});
        } catch (Exception ex) {
            temp = (B) new Child_Row_Holder(parent);
        }
        return temp;
    }


    /**
     * The class comparison is exact, so an object of a subclass of T counts as a child row; for
     * the same row, this must agree with the holder check in getItemViewType(ViewHolder).
     */
    @Override
    public int getItemViewType(int position) {
        //与第1个泛型（组）类型相同则为父项，不是1000则为子类

        if (visibleItems.get(position).getClass() == ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0])
            return 1000;
        else return 1001;

    }


    /**
     * The first call uses setRefreshing(true), and every later call uses forceToRefresh.
     */
    public void Refresh() {

        if (isFirst) {
            mLRecyclerView.setRefreshing(true);
            isFirst = false;
        } else {
            mLRecyclerView.forceToRefresh();
        }

    }


    @Override
    public void setOnItemClickListener(IBaseAdapter.OnItemClickListener listener) {
    }

    @Override
    public int getItemCount() {
        return visibleItems == null
                ? 0
                :
                visibleItems.size();
    }

    @Override
    public BaseUI getListUI() {
        return ListUI;
    }

    @Override
    public void doEdited(BaseRow row) {

    }

    @Override
    public void setOnEditedListener(IBaseAdapter.OnEditedListener listener) {

    }

    @Override
    public void doReturn(BaseRow row, Object... objs) {
        // Passes the row and its arguments to each return listener in the order they were added.
        for (IBaseAdapter.OnReturnListener listener : mOnReturnListeners
                ) {
            listener.onReturn(row, objs);
        }
    }

    /**
     * 只能监听一次
     *
     * @param listener
     */
    @Override
    public void setOnReturnListener(IBaseAdapter.OnReturnListener listener) {
        // A new list replaces the old one, so earlier listeners are dropped and only this one
        // remains.
        mOnReturnListeners = new LinkedList<>();
        mOnReturnListeners.add(listener);
    }

    @Override
    public void setOnDeletedListener(IBaseAdapter.OnDeletedListener OnDeletedListener) {
        mDeleteListener = OnDeletedListener;
    }

    public void setOnRefreshListener(IBaseAdapter.OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadFinished(IBaseAdapter.OnLoadFinishedListener listener) {
        mLoadFinishedListener = listener;
    }
}

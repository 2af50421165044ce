/*
 * Shows a flat RecyclerView list as a two-level list of groups (type T) and children (type M).
 * Groups and their expanded children are interleaved in visibleItems, which the RecyclerView
 * actually displays. groupItems keeps the groups in order, and subItems and expandMap are keyed by
 * a group's index in groupItems. Clicking a group row toggles it: expanding asks the subclass for
 * children through getChilds and splices them in right after the group, while collapsing removes
 * them again. setLRecyclerView must be called before setDataList or Refresh, because both use
 * mLRecyclerView.
 */
package youdao.haira.smarthome.UI.Adapter.Base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyForTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.UI.Base.BaseParentRecyclerViewHolder;
import youdao.haira.smarthome.UI.Base.BaseRecyclerViewHolder;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Row.UI_row_center;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.UI.ViewHolders.Child_Row_Holder;
import youdao.haira.smarthome.UI.ViewHolders.Row_Center_Holder;
import youdao.haira.smarthome.Utils.ReflectHelper;
import youdao.haira.smarthome.view.SwipeMenuView;

public abstract class BaseExpandableRecyclerAdapter<T, M, A extends BaseRecyclerViewHolder, B extends BaseRecyclerViewHolder> extends RecyclerView.Adapter implements IExpandAdapter {
    /**
     * Groups in display order; a group's index here is the key used by subItems and expandMap.
     */
    protected List<T> groupItems = new ArrayList<>();
    private List<RecyclerView.ViewHolder> holders = new ArrayList<>();
    /**
     * Group index to the children currently spliced into visibleItems below that group; an entry
     * is removed when its group collapses.
     */
    LinkedHashMap<Integer, LinkedList<M>> subItems = new LinkedHashMap<>(); //子节点列表
    /**
     * Backs getItemCount and every adapter position; holds both T and M objects.
     */
    protected List<Object> visibleItems = new ArrayList<>(); //显示的行列表
    /**
     * Group index mapped to 1 while expanded; a missing key means collapsed.
     */
    private SparseIntArray expandMap = new SparseIntArray();
    /**
     * Text for the empty-state row; every setDataList call replaces it.
     */
    private String mNullTitle = "暂无数据";
    /**
     * Wrapper that carries the header and footer views; this wrapper, not this adapter, is set on
     * the LRecyclerView, and its click callback drives expansion.
     */
    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(this);
    LRecyclerView mLRecyclerView;//列表控件
    /**
     * In MODE_ACCORDION, expanding a group first collapses the group that was last expanded.
     */
    private ExpandableAdapterMode mExpandableAdapterMode = ExpandableAdapterMode.MODE_NORMAL;
    private View mFootView;//加载更多脚部
    BaseUI ListUI;

    LinkedList<IBaseAdapter.OnItemClickListener> mOnItemClickListeners = new LinkedList<>();
    LinkedList<IBaseAdapter.OnReturnListener> mOnReturnListeners = new LinkedList<>();

    IBaseAdapter.OnRefreshListener mRefreshListener;
    IBaseAdapter.OnDeletedListener mDeleteListener;
    IBaseAdapter.OnEditedListener mEditListener;
    IBaseAdapter.OnLoadMoreListener mLoadMoreListener;
    IBaseAdapter.OnLoadFinishedListener mLoadFinishedListener;

    public BaseExpandableRecyclerAdapter(BaseUI listUI) {
        ListUI = listUI;
        initListener();
    }

    private void initListener(){
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view,int position) {
                // A tap that ends a swipe gesture only clears the moving flag, so dragging a swipe
                // menu does not also count as a click.
                if (view instanceof SwipeMenuView && ((SwipeMenuView) view).isMoveing && ((SwipeMenuView) view).isSwipeEnable()) {
                    ((SwipeMenuView) view).isMoveing = false;
                } else {
                    // Each row view's tag must be its BaseRow, which links to its holder and gives
                    // its index in visibleItems.
                    BaseRow row = (BaseRow) view.getTag();
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) row.getViewHolder();
                    int itemType = getItemViewType(holder);
                    if (itemType == 1000) {
                        try{
                            // The arrow follows the toggle result: true means the group was just
                            // expanded, false means it was collapsed.
                            if (toggleExpandedItems((T) visibleItems.get(row.getIndex()), false)) {
                                if (holder instanceof BaseParentRecyclerViewHolder) {
                                    ((BaseParentRecyclerViewHolder) holder).openArrow();
                                }
                            } else {
                                if (holder instanceof BaseParentRecyclerViewHolder) {
                                    ((BaseParentRecyclerViewHolder) holder).closeArrow();
                                }
                            }
                        }catch (Exception e){}
                    } else {
                        // A child row first handles the click itself, then each registered
                        // listener is told in the order it was added.
                        row.doClick();
                        doItemClick(row);
                    }
                }
            }

            public void doItemClick(BaseRow row){
                for(IBaseAdapter.OnItemClickListener listener:mOnItemClickListeners){
                    listener.onItemClick(row);
                }
            }
            // Long clicks are ignored.
            @Override
            public void onItemLongClick(View view,int position) {

            }

        });
    }

    /**
     * Classifies a holder by its exact class: 1000 when it equals A (the third type argument),
     * 1001 otherwise. The cast to ParameterizedType works only when the concrete class directly
     * extends this one with concrete type arguments.
     */
    public int getItemViewType(RecyclerView.ViewHolder holder) {
        Class clazz = holder.getClass();
        Type type = getClass().getGenericSuperclass();
        Type[] trueType = ((ParameterizedType) type).getActualTypeArguments();
        Class aClass = (Class) trueType[2];
        if (clazz == aClass) {
            return 1000;
        } else {
            return 1001;
        }
    }

    /**
     * Returns true only when this call expanded the group, false when it collapsed it.
     */
    public boolean toggleExpandedItems(T group, boolean smooth) {
        boolean result=false;
        if (isExpanded(group)) {
            //当前已经展开,收起
            collapseItems(group, smooth);
        } else {
            if (mExpandableAdapterMode == ExpandableAdapterMode.MODE_ACCORDION) {
                //点击展开, 判断模式
                //如果当前处于展开状态,判断是否展开了, 折叠后,再执行展开
                if (currentExpandGroup != null) {
                    if (isExpanded(currentExpandGroup)) {
                        //当前有展开的组,则折叠
                        collapseItems(currentExpandGroup, false);
                    }
                }
            }
            expandItems(group, smooth);
            result=true;
        }
        return result;
    }

    /**
     * The group most recently expanded by expandItems; only the accordion check reads it.
     */
    private T currentExpandGroup;

    /**
     * Fetches the children from the subclass again on every expand and inserts them directly below
     * the group. With smooth set, the group row is also rebound so it can show its expanded state.
     */
    public void expandItems(T group, boolean smooth) {
        currentExpandGroup = group;
        currentGroup = group;
        Collection<M> items = getChilds(group);
        addChild(group, items);

        if (smooth)
            notifyItemChanged(visibleItems.indexOf(group));

    }

    public void expandItems(int groupPosition, boolean smooth) {
        expandItems(groupItems.get(groupPosition), smooth);
    }

    public void collapseAll() {
        collapseAllExcept(null);
    }

    /**
     * Groups are compared by identity; passing null collapses every expanded group.
     */
    public void collapseAllExcept(T group) {
        for (T item : groupItems) {
            if (item != group) {
                if (isExpanded(item))
                    collapseItems(item, true);
            }
        }
    }


    /*
     * 通过 groupPosition获取展开结果
     */
    protected boolean isExpanded(int groupPosition) {
        // The -1 default also covers an index of -1 from indexOf, so an unknown group reads as
        // collapsed.
        return expandMap.get(groupPosition, -1) >= 0;
    }

    /**
     * 通过数据项对象获取展开结果
     */
    protected boolean isExpanded(T group) {
        int allItemsPosition = groupItems.indexOf(group);
        return isExpanded(allItemsPosition);
    }

    /**
     * 展开所有
     */
    public void expandAll() {
        // Only collapsed groups are expanded, each with the children getChilds returns for it.
        for (T item : groupItems) {
            if (isExpanded(item)) {
            } else {
                expandItems(item, true);
            }
        }
    }

    /*
     * 收起指定组
     */
    public void collapseItems(T item, boolean smooth) {
        //获取子项在原始数据列表中的位置
        int itemPosition = groupItems.indexOf(item);
        // Removes children one at a time, each with its own removal notice. The later rows are
        // then rebound because their positions shifted. Example: a group at position 2 with
        // children at 3, 4 and 5 in a 10-row list; after the removals there are 7 rows, so rows 3
        // to 6 (a count of 7-2-1=4) are refreshed.
        LinkedList<M> items = subItems.get(itemPosition);
        int position = visibleItems.indexOf(item);
        if (items != null && items.size() > 0) {
            // 从排列数据列表中删除对应的子项
            for (M subitem : items) {
                int p = visibleItems.indexOf(subitem);
                visibleItems.remove(p);
                notifyItemRemoved(p);
            }

            subItems.remove(itemPosition);
            expandMap.delete(itemPosition);

            notifyItemRangeChanged(position + 1, getItemCount() - position - 1);
        }
        // The group row is rebound even when it had no children to remove.
        if (smooth) {
            notifyItemChanged(position);
        }

    }


    /**
     * A null array is passed on as a null collection, so it reaches the empty-state branch.
     */
    public void setDataList(T[] list, String nullTitle){
        if(list==null) {
            setDataList((Collection<T>) null, nullTitle);
        }else {
            setDataList(Arrays.asList(list), nullTitle);
        }
    }

    private void clear(){
        // The empty-state message is kept as the header, so it must be removed or it would stay
        // above new data.
        if(mLRecyclerViewAdapter.getHeaderView()!=null){
            mLRecyclerViewAdapter.removeHeaderView(mLRecyclerViewAdapter.getHeaderView());
        }
        subItems.clear();
        groupItems.clear();
        visibleItems.clear();
        expandMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces all data, so every group starts collapsed. It then always ends the pull-to-refresh
     * indicator, which needs mLRecyclerView to be set.
     */
    public void setDataList(Collection<T> list, String nullTitle) {
        mNullTitle=nullTitle;
        clear();
        if (list == null || list.size()==0) {
            //提示信息
            setNull();
        } else {
            addGroup(list);
        }
        mLRecyclerView.refreshComplete();
    }

    private void setNull(){

        clear();
        // visibleItems stays empty, so the item count is 0 and this centered header row is the
        // only row shown.
        Row_Center_Holder row_holder = new Row_Center_Holder(mLRecyclerView);
        UI_row_center row=new UI_row_center(this,row_holder,0,mNullTitle);
        row.bindData();
        mLRecyclerViewAdapter.addHeaderView(row.getViewHolder().getItemView());
    }

    @Override
    public int getItemCount() {
        return visibleItems==null?0:visibleItems.size();
    }

    public void setLRecyclerView(LRecyclerView recyclerView,ExpandableAdapterMode expandableAdapterMode){
        mLRecyclerView=recyclerView;
        mExpandableAdapterMode=expandableAdapterMode;
        initRecyclerView();
    }

    /**
     * New groups are appended collapsed at the end of the visible list; an empty collection
     * changes nothing, because addAll returns false.
     */
    public void addGroup(Collection<T> list) {
        if(groupItems.addAll(list)){
            addVisible(list);
        }
    }

    private T currentGroup = null;

    public void addChild(T parent, Collection list) {
        // Child lists are keyed by the parent's index in groupItems, so the parent must already be
        // in groupItems.
        int groupPosition = groupItems.indexOf(parent);
        if (subItems.containsValue(groupPosition)) {
            subItems.get(groupPosition).clear();
        } else {
            subItems.put(groupPosition, new LinkedList<M>());
        }
        // If the child collection is empty, nothing is inserted and the group is not marked
        // expanded.
        if (subItems.get(groupPosition).addAll(list)) {
            addVisible(parent, list);
        }

    }

    /**
     * Makes only the first Refresh call use setRefreshing.
     */
    private boolean isFirst=true;

    private void addVisible(Collection list) {
        int lastIndex = visibleItems.size();
        addVisible(lastIndex, list);
    }

    private void addVisible(T parent, Collection list) {
        // Children start one past the group's visible position; for example, a group at row 4 gets
        // its first child at row 5.
        int lastIndex = visibleItems.indexOf(parent);
        expandMap.put(groupItems.indexOf(parent), 1);
        addVisible(lastIndex + 1, list);

    }

    /**
     * After the insert notice, every row from the start position to the end is rebound, because
     * their positions moved and child binding depends on position.
     */
    private void addVisible(int StartPosition, Collection list) {
        if(visibleItems.addAll(StartPosition,list)) {
            notifyItemRangeInserted(StartPosition, list.size());
            notifyItemRangeChanged(StartPosition, getItemCount() - StartPosition);
        }
    }


    private void initRecyclerView() {
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerView.setLayoutManager(new LinearLayoutManager(ListUI.getContext()));
        // Sets the pull-to-refresh spinner style and arrow image.
        mLRecyclerView.setRefreshProgressStyle(22);
        mLRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mLRecyclerView.setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the footer to Normal before the refresh listener reloads the data.
                RecyclerViewStateUtils.setFooterViewState(mLRecyclerView, LoadingFooter.State.Normal);
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(BaseExpandableRecyclerAdapter.this);
                }
            }
        });
        mLRecyclerView.setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                RecyclerViewStateUtils.getFooterViewState(mLRecyclerView);
                // The footer shows Loading, then TheEnd. The footer view is kept in mFootView and
                // removed when MyForTask, run on RunContext.mainTimer, finishes.
                RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, -1, LoadingFooter.State.Loading, null);
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(BaseExpandableRecyclerAdapter.this);

                }
                // Adds back the footer that an earlier load-more removed.
                if (mLRecyclerViewAdapter.getFooterView() == null && mFootView != null) {
                    mLRecyclerViewAdapter.addFooterView(mFootView);
                }
                RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, -1, LoadingFooter.State.TheEnd, null);
                mLRecyclerView.setNoMore(false);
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
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        // Type 1000 builds a group holder; any other type builds a child holder.
        switch (viewType) {
            case 1000:
                holder = onCreateParentViewHolder(parent);
                break;
            case 1001:
            default:
                holder = onCreateChildViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(holder)) {
            case 1000:
                // currentGroup tracks the group of the row being bound.
                currentGroup = (T) visibleItems.get(position);
                onBindParentViewHolder((A)holder, position, (T) visibleItems.get(position), isExpanded((T) visibleItems.get(position)));
                break;
            default:
                Boolean islast=false;
                int groupRow = position;
                // Finds a child's group by walking back to the nearest row whose data class is T.
                // Example: with rows [G0, c0, c1, G1], binding row 2 walks back to row 0, finds c1
                // at index 1 of a size-2 list, so isLast is true.
                while (groupRow > 0 && getItemViewType(groupRow) != 1000) {
                    groupRow--;
                }
                currentGroup = (T) visibleItems.get(groupRow);
                int gropPositon = groupItems.indexOf(currentGroup);
                M child = (M) visibleItems.get(position);
                int index = subItems.get(gropPositon).indexOf(child);
                if (index == subItems.get(gropPositon).size() - 1) {
                    islast = true;
                }
                onBindChildViewHolder((B)holder, currentGroup,index, child,islast);
                break;
        }

    }

    /**
     * 创建父项目列表
     */
    protected A onCreateParentViewHolder(ViewGroup parent){
        // Creates an A by reflection through its constructor that takes a ViewGroup; any failure
        // is rethrown unchecked.
        BaseRecyclerViewHolder holder = null;
        try{
            Type type = getClass().getGenericSuperclass();
            Type[] trueType = ((ParameterizedType) type).getActualTypeArguments();
            Class aClass = (Class) trueType[2];
            Class[] pcs = {ViewGroup.class};
            Object[] ps = {parent};
            holder=(BaseRecyclerViewHolder) ReflectHelper.newInstance(aClass, pcs, ps);
        }catch (Exception e){
            throw new RuntimeException(e);
        }
        return (A) holder;
    }


    /**
     * 创建子项目列表
     */
    protected B onCreateChildViewHolder(ViewGroup parent){
        // Creates a B the same way, but falls back to a Child_Row_Holder if reflection fails.
        BaseRecyclerViewHolder holder = null;
        try{
            Type type = getClass().getGenericSuperclass();
            Type[] trueType = ((ParameterizedType) type).getActualTypeArguments();
            Class aClass = (Class) trueType[3];
            Class[] pcs = {ViewGroup.class};
            Object[] ps = {parent};
            holder=(BaseRecyclerViewHolder) ReflectHelper.newInstance(aClass, pcs, ps);
        }catch (Exception e){
            holder=new Child_Row_Holder(parent);
        }
        return (B) holder;
    }

    /*
     * 绑定父项目
      */
   protected abstract void onBindParentViewHolder(A holder ,int position, T group, boolean isExpanded);

    /*
     * 绑定子项目
     */
    protected abstract void onBindChildViewHolder(B holder, T parent, int childPosition, M child,boolean isLast);

    @Override
    public int getItemViewType(int position) {
        Type type = getClass().getGenericSuperclass();
        Type[] trueType = ((ParameterizedType) type).getActualTypeArguments();
        Class aClass = (Class) trueType[0];
        if (visibleItems.get(position).getClass() == aClass) {
            return 1000;
        } else {
            return 1001;
        }
    }
    /*
    * 获取子项目
     */
    protected abstract Collection<M> getChilds(T parent);
    /*
    * 刷新
    */
    public void Refresh() {
        // The first call starts refreshing with setRefreshing(true); later calls use
        // forceToRefresh.
        if(isFirst) {
            mLRecyclerView.setRefreshing(true);
            isFirst=false;
        }else {
            mLRecyclerView.forceToRefresh();
        }
    }

    public enum ExpandableAdapterMode {
        MODE_NORMAL,
        MODE_ACCORDION,
    }

    @Override
    public BaseUI getListUI() {
        return ListUI;
    }

    @Override
    public void AddRow(BaseRow row) {

    }

    @Override
    public void doReturn(BaseRow row, Object... results) {
        // Passes the results to every return listener.
        for(IBaseAdapter.OnReturnListener listener:mOnReturnListeners){
            listener.onReturn(row,results);
        }
    }

    @Override
    public void doDeleted(BaseRow row) {

    }
    @Override
    public void doEdited(BaseRow row) {

    }

    @Override
    public void setOnItemClickListener(IBaseAdapter.OnItemClickListener listener) {

    }

    @Override
    public void setOnReturnListener(IBaseAdapter.OnReturnListener listener) {
        // The list is replaced, so only the most recently set listener receives results.
        mOnReturnListeners=new LinkedList<>();
        mOnReturnListeners.add(listener);
    }

    @Override
    public void setOnDeletedListener(IBaseAdapter.OnDeletedListener listener) {
        mDeleteListener=listener;
    }

    @Override
    public void setOnEditedListener(IBaseAdapter.OnEditedListener listener) {

    }


    /**
     * Called from the pull-to-refresh callback with this adapter as its argument.
     */
    public void setOnRefreshListener(IBaseAdapter.OnRefreshListener listener) {
        mRefreshListener = listener;
    }


    @Override
    public void setOnLoadFinished(IBaseAdapter.OnLoadFinishedListener listener) {
        mLoadFinishedListener = listener;
    }

}

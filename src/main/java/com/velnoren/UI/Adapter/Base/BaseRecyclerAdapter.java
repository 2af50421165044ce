/*
 * Adapts a list of data items to a RecyclerView, usually an LRecyclerView whose
 * LRecyclerViewAdapter wraps this adapter to add pull-to-refresh, a load-more footer and header
 * views. Subclasses create view holders and bind rows. Rows register through AddRow and report
 * clicks, deletes, edits and returned values back through the do* methods, which pass them on to
 * the listeners set on the adapter. setDataList replaces the items, or, when there are none, shows
 * a placeholder header row with the empty-list title; remove falls back to that placeholder when
 * the last item goes. After construction, setLRecyclerView must be called, since initRecyclerView
 * attaches the wrapper, the layout manager and the refresh and load-more callbacks.
 */
package com.velnoren.UI.Adapter.Base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.velnoren.R;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.UI_row_center;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.UI.ViewHolders.Row_Center_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.view.SwipeMenuView;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter
    implements IRecyclerAdapter<T> {
  /**
   * Rows registered through AddRow, in that order; doAsyRefresh refreshes each one, getRow indexes
   * into this list, and clear empties it together with the data.
   */
  LinkedList<BaseRow> rows = new LinkedList<>();
  BaseUI ListUI;

  private int TOTAL_COUNTER = 0;
  private int REQUEST_COUNT = 0;
  //记录已经加载到第几页
  private int mCurrentCounter = 0;
  /**
   * Backing items; getItemCount reports only their size, so header and footer views held by the
   * wrapper are not counted.
   */
  protected LinkedList<T> mDataList = new LinkedList<>();
  LinkedList<OnItemClickListener> mOnItemClickListeners = new LinkedList<>();
  LinkedList<OnReturnListener> mOnReturnListeners = new LinkedList<>();
  OnDeletedListener mDeleteListener;
  OnEditedListener mEditListener;
  /**
   * Title shown by the placeholder row when the list is empty; each setDataList call replaces it
   * with its lblNull argument.
   */
  private String mNullTitle = "暂无数据";
  //下拉刷新 上拉加载更多
  OnRefreshListener mRefreshListener;
  OnLoadMoreListener mLoadMoreListener;
  /**
   * The view is given this wrapper in initRecyclerView; Row_Seq_RecyclerAdapter replaces it with
   * the adapter itself, and the casts made inside instanceof LRecyclerView branches rely on that
   * pairing.
   */
  public RecyclerView.Adapter<RecyclerView.ViewHolder> mLRecyclerViewAdapter = new LRecyclerViewAdapter(this);
  RecyclerView mLRecyclerView;
  /**
   * Footer view cached after a load-more so it can be re-added once the wrapper has dropped it.
   */
  private View mFootView;
  OnLoadFinishedListener mLoadFinishedListener;
  /**
   * True after a pull refresh and false after a load-more; mFooterClick reads it to retry the
   * matching action.
   */
  private boolean isRefresh = false;
  /**
   * Lets the first Refresh call use setRefreshing(true); later calls use forceToRefresh.
   */
  private boolean isFirst = true;

  /**
   * Defaults to CanRefresh mode. ListUI must already be set, which the constructor ensures,
   * because initRecyclerView reads its context.
   */
  public void setLRecyclerView(LRecyclerView mLRecyclerView) {
    this.mLRecyclerView = mLRecyclerView;
    mRecyclerAdapterModel = RecyclerAdapterModel.CanRefresh;
    initRecyclerView();
  }

  /**
   * Like the one-argument form, but the caller chooses the mode; noRefresh turns off both pull
   * refresh and load-more.
   */
  public void setLRecyclerView(LRecyclerView mLRecyclerView, RecyclerAdapterModel recyclerAdapterModel) {
    this.mLRecyclerView = mLRecyclerView;
    mRecyclerAdapterModel = recyclerAdapterModel;
    initRecyclerView();
  }

  /**
   * Gives the view the current adapter field and a vertical linear layout. Only for an
   * LRecyclerView does it also apply the mode and hook up refresh and load-more.
   */
  protected void initRecyclerView() {
    mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
    mLRecyclerView.setLayoutManager(new LinearLayoutManager(ListUI.getContext()));
    if (mLRecyclerView instanceof LRecyclerView) {
      switch (mRecyclerAdapterModel) {
        // Disables pull, marks that there is no more data and removes any footer, so nothing loads
        // below the list.
        case noRefresh:
          ((LRecyclerView) mLRecyclerView).setPullRefreshEnabled(false);
          ((LRecyclerView) mLRecyclerView).setNoMore(true);
          if (((LRecyclerViewAdapter) mLRecyclerViewAdapter).getFooterView() != null)
            ((LRecyclerViewAdapter) mLRecyclerViewAdapter)
                .removeFooterView(((LRecyclerViewAdapter) mLRecyclerViewAdapter).getFooterView());
          break;
        // Sets the pull-down indicator's progress style and arrow image.
        case CanRefresh:
          ((LRecyclerView) mLRecyclerView).setRefreshProgressStyle(22);
          ((LRecyclerView) mLRecyclerView).setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
          break;
      }


      ((LRecyclerView) mLRecyclerView).setOnRefreshListener(new com.github.jdsjlzx.interfaces.OnRefreshListener() {
        @Override
        public void onRefresh() {
          // Records that the last action was a refresh and resets the footer and page counter
          // before handing control to the refresh listener. Of the code here, only setDataList and
          // setNetErr call refreshComplete to end the refresh.
          isRefresh = true;
          RecyclerViewStateUtils.setFooterViewState(mLRecyclerView, LoadingFooter.State.Normal);
          mCurrentCounter = 0;
          if (mRefreshListener != null)
            mRefreshListener.onRefresh(BaseRecyclerAdapter.this);
        }

      });

      ((LRecyclerView) mLRecyclerView).setOnLoadMoreListener(new com.github.jdsjlzx.interfaces.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
          isRefresh = false;
          // Load-more is ignored in noRefresh mode, even though the listener stays attached.
          if(mRecyclerAdapterModel == RecyclerAdapterModel.noRefresh){//不允许刷新的情况
            return;
          }

          RecyclerViewStateUtils.getFooterViewState(mLRecyclerView);

          // Shows the Loading footer, then calls the load-more listener synchronously.
          RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);


          if (mLoadMoreListener != null)
            mLoadMoreListener.onLoadMore(BaseRecyclerAdapter.this);


          // Re-adds the cached footer if the wrapper no longer holds one, as happens after an
          // earlier load-more's task removed it.
          if (((LRecyclerViewAdapter) mLRecyclerViewAdapter).getFooterView() == null && mFootView != null) {
            ((LRecyclerViewAdapter) mLRecyclerViewAdapter).addFooterView(mFootView);
          }
          // Right after the listener returns, the footer switches to TheEnd and the no-more flag
          // is cleared; the footer the wrapper now holds is cached.
          RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
          ((LRecyclerView) mLRecyclerView).setNoMore(false);
          mFootView = ((LRecyclerViewAdapter) mLRecyclerViewAdapter).getFooterView();

          // The footer is resized through UIHelp.ajastSize only once, guarded by isAjasted1.
          if (!isAjasted1) {
            UIHelp.ajastSize(mFootView);
            isAjasted1 = true;
          }
          // The after-task callback removes the footer, so the end footer shows only until this
          // task completes; the next load-more re-adds it from mFootView.
          MyForTask myForTask = new MyForTask(getListUI(), RunContext.mainTimer);
          myForTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam theTaskParam) {
              ((LRecyclerViewAdapter) mLRecyclerViewAdapter).removeFooterView(mFootView);
            }
          });
          myForTask.Execute();
        }


      });
    }
  }

  /**
   * Click handler that setNetErr attaches to the NetWorkError footer. If the failed action was a
   * refresh, it forces a new refresh; otherwise it shows Loading and calls the load-more listener
   * again.
   */
  private View.OnClickListener mFooterClick = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

      if (mLRecyclerView instanceof LRecyclerView) {
        if (isRefresh) {
          RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, REQUEST_COUNT, LoadingFooter.State.Normal, null);
          ((LRecyclerView) mLRecyclerView).forceToRefresh();
        } else {
          RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);
          if (mLoadMoreListener != null)
            mLoadMoreListener.onLoadMore(BaseRecyclerAdapter.this);
        }
      }
    }
  };
  /**
   * Mode chosen by setLRecyclerView; initRecyclerView and every load-more read it.
   */
  private RecyclerAdapterModel mRecyclerAdapterModel = RecyclerAdapterModel.CanRefresh;

  @Override
  public void doAsyRefresh() {
    for (BaseRow mRow : rows) {
      mRow.Refresh();
    }
  }


  public LRecyclerViewAdapter getRecyclerViewAdapter() {
    return ((LRecyclerViewAdapter) mLRecyclerViewAdapter);
  }

  /**
   * Runs from the constructor, after field initialisers, so the handlers go on the first wrapper
   * instance created for mLRecyclerViewAdapter.
   */
  private void initListener() {
    ((LRecyclerViewAdapter) mLRecyclerViewAdapter).setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
      @Override
      public void onItemClick(View itemView, int position) {

        // A tap that ends a swipe on a SwipeMenuView is swallowed and its moving flag cleared, so
        // revealing the menu does not also click the row.
        if (itemView instanceof SwipeMenuView) {
          if (((SwipeMenuView) itemView).isMoveing && ((SwipeMenuView) itemView).isSwipeEnable()) {
            ((SwipeMenuView) itemView).isMoveing = false;
            return;
          }
        }

        // Rows are found through the item view's tag; a view with no tag is ignored.
        BaseRow item = (BaseRow) itemView.getTag();
        if (item != null) {
          // The row handles the click first, then each item-click listener is told.
          item.doClick();
          doItemClick(item);
        }
      }

      @Override
      public void onItemLongClick(View itemView, int position) {
        BaseRow item = (BaseRow) itemView.getTag();
        if (item != null)
          item.doLongClick();
      }
    });
  }

  /**
   * Starts a refresh from code; it does nothing on a plain RecyclerView.
   */
  public void Refresh() {
    if (mLRecyclerView instanceof LRecyclerView) {
      if (isFirst) {
        ((LRecyclerView) mLRecyclerView).setRefreshing(true);
        isFirst = false;
      } else
        ((LRecyclerView) mLRecyclerView).forceToRefresh();

    }
  }

  /**
   * Ends the refresh animation, redraws the current items, and puts the footer into its
   * NetWorkError state, whose click retries through mFooterClick.
   */
  public void setNetErr() {
    if (mLRecyclerView instanceof LRecyclerView) {
      ((LRecyclerView) mLRecyclerView).refreshComplete();
      notifyDataSetChanged();
      RecyclerViewStateUtils.setFooterViewState(ListUI.getActivity(), mLRecyclerView, -1, LoadingFooter.State.NetWorkError, mFooterClick);
    }
  }

  /**
   * Only stores the UI and wires item clicks; setLRecyclerView must still be called before the
   * adapter can show data.
   */
  public BaseRecyclerAdapter(BaseUI mListUI) {

    super();
    ListUI = mListUI;
    initListener();
  }

  @Override
  public int getItemCount() {
    return mDataList.size();
  }

  @Override
  public void doReturn(BaseRow row, Object... ds) {
    // setOnReturnListener keeps at most one listener, but addition is not restricted here.
    for (OnReturnListener mOnReturnListener : mOnReturnListeners) {
      mOnReturnListener.onReturn(row, ds);
    }
  }

  @Override
  public void doItemClick(BaseRow row) {
    for (OnItemClickListener mOnItemClickListener : mOnItemClickListeners) {
      mOnItemClickListener.onItemClick(row);
    }
  }

  @Override
  public BaseRow getRow(int index) {
    // Indexes rows in the order AddRow registered them, not by adapter position.
    return rows.get(index);
  }

  @Override
  public void setDataList(T[] data, String lblNull) {
    // A null array is passed on as a null collection, so both overloads share the empty-list
    // handling; Arrays.asList wraps the array without copying it.
    if (data == null)
      setDataList((Collection<T>) null, lblNull);
    else
      setDataList(Arrays.asList(data), lblNull);

  }

  @Override
  public void setDataList(Collection<T> data, String lblNull) {

    // The refresh header is resized once, on the first setDataList call.
    if (!isAjasted)
      ajastSize();
    mNullTitle = lblNull;
    if (data == null || data.size() == 0) {
      setNull();
    } else {
      clear();
      addAll(data);
    }
    if (mLRecyclerView instanceof LRecyclerView)
      ((LRecyclerView) mLRecyclerView).refreshComplete();


  }

  private boolean isAjasted = false;
  private boolean isAjasted1 = false;

  private void ajastSize() {
    isAjasted = true;
    if (mLRecyclerView instanceof LRecyclerView) {
      UIHelp.ajastSize(((LRecyclerViewAdapter) mLRecyclerViewAdapter).mRefreshHeader);
    }

  }

  /**
   * clear first removes the wrapper's current header, so repeated empty loads do not stack
   * placeholders; then a single UI_row_center row with mNullTitle is bound and added as a header.
   */
  private void setNull() {
    clear();
    // A plain RecyclerView (the sort lists) has no header to show the placeholder in.
    if (!(mLRecyclerView instanceof LRecyclerView)) return;
    Row_Center_Holder holder = new Row_Center_Holder(mLRecyclerView);
    UI_row_center mRow = new UI_row_center(BaseRecyclerAdapter.this, holder, 0, mNullTitle);
    mRow.bindData();
    ((LRecyclerViewAdapter) mLRecyclerViewAdapter).addHeaderView(mRow.getViewHolder().getItemView());
  }

  @Override
  public void addAll(Collection<T> list) {
    // The insert position is the old size: with 3 items, adding 2 notifies positions 3 and 4.
    int position = mDataList.size();
    if (mDataList.addAll(list)) {

      notifyItemRangeInserted(position, list.size());
    }
  }

  @Override
  public void add(T object) {
    int position = mDataList.size();
    if (mDataList.add(object)) {
      notifyItemRangeInserted(position, 1);
    }
  }

  /**
   * Removes one item, then marks every later position as changed so rows bound by position pick up
   * their new indices. For example, removing index 1 of 4 leaves 3 items and rebinds positions 1
   * to 2 (count 3 - 1 = 2). An emptied list shows the placeholder.
   */
  private void remove(int index) {
    if (mDataList.size() > 0) {

      mDataList.remove(index);
      notifyItemRemoved(index);
      notifyItemRangeChanged(index, getItemCount() - index);

      if (getItemCount() == 0) setNull();
    }
  }

  /**
   * Drops the wrapper's current header view, all items and all registered rows, then redraws
   * everything.
   */
  private void clear() {
    if (mLRecyclerView instanceof LRecyclerView) {
      if (((LRecyclerViewAdapter) mLRecyclerViewAdapter).getHeaderView() != null)
        ((LRecyclerViewAdapter) mLRecyclerViewAdapter).removeHeaderView(((LRecyclerViewAdapter) mLRecyclerViewAdapter).getHeaderView());
    }
    mDataList.clear();
    rows.clear();
    notifyDataSetChanged();
  }


  @Override
  public void doDeleted(BaseRow row) {


    // The delete listener sees the row before its item is removed at the row's index.
    if (mDeleteListener != null)
      mDeleteListener.onDeleted(row);

    remove(row.getIndex());
  }

  @Override
  public void doEdited(BaseRow row) {
    if (mEditListener != null)
      mEditListener.onEdited(row);
    // Redraws the edited row, then closes its swipe menu if its view is a SwipeMenuView.
    row.Refresh();
    if(row.getViewHolder().getItemView() instanceof SwipeMenuView){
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
    // Fires the load-finished listener when the row for the last data index registers; with 5
    // items, that is the row with index 4.
    if (row.getIndex() == getItemCount() - 1 && mLoadFinishedListener != null)
      mLoadFinishedListener.LoadFinished(this);
  }

  @Override
  public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
    //这里的问题是
    //只允许Listview的对应Adapter绑定一个Item点击事件
    mOnItemClickListeners = new LinkedList<>();
    mOnItemClickListeners.add(mOnItemClickListener);
  }

  @Override
  public void setOnLoadFinished(OnLoadFinishedListener mLoadFinishedListener) {
    this.mLoadFinishedListener = mLoadFinishedListener;
  }

  public void setOnRefreshListener(OnRefreshListener mRefreshListener) {
    this.mRefreshListener = mRefreshListener;

  }

  public void setOnLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
    this.mLoadMoreListener = mLoadMoreListener;
  }

  @Override
  public void setOnDeletedListener(OnDeletedListener theDeleteListener) {
    mDeleteListener = theDeleteListener;
  }

  @Override
  public void setOnEditedListener(OnEditedListener theEditListener) {
  }

  @Override
  public void setOnReturnListener(OnReturnListener theReturnListen) {
    // Like setOnItemClickListener, this keeps only the given listener.
    mOnReturnListeners = new LinkedList<>();
    mOnReturnListeners.add(theReturnListen);
  }

  public void addOnItemClickListeners(OnItemClickListener mOnItemClickListener) {
    mOnItemClickListeners.add(mOnItemClickListener);
  }

  public void setAdapterNoClickListener() {
  }

  /**
   * CanRefresh enables pull-to-refresh and load-more; noRefresh disables both in initRecyclerView
   * and onLoadMore.
   */
  public enum RecyclerAdapterModel {
    CanRefresh, noRefresh
  }
}

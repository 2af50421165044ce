/*
 * Contract between list adapters and their rows. Rows register through AddRow and report deletes,
 * edits and returned values back through the do* methods. Screens attach the nested single-method
 * listeners to react to clicks, finished loading, refresh and load-more.
 */
package com.velnoren.UI.Adapter.Base;

import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;

public interface IBaseAdapter {
    void doDeleted(BaseRow row);
    void doEdited(BaseRow row);
    void doReturn(BaseRow row, Object... ds);
    BaseUI getListUI();

    void AddRow(BaseRow row);
    void setOnItemClickListener(OnItemClickListener Listener);
    void setOnLoadFinished(OnLoadFinishedListener mOnLoadFinishedListener);
    void setOnDeletedListener(final OnDeletedListener mDeleteListener);
    void setOnEditedListener(final OnEditedListener mEditListener);
    void setOnReturnListener(OnReturnListener mOnReturnListener);
    void doAsyRefresh();


    interface OnItemClickListener{
        void onItemClick(BaseRow Row);
    }

    interface OnLoadFinishedListener{
        void LoadFinished(IBaseAdapter mIBaseAdapter);
    }

    interface OnDeletedListener{
        void onDeleted(BaseRow row);
    }

    interface OnEditedListener{
        void onEdited(BaseRow row);
    }

    interface OnReturnListener{
        void onReturn(BaseRow row, Object... ds);
    }

    interface OnRefreshListener{
        /**
         * Refresh and load-more handlers receive the adapter that fired them; BaseRecyclerAdapter
         * passes itself.
         */
        void onRefresh(IBaseAdapter mIBaseAdapter);
    }

    interface OnLoadMoreListener{
        void onLoadMore(IBaseAdapter mIBaseAdapter);
    }

}

/*
 * Contract shared by the list adapters. It defines the callback interfaces for load-finished,
 * refresh, load-more, click, edit, delete and return events. Rows use it to report those events
 * back to their adapter, and the owner uses it to install listeners.
 */
package youdao.haira.smarthome.UI.Adapter.Base;

import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;

public interface IBaseAdapter {
    public interface OnLoadFinishedListener {
        public void LoadFinished(IBaseAdapter adapter);
    }

    public interface OnRefreshListener {
        public void onRefresh(IBaseAdapter adapter);
    }

    public interface OnLoadMoreListener {
        public void onLoadMore(IBaseAdapter adapter);
    }

    public interface OnItemClickListener {
        public void onItemClick(BaseRow row);
    }

    public interface OnEditedListener {
        public void onEdited(BaseRow row);
    }

    public interface OnDeletedListener {
        public void onDeleted(BaseRow row);
    }

    public interface OnReturnListener {
        /**
         * Carries whatever values a row hands back through doReturn, in the order given.
         */
        public void onReturn(BaseRow row, Object... results);
    }


    public BaseUI getListUI();

    public void doDeleted(BaseRow row);

    public void doEdited(BaseRow row);

    public void doReturn(BaseRow row,Object... results);

    /**
     * Registers a row with its adapter; in BaseRecyclerAdapter this can fire the load-finished
     * listener.
     */
    public void AddRow(BaseRow row);

    public void setOnLoadFinished(OnLoadFinishedListener listener);

    public void setOnDeletedListener(OnDeletedListener listener);

    public void setOnEditedListener(OnEditedListener listener);

    public void setOnReturnListener(OnReturnListener listener);

    public void setOnItemClickListener(OnItemClickListener listener);

}

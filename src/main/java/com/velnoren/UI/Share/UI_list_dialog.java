/*
 * Abstract full-screen list dialog. A subclass supplies mBaseAdapter and the work of GetListTask,
 * and this base wires the list view, refresh and first load. onCreate finds the list view,
 * onDefault wraps the UI in Dialog_full and binds the adapter, and onStart triggers the first
 * load. onDefault needs LRV_list already found and mBaseAdapter assigned.
 */
package com.velnoren.UI.Share;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.UI.Adapter.Base.BaseRecyclerAdapter;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;

public abstract class UI_list_dialog extends BaseUI
{
    public static final int layout = R.layout.list_dialog;
    public LRecyclerView LRV_list;
    protected BaseRecyclerAdapter mBaseAdapter;
    public MyTask GetListTask = new MyTask(this);
    public UI_dialog_top UI_top;
    /**
     * True by default, which keeps pull-to-refresh; false binds the adapter in noRefresh mode. It
     * takes effect only if set before onDefault and onStart run.
     */
    private Boolean mIsmore = true;

    public UI_list_dialog(BaseUI parentUI, String title)
    {
        super(parentUI, layout);
        UI_top = new UI_dialog_top(this, title);

    }

    public UI_list_dialog(BaseUI parentUI, String title, UI_dialog_top.OperModel operModel)
    {
        super(parentUI, layout);
        UI_top = new UI_dialog_top(this, title, operModel);

    }

    public UI_list_dialog(BaseUI parentUI, String title, Boolean add)
    {
        super(parentUI, layout);
        UI_top = new UI_dialog_top(this, title, add);

    }

    public void setIsMore(boolean m)
    {
        mIsmore = m;

    }

    @Override
    protected void onDefault()
    {
        new Dialog_full(this);
        if (mIsmore)
            mBaseAdapter.setLRecyclerView(LRV_list);
        else
            mBaseAdapter.setLRecyclerView(LRV_list, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);

        mBaseAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener()
        {
            @Override
            public void onRefresh(IBaseAdapter adapter)
            {
                // Every refresh re-runs the same task, so a reload and the first load share one
                // code path.
                GetListTask.Execute();
            }
        });
    }

    @Override
    protected void onStart()
    {
        // With refresh enabled, the first load goes through the adapter's Refresh; with noRefresh
        // the task is executed directly.
        if (mIsmore)
            mBaseAdapter.Refresh();
        else
            GetListTask.Execute();

    }

    @Override
    protected void onCreate(View parentView)
    {
        LRV_list = (LRecyclerView) parentView.findViewById(R.id.list);


    }

}

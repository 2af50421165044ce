/*
 * Expandable-list counterpart of UI_list_dialog. It uses the same layout, top bar and GetListTask,
 * but binds a BaseExpandableRecyclerAdapter in accordion mode and offers no way to turn off
 * refresh. A subclass must assign mBaseAdapter before onDefault runs. onCreate finds the list
 * view, onDefault wraps the UI in Dialog_full and registers a refresh listener that re-runs
 * GetListTask, and onStart always begins with the adapter's Refresh.
 */
package com.velnoren.UI.Share;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.UI.Adapter.Base.BaseExpandableRecyclerAdapter;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;

public abstract class UI_list_expand_dialog extends BaseUI
{
    public static final int layout = R.layout.list_dialog;
    public LRecyclerView LRV_list;
    protected BaseExpandableRecyclerAdapter mBaseAdapter;
    public MyTask GetListTask = new MyTask(this);
    public UI_dialog_top UI_top;


    public UI_list_expand_dialog(BaseUI parentUI, String title)
    {
        super(parentUI, layout);
        UI_top = new UI_dialog_top(this, title);

    }

    public UI_list_expand_dialog(BaseUI parentUI, String title, UI_dialog_top.OperModel operModel)
    {
        super(parentUI, layout);
        UI_top = new UI_dialog_top(this, title, operModel);

    }

    @Override
    protected void onDefault()
    {
        new Dialog_full(this);
            // MODE_ACCORDION is fixed here; subclasses cannot choose another expand mode through
            // this base.
            mBaseAdapter.setLRecyclerView(LRV_list, BaseExpandableRecyclerAdapter.ExpandableAdapterMode.MODE_ACCORDION);


        mBaseAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener()
        {
            @Override
            public void onRefresh(IBaseAdapter adapter)
            {
                GetListTask.Execute();
            }
        });
    }

    @Override
    protected void onStart()
    {
            mBaseAdapter.Refresh();
    }

    @Override
    protected void onCreate(View parentView)
    {
        LRV_list = (LRecyclerView) parentView.findViewById(R.id.list);


    }

}

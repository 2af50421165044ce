/*
 * Lists the VSB entries returned by TaskSb.GetSBLX in an LRecyclerView. Refreshing the adapter
 * runs getSbTask. On success the result is stored in mList and bound; otherwise the adapter is put
 * in its network-error state.
 */
package com.velnoren.UI;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Sb_lx_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.ISEQ;
import com.velnoren.VModels.VSB;
import com.velnoren.VModels.VSEQ;

import java.util.ArrayList;
import java.util.List;

public class UI_tab03 extends BaseUI implements ISEQ
{
    public UI_tab03(BaseUI ui)
    {
        super(ui, layout);
    }

    public static final int layout = R.layout.tab03;

    private Sb_lx_ArrayAdapter mDataAdapter = new Sb_lx_ArrayAdapter(this);

    public MyTask getSbTask = new MyTask(this);
    /**
     * Last loaded list: null until the first successful load, and never null afterwards because of
     * the replacement in the task callback.
     */
    private List<VSB> mList = null;
    @Override
    public void onCreate(View view)
    {
        LRV_sb = view.findViewById(R.id.list);
    }

    private LRecyclerView LRV_sb;

    @Override
    protected void onDefault()
    {
        // Needs LRV_sb, which onCreate assigns, so onCreate must have run first.
        mDataAdapter.setLRecyclerView(LRV_sb);
    }

    @Override
    public void onStart()
    {
        // Refresh reaches the listener registered in onCreateListener, which starts getSbTask.
        mDataAdapter.Refresh();
    }

    @Override
    public void onCreateListener()
    {
        mDataAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener()
        {
            @Override
            public void onRefresh(IBaseAdapter adapter)
            {
                // Each refresh runs a new fetch. Until it finishes, the rows shown stay whatever
                // was bound last.
                getSbTask.Execute();
            }
        });
    }

    @Override
    protected void onInitTask()
    {
        getSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {
            @Override
            public void onAfterTask(TaskParam param)
            {
                if(TaskHelper.isTaskOK(param,true))
                {
                    mList = (List<VSB>) param.result;
                    // A successful task with a null result is turned into an empty list, so
                    // bindData never hands null to the adapter.
                    if(mList==null)
                    {
                        mList = new ArrayList<>();
                    }
                    bindData(mList);
                }else {
                    mDataAdapter.setNetErr();
                }
            }
        });
        getSbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
        {
            @Override
            public TaskParam onBefore(Object... params)
            {
                return TaskSb.GetSBLX();
            }
        });
    }

    public void bindData(List<VSB> list)
    {
        mDataAdapter.setDataList(list, "暂无类型");
    }

    @Override
    public void setSeqList(List<VSEQ> arrayList)
    {

    }

    @Override
    public void setSeqTask(String ID, String seq)
    {

    }

    @Override
    public List<VSEQ> getSeqList()
    {
        List<VSEQ> arrayList = new ArrayList<>();
        return null;
    }
}

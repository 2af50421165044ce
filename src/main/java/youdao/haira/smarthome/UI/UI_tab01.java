/*
 * Shows a list of Place items on a tab. Refreshing the Cj_List_ArrayAdapter runs getCJTask, which
 * loads the items through TaskCJ.GetList and binds them, with "未添加场景" when the list is empty.
 * onStart triggers the refresh. onDefault connects the adapter to the recycler view found in
 * onCreate.
 */
package youdao.haira.smarthome.UI;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.List;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskCJ;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Cj_List_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;

public class UI_tab01 extends BaseUI {
    public static final int layout = R.layout.tab01;
    public MyTask getCJTask = new MyTask(this);
    private LRecyclerView LRV_CJ;
    private Cj_List_ArrayAdapter mDataAdapter = new Cj_List_ArrayAdapter(this);


    public UI_tab01(BaseUI ui) {
        super(ui, layout);
    }

    /**
     * Gives callers the same adapter instance that this tab binds data into.
     */
    public Cj_List_ArrayAdapter getDataAdapter() {
        return mDataAdapter;
    }

    public void bindData(List<Place> cjs) {
        mDataAdapter.setDataList(cjs, "未添加场景");

    }

    @Override
    protected void onDefault() {
        // LRV_CJ must already be set by onCreate.
        mDataAdapter.setLRecyclerView(LRV_CJ);
    }

    @Override
    public void onStart() {
        mDataAdapter.Refresh();
    }

    @Override
    public void onCreateListener() {
        mDataAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(IBaseAdapter adapter) {
                // Runs with no parameters, because TaskCJ.GetList takes none.
                getCJTask.Execute();
            }
        });
    }

    @Override
    protected void onInitTask() {
        getCJTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    // Unchecked cast, so the result must be a List of Place.
                    bindData((List<Place>) taskParam.result);
                } else
                    mDataAdapter.setNetErr();
            }
        });
        getCJTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.GetList();
            }
        });
    }

    @Override
    public void onCreate(View view) {
        LRV_CJ = (LRecyclerView) view.findViewById(R.id.list);
    }

}

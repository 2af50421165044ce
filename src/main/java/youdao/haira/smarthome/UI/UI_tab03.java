/*
 * Shows the device list. onCreate finds the list view, onDefault attaches the Sb_ArrayAdapter to
 * it, and onStart triggers a refresh. That refresh runs getSbTask, which fetches devices through
 * TaskSb.GetList. On success the returned list is bound to the adapter; on failure the adapter is
 * marked with a network error.
 */
package youdao.haira.smarthome.UI;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.List;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Sb_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;

/**
 * 类名： 设备
 */
public class UI_tab03 extends BaseUI {

    public static final int layout = R.layout.tab03;
    private LRecyclerView LRV_sb;
    private Sb_ArrayAdapter mDataAdapter = new Sb_ArrayAdapter(this);

    public UI_tab03(BaseUI _parentUI) {
        super(_parentUI, layout);
    }

    @Override
    public void onCreate(View parent) {
        LRV_sb = (LRecyclerView) parent.findViewById(R.id.list);
    }

    @Override
    protected void onDefault() {
        // LRV_sb is only set in onCreate, so this depends on onCreate having run before it.
        mDataAdapter.setLRecyclerView(LRV_sb);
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
                getSbTask.Execute();
            }
        });
    }

    /**
     * 获取设备列表
     */
    public MyTask getSbTask = new MyTask(this);

    @Override
    protected void onInitTask() {
        getSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // The result is cast unchecked to a List of DEVICES and passed on without a null
                // check, so a null result reaches setDataList as is.
                if (TaskHelper.isTaskOK(taskParam, true))
                    bindData((List<DEVICES>) taskParam.result);
                else mDataAdapter.setNetErr();
            }
        });
        getSbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.GetList();
            }
        });
    }

    public void bindData(List<DEVICES> listSb) {
        // The second argument is a message meaning no devices have been added, handed to the
        // adapter with the list.
        mDataAdapter.setDataList(listSb, "未添加设备");
    }
}

/*
 * Shows the room list. onCreate finds the list view, onDefault attaches the Room_ArrayAdapter to
 * it, and onStart asks the adapter to refresh. The adapter's refresh listener runs getFJTask. That
 * task fetches rooms through TaskRoom.GetList, then turns the returned map's FJ values into an
 * array for the adapter, or marks a network error on the adapter when the task fails.
 */
package youdao.haira.smarthome.UI;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.Map;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.FJ;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskRoom;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Room_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;

/**
 * 类名： 房间
 */
public class UI_tab02 extends BaseUI {
    public static final int layout = R.layout.tab02;
    private LRecyclerView LRV_FJ;
    private Room_ArrayAdapter mDataAdapter = new Room_ArrayAdapter(this);

    public UI_tab02(BaseUI _parentUI) {
        super(_parentUI, layout);
    }

    public Room_ArrayAdapter getDataAdapter() {
        return mDataAdapter;
    }

    /**
     * Its work and after steps are attached in onInitTask; it is executed only from the adapter's
     * refresh listener.
     */
    public MyTask getFJTask = new MyTask(this);

    public void bindData(FJ[] fjs) {
        // Passes the array, which is null when the task returned no map, together with a message
        // meaning no rooms have been added.
        mDataAdapter.setDataList(fjs, "未添加房间");
    }

    @Override
    protected void onDefault() {
        // LRV_FJ is assigned only in onCreate, so this relies on onCreate having run first;
        // otherwise the adapter receives null.
        mDataAdapter.setLRecyclerView(LRV_FJ);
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
                getFJTask.Execute();
            }
        });
    }

    @Override
    protected void onInitTask() {
        getFJTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    // The result is cast unchecked to a map keyed by string. Only its values are
                    // kept, in whatever order the map yields them; a null map leads to
                    // bindData(null).
                    Map<String, FJ> fjs = (Map<String, FJ>) taskParam.result;
                    if (fjs != null)
                        bindData(fjs.values().toArray(new FJ[fjs.values().size()]));
                    else
                        bindData(null);
                } else
                    mDataAdapter.setNetErr();
            }
        });
        getFJTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskRoom.GetList();
            }
        });
    }

    @Override
    public void onCreate(View parent) {
        // The list view must carry the id list in the tab02 layout, or the cast target is null.
        LRV_FJ = (LRecyclerView) parent.findViewById(R.id.list);
    }
}

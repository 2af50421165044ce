/*
 * Lists the shares of a single device and opens a share editor for it. Each refresh of the adapter
 * runs SBGXLBTask with the device. TaskGX.LoadSBGXLB returns a list of Vshares, which bindData
 * puts into the Sb_gxzh_ArrayAdapter, with "该设备未共享过" when there are none. onDefault links the
 * adapter to the recycler view and adds the Dialog_full wrapper. Tapping the share row opens
 * UI_sharesave for the same device.
 */
package youdao.haira.smarthome.UI;

import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.List;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskGX;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Sb_gxzh_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;
import youdao.haira.smarthome.UI.Menu.UI_sharesave;
import youdao.haira.smarthome.VModels.Vshares;

public class UI_sb_share_detail extends BaseUI {
    public static final int layout = R.layout.share;

    public UI_dialog_top top;
    public LinearLayout LL_shareRow;
    public LRecyclerView LRV_list;

    public MyTask SBGXLBTask = new MyTask(this);
    protected Sb_gxzh_ArrayAdapter mBaseAdapter = new Sb_gxzh_ArrayAdapter(this);
    public DEVICES mDEVICES;

    public UI_sb_share_detail(BaseUI parent, DEVICES dev) {
        super(parent, layout);
        mDEVICES = dev;
        // dev must be non-null because SBZ_NAME is read here. For example, a device named Lamp
        // gets the title "Lamp共享".
        top = new UI_dialog_top(this, getTitle(dev.SBZ_NAME));
    }

    public static UI_sb_share_detail show(BaseUI parent, DEVICES devices) {
        UI_sb_share_detail ui = new UI_sb_share_detail(parent, devices);
        ui.show();
        return ui;
    }

    @Override
    public void onStart() {
        // Each start reloads the share list. The refresh listener set below is what runs
        // SBGXLBTask.
        mBaseAdapter.Refresh();
    }

    @Override
    public void onCreate(View view) {
        LL_shareRow = (LinearLayout) view.findViewById(R.id.ll);
        LRV_list = (LRecyclerView) view.findViewById(R.id.list);
    }

    @Override
    protected void onDefault() {
        // Needs LRV_list, so onCreate must have found the view before this runs.
        mBaseAdapter.setLRecyclerView(LRV_list);
        new Dialog_full(this);
    }

    @Override
    public void onCreateListener() {
        mBaseAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(IBaseAdapter adapter) {
                // mDEVICES arrives as params[0] in the execute listener.
                SBGXLBTask.Execute(mDEVICES);
            }
        });
        LL_shareRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getThis() makes this UI the editor's parent. Inside the anonymous listener, this
                // would be the click handler.
                UI_sharesave.show(getThis(), mDEVICES);
            }
        });
    }

    @Override
    protected void onInitTask() {
        SBGXLBTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // Unchecked cast, so the task result must be a List of Vshares.
                    bindData((List<Vshares>) reParam.result);
                }
            }
        });
        SBGXLBTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskGX.LoadSBGXLB((DEVICES) params[0]);
            }
        });
    }

    private static String getTitle(String sbz_name) {
        return sbz_name + "共享";
    }

    public void bindData(List<Vshares> vshares) {
        mBaseAdapter.setDataList(vshares,"该设备未共享过");
    }
}

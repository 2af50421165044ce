/*
 * Shows the shares of one device. onStart calls the adapter's Refresh, and the refresh listener
 * set in onCreateListener runs SBGXLBTask for mDEVICES. The task's list of Vshares then passes
 * through bindData to the adapter. onDefault attaches the adapter to the recycler view, and
 * tapping the share row opens UI_sharesave for the same device.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskGX;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Sb_gxzh_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Menu.UI_sharesave;
import com.velnoren.VModels.Vshares;

import java.util.List;

public class UI_sb_share_detail extends BaseUI {
    public static final int layout = R.layout.share;

    public DEVICES mDEVICES;
    public UI_sb_share_detail(BaseUI parentUI, DEVICES devices) {
        super(parentUI, layout);
        mDEVICES = devices;
        top = new UI_dialog_top(this,getTitle(mDEVICES.SBZ_NAME));
    }

    /**
     * Appends 共享 to the device name, so a device named Gate gets the title Gate共享.
     */
    private static String getTitle(String name) {
        return name + "共享";
    }

    public static UI_sb_share_detail show(BaseUI parent, DEVICES devices) {
        UI_sb_share_detail ret = new UI_sb_share_detail(parent, devices);
        ret.show();
        return ret;
    }

    @Override
    public void onStart() {
        // Each start reloads the list through the adapter instead of calling SBGXLBTask directly.
        mBaseAdapter.Refresh();
    }

    public UI_dialog_top top;
    public LinearLayout LL_shareRow;
    public LRecyclerView LRV_list;

    @Override
    public void onCreate(View view) {
        LL_shareRow = (LinearLayout) view.findViewById(R.id.ll);
        LRV_list = (LRecyclerView) view.findViewById(R.id.list);
    }

    @Override
    protected void onDefault() {
        // Connects the adapter to LRV_list, so onCreate must already have bound the list.
        mBaseAdapter.setLRecyclerView(LRV_list);
        Dialog_full login_dialog = new Dialog_full(this);
    }

    @Override
    public void onCreateListener() {
        mBaseAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(IBaseAdapter baseAdapter) {
                // The device is passed as the task's only argument, which onBefore casts back to
                // DEVICES.
                SBGXLBTask.Execute(mDEVICES);
            }
        });
        LL_shareRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_sharesave.show(getThis(),mDEVICES);
            }
        });
    }

    public MyTask SBGXLBTask = new MyTask(this);

    @Override
    protected void onInitTask() {
        SBGXLBTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    // Unchecked cast: LoadSBGXLB's result is taken to be a list of Vshares, and a
                    // failed task leaves the previous list in place.
                    bindData((List<Vshares>) taskParam.result);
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

    protected Sb_gxzh_ArrayAdapter mBaseAdapter = new Sb_gxzh_ArrayAdapter(this);

    /**
     * Passes the list together with the message for a device that has no shares.
     */
    public void bindData(List<Vshares> input) {
        mBaseAdapter.setDataList(input, "该设备未共享过");
    }
}

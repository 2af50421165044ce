/*
 * Shows a dialog that lists the timer entries of one device and has an add button in its top bar.
 * The constructor passes the device to the list task as its parameter. When that task runs, it
 * loads the entries through TaskSb.GetDSList, and a good result goes to the adapter along with a
 * fallback text. The add button opens UI_sb_kg_ds_add, and when that screen returns, Refresh
 * reloads the list.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Sb_ds_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.UI_list_dialog;

import java.util.List;

public class UI_sb_kg_ds extends UI_list_dialog {

    DEVICES mDEVICES;

    public UI_sb_kg_ds(BaseUI baseUI, DEVICES mDEVICES) {
        super(baseUI, "定时列表", UI_dialog_top.OperModel.add);
        this.mDEVICES = mDEVICES;
        this.mBaseAdapter = new Sb_ds_ArrayAdapter(this);
        // The device becomes the list task's parameter and reaches onBefore as ps[0], so every
        // later run of the task, including one started by Refresh, asks for this same device.
        this.GetListTask.setParams(new Object[]{this.mDEVICES});
    }


    /**
     * Creates and shows the timer list dialog for the given device.
     */
    public static UI_sb_kg_ds show(BaseUI baseUI, DEVICES mDEVICES) {
        UI_sb_kg_ds strUI = new UI_sb_kg_ds(baseUI, mDEVICES);
        strUI.show();
        return strUI;
    }

    @Override
    protected void onCreateListener() {
        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI ui) {
                // Passing the device, not an order, sends the add screen down its device branch,
                // which shows both an on time row and an off time row.
                UI_sb_kg_ds_add.show(getThis(), mDEVICES)
                        .setOnReturnListeners(new IMyUI.OnReturnListener() {
                            @Override
                            public void onReturn(MyUI ui, Object... ps) {
                                //添加成功后，刷新界面
                                getThis().Refresh();

                            }
                        });
            }
        });
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // Only a result that TaskHelper judges OK reaches the adapter; on failure the list
                // keeps what it showed before.
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    mBaseAdapter.setDataList((List) taskParam.result, "未设置定时");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... ps) {
                return TaskSb.GetDSList((DEVICES) ps[0]);
            }
        });
    }


}

/*
 * Shows a list dialog titled "选择指令" (choose a command) with the orders for one device, and passes
 * on the one the user taps. The constructor stores the device as GetListTask's parameter, so the
 * list task receives it as objects[0] and calls TaskCJ.GetZL. Tapping a row hands its SB_ORDER to
 * doReturn.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskCJ;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.SB_Zl_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_dialog;

import java.util.List;

public class UI_sb_zl extends UI_list_dialog {
    public UI_sb_zl(BaseUI parentUI,DEVICES mDEVICES) {
        super(parentUI, "选择指令");
        this.mDEVICES=mDEVICES;
        mBaseAdapter = new SB_Zl_ArrayAdapter(this);
        // The parameters must be set here, because onBefore reads the device from objects[0].
        GetListTask.setParams(new Object[]{this.mDEVICES});
    }

    DEVICES mDEVICES;

    public static UI_sb_zl show(BaseUI parentUI, DEVICES mDEVICES) {
        UI_sb_zl ui_sb_zl = new UI_sb_zl(parentUI, mDEVICES);
        ui_sb_zl.show();
        return ui_sb_zl;
    }

    @Override
    protected void onCreateListener() {
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow baseRow, Object... objects) {
                // A row reports its SB_ORDER as the first object, and that order is handed to
                // doReturn.
                SB_ORDER sb = (SB_ORDER) objects[0];
                doReturn(sb);
            }
        });
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    // The empty-list message is "暂无可选指令" (no commands available).
                    mBaseAdapter.setDataList((List) taskParam.result, "暂无可选指令");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskCJ.GetZL((DEVICES) objects[0]);
            }
        });
    }
}

/*
 * Lists the devices that can be shared, in a UI_list_dialog titled with that label. The inherited
 * GetListTask loads them through TaskGX.LoadGXSB. When the task succeeds, it hands the result list
 * to a Sb_gx_ArrayAdapter along with the text for an empty result.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskGX;
import com.velnoren.UI.Adapter.Sb_gx_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_dialog;

import java.util.List;

public class UI_sb_share extends UI_list_dialog {
    public UI_sb_share(BaseUI parentUI) {
        super(parentUI, "可共享的设备");
        mBaseAdapter = new Sb_gx_ArrayAdapter(this);
    }

    public static UI_sb_share show(BaseUI parent) {
        UI_sb_share ret = new UI_sb_share(parent);
        ret.show();
        return ret;
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    // The raw List cast assumes LoadGXSB returns a list; a failed task leaves the
                    // adapter's data unchanged.
                    mBaseAdapter.setDataList((List) taskParam.result, "未找到设备");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskGX.LoadGXSB();
            }
        });
    }

    @Override
    protected void onCreateListener() {

    }
}

/*
 * Shows the devices that can be shared in a list dialog. The inherited GetListTask loads them with
 * TaskGX.LoadGXSB and puts the result into a Sb_gx_ArrayAdapter. "未找到设备" is shown when the list is
 * empty.
 */
package youdao.haira.smarthome.UI;

import java.util.List;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskGX;
import youdao.haira.smarthome.UI.Adapter.Sb_gx_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Share.UI_list_dialog;

/**
 * 可共享的设备
 */
public class UI_sb_share extends UI_list_dialog {

    public UI_sb_share(BaseUI parent) {
        super(parent, "可共享的设备");
        // Replaces the superclass's mBaseAdapter field, which decides which adapter the load
        // listener fills.
        mBaseAdapter=new Sb_gx_ArrayAdapter(this);
    }

    @Override
    protected void onCreateListener() {
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // The result must be a List. A failed task leaves the adapter as it was.
                    mBaseAdapter.setDataList((List) reParam.result,"未找到设备");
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

    public static UI_sb_share show(BaseUI parent) {
        UI_sb_share ui = new UI_sb_share(parent);
        ui.show();
        return ui;
    }
}

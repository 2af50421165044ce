/*
 * Opens a list dialog titled with the device's SBZ_NAME that shows, through a Sb_hwb_ArrayAdapter,
 * what TaskSb.hwb_getYkqList returns for that device. The constructor stores the device and sets
 * it as GetListTask's parameter. The top bar's add button opens a name dialog, and the returned
 * name goes with the device to setNameTask. That task calls TaskSb.hwb_addYkq; it refreshes the UI
 * on a non-empty result, otherwise alerts that adding failed.
 */
package youdao.haira.smarthome.UI;

import android.text.TextUtils;

import java.util.List;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Adapter.Sb_hwb_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;
import youdao.haira.smarthome.UI.Menu.UI_setname_dialog;
import youdao.haira.smarthome.UI.Row.Devices_row;
import youdao.haira.smarthome.UI.Share.UI_list_dialog;
import youdao.haira.smarthome.Utils.UIHelp;

public class UI_ykq extends UI_list_dialog implements Devices_row.IDevice {

    public UI_ykq(BaseUI parentUI, DEVICES mDEVICES) {
        // mDEVICES must be non-null, since its SBZ_NAME is read for the title before anything else
        // runs.
        super(parentUI, mDEVICES.SBZ_NAME, UI_dialog_top.OperModel.add);
        this.mDEVICES = mDEVICES;
        mBaseAdapter = new Sb_hwb_ArrayAdapter(this);
        // The device is set as the list task's parameter here, and the list work step reads it
        // back as params[0].
        GetListTask.setParams(new Object[]{mDEVICES});
    }

    public static UI_ykq show(BaseUI parentUI, DEVICES mDEVICES) {
        UI_ykq ui = new UI_ykq(parentUI, mDEVICES);
        ui.show();
        return ui;
    }

    @Override
    protected void onCreateListener() {
        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI baseUI) {
                UI_setname_dialog setNameUI = UI_setname_dialog.show(baseUI, "设置名称", "", "遥控器名称");
                setNameUI.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                        // The first value returned by the name dialog is taken as the name, so the
                        // dialog must return at least one value; the stored device goes first.
                        setNameTask.Execute(mDEVICES, params[0].toString());
                    }
                });
            }
        });
    }

    MyTask setNameTask = new MyTask(this);

    @Override
    protected void onInitTask() {
        setNameTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // The casts follow the argument order used in Execute: the device first, then the
                // name as a string.
                return TaskSb.hwb_addYkq((DEVICES) params[0], params[1].toString());
            }
        });
        setNameTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // Success needs both an OK task and a non-empty string form of the result; a
                    // failed task skips both branches here.
                    if (!TextUtils.isEmpty(reParam.result.toString())) {
                        reParam.myUI.Refresh();
                    } else {
                        UIHelp.alert(reParam.context, "添加失败");
                    }
                }
            }
        });
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // Only a successful result replaces the adapter's data, cast as a raw List,
                    // along with a message meaning nothing has been added yet; on failure the old
                    // list stays.
                    mBaseAdapter.setDataList((List) reParam.result, "未添加遥控器");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.hwb_getYkqList((DEVICES) params[0]);
            }
        });
    }

    /**
     * Assigned in the constructor and read by the add listener and getDEVICES.
     */
    DEVICES mDEVICES;

    @Override
    public DEVICES getDEVICES() {
        return mDEVICES;
    }
}

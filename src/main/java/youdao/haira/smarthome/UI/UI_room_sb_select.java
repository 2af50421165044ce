/*
 * Picker dialog listing the devices offered for one room, loaded by TaskRoom.GetSb for that room.
 * A row's return from the adapter is forwarded through doReturn, so the listener set by the
 * opener, UI_room_sb, receives the row's params.
 */
package youdao.haira.smarthome.UI;

import java.util.List;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.FJ;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskRoom;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Room_SB_select_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Share.UI_list_dialog;

public class UI_room_sb_select extends UI_list_dialog {

    FJ mFJ ;

    public UI_room_sb_select(BaseUI parent, FJ element) {
        super(parent, "选择设备");
        mFJ = element;
        mBaseAdapter = new Room_SB_select_ArrayAdapter(this);
        // onBefore below reads params[0] as the room, so the FJ must sit in slot 0 of the task's
        // params before the list loads.
        GetListTask.setParams(new Object[]{mFJ});
    }

    public static UI_room_sb_select show(BaseUI context, FJ element) {
        UI_room_sb_select ui = new UI_room_sb_select(context, element);
        ui.show();
        return ui;
    }

    @Override
    protected void onCreateListener() {
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow ui, Object... params) {
                // Row params are passed on unchanged. UI_room_sb sends params[0] to its add task,
                // which casts it to DEVICES, so the adapter must put the device first.
                doReturn(params);
            }
        });
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // The result is taken as a raw List. The placeholder text is what the adapter
                    // gets alongside it for the empty case.
                    mBaseAdapter.setDataList((List) reParam.result, "暂无设备可选");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskRoom.GetSb((FJ) params[0]);
            }
        });
    }
}

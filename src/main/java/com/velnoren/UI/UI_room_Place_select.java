/*
 * Picker dialog listing the places that can be attached to a room. The constructor stores the room
 * as GetListTask's parameter, and onInitTask makes that task fetch with TaskRoom.GetPlace and fill
 * the adapter. Tapping a row passes the adapter's values to doReturn, and the opener's
 * OnReturnListener takes params[0] as the chosen Place.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.FJ;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Room_CJ_select_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_dialog;

import java.util.List;

public class UI_room_Place_select extends UI_list_dialog {

    FJ mFJ;

    public UI_room_Place_select(BaseUI ui, FJ fj) {
        super(ui, "选择场景");
        mFJ = fj;
        mBaseAdapter = new Room_CJ_select_ArrayAdapter(this);
        // Set here so the background step receives the room as params[0].
        GetListTask.setParams(new Object[]{mFJ});
    }

    public static UI_room_Place_select show(BaseUI ui, FJ fj) {
        UI_room_Place_select UI = new UI_room_Place_select(ui, fj);
        UI.show();
        return UI;
    }

    @Override
    protected void onCreateListener() {
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow row, Object... params) {
                // Forwards the row's values unchanged; the caller reads params[0] as the Place.
                doReturn(params);
            }
        });
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam params) {
                if (TaskHelper.isTaskOK(params, true)) {
                    // Raw List cast: whatever GetPlace returns is handed to the adapter as-is.
                    mBaseAdapter.setDataList((List) params.result, "暂无场景可选");
                }
            }
        });

        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskRoom.GetPlace((FJ) params[0]);
            }
        });
    }
}

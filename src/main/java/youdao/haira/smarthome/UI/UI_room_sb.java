/*
 * Shows the devices assigned to one room and lets the user add more. Tapping add in the header
 * opens UI_room_sb_select for the same room. The device it returns is passed with the room to
 * addSbTask, which calls TaskRoom.addSb and calls Refresh when the result is true. GetListTask
 * fetches every room through TaskRoom.GetList, picks this room out by ROO_CODE, feeds its
 * OrderList values to the adapter and replaces mFJ with the fetched room object.
 */
package youdao.haira.smarthome.UI;

import java.util.Collection;
import java.util.Map;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.FJ;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskRoom;
import youdao.haira.smarthome.UI.Adapter.Room_SB_ListArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;
import youdao.haira.smarthome.UI.Share.UI_list_dialog;
import youdao.haira.smarthome.Utils.UIHelp;

public class UI_room_sb extends UI_list_dialog {

    /**
     * Adds one device to the room. The Execute arguments arrive in onBefore in the same order: the
     * room in slot 0, the device in slot 1.
     */
    MyTask addSbTask = new MyTask(this);
    FJ mFJ;

    public UI_room_sb(BaseUI parent, FJ element) {
        super(parent, element.ROO_NAME, UI_dialog_top.OperModel.add);
        mFJ = element;
        mBaseAdapter = new Room_SB_ListArrayAdapter(this, mFJ);
    }

    public FJ getFJ() {
        return mFJ;
    }

    public static UI_room_sb show(BaseUI context, FJ element) {
        UI_room_sb ui = new UI_room_sb(context, element);
        ui.show();
        return ui;
    }

    @Override
    protected void onCreateListener() {
        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI ui) {
                // getThis() makes this dialog the picker's parent. The picker's return listener
                // gets the chosen device as params[0]. The picker is closed before the add task
                // starts.
                BaseUI select_ui = UI_room_sb_select.show(getThis(), mFJ);
                select_ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui, Object... params) {
                        ((BaseUI) ui).close();
                        addSbTask.Execute(mFJ, params[0]);
                    }
                });
            }
        });
    }

    @Override
    protected void onInitTask() {
        addSbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskRoom.addSb((FJ) params[0], (DEVICES) params[1]);
            }
        });

        addSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // isTaskOK(reParam, true) gates both branches, so when it fails neither Refresh
                // nor the alert runs. The result is read as a boolean: true reloads the list, and
                // false shows an add-failed alert.
                if (TaskHelper.isTaskOK(reParam, true)) {
                    if ((boolean) reParam.result) {
                        Refresh();
                    } else UIHelp.alert(reParam.context, "添加失败");
                }
            }
        });
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    Map<String, FJ> fjs = (Map<String, FJ>) reParam.result;
                    // The result is a map from room code to room. If the map is null or no longer
                    // holds this room's code, the adapter keeps its current rows.
                    if (fjs != null && fjs.get(mFJ.ROO_CODE) != null) {
                        // Devices are read from the fetched room, not the old mFJ. mFJ is then
                        // swapped to that object, so getFJ and later addSb calls use it. For
                        // example, a map {"R1": room with two devices} with mFJ.ROO_CODE "R1"
                        // gives the adapter those two devices. An empty OrderList gives it an
                        // empty collection along with the placeholder text.
                        Collection<DEVICES> devs = fjs.get(mFJ.ROO_CODE).OrderList.values();
                        mFJ = fjs.get(mFJ.ROO_CODE);
                        mBaseAdapter.setDataList(devs, "未添加设备");
                    }
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // onBefore ignores its params and always fetches all rooms; narrowing to this room
                // happens in the after-handler above.
                return TaskRoom.GetList();
            }
        });
    }

}

/*
 * Lists the users of one lock device in a dialog titled with the device's SBZ_NAME and with an add
 * action. The device is kept in mDEVICES and shared by the list loader, which fetches users
 * through TaskSb.GetLUserList, and by the add flow, which opens UI_addLockUser_dialog for the same
 * device and refreshes the list when it returns. Loaded users reach the Lock_User_ListAdapter
 * through bindData.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.FJ;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Lock_User_ListAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.VModels.VLockUser;

import java.util.List;

public class UI_Lock_User extends UI_list_dialog {
    /**
     * Task that calls TaskRoom.addSb with an FJ and a DEVICES taken from its first two execute
     * arguments.
     */
    MyTask addSbTask =new MyTask(this);

    public UI_Lock_User(BaseUI baseUI, DEVICES DEVICES) {
        super(baseUI, DEVICES.SBZ_NAME, UI_dialog_top.OperModel.add);
        // Both the list loader and the add dialog read mDEVICES, so it must be set before the list
        // loads or the add button is pressed.
        mDEVICES=DEVICES;
        mBaseAdapter=new Lock_User_ListAdapter(this);
    }

    public static UI_Lock_User show(BaseUI mBaseUI,DEVICES DEVICES){
        UI_Lock_User mUI_Room_dialog=new UI_Lock_User(mBaseUI,DEVICES);
        mUI_Room_dialog.show();
        return mUI_Room_dialog;
    }
    @Override
    protected void onCreateListener() {

        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI mBaseUI) {
                UI_addLockUser_dialog.show(getThis(),mDEVICES).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI mMyz, Object... obj) {
                        getThis().Refresh();
                    }
                });
            }
        });
    }

    @Override
    protected void onInitTask() {
        addSbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... param) {
                // Callers must pass an FJ then a DEVICES; other types throw ClassCastException and
                // fewer than two arguments throw ArrayIndexOutOfBoundsException.
                return TaskRoom.addSb((FJ) param[0],(DEVICES) param[1]);
            }
        });
        addSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // The boolean is discarded and no refresh follows, so a successful add does not
                // change the shown list.
                TaskHelper.isTaskOK(taskParam,true);
            }
        });

        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // A rejected result leaves the adapter's current list in place.
                if (TaskHelper.isTaskOK(taskParam,true))
                {
                    bindData((List<VLockUser>)taskParam.result);
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... param) {
                return TaskSb.GetLUserList(mDEVICES);
            }
        });
    }

    /**
     * Hands a user list and a message string to the adapter; called with each accepted load
     * result.
     */
    public void bindData( List<VLockUser> ea){
        mBaseAdapter.setDataList(ea,"未添加设备");
    }
    /**
     * Device whose lock users are listed; assigned only in the constructor.
     */
    DEVICES mDEVICES;
}

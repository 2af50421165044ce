/*
 * Shows a list of accounts in a dialog. The inherited GetListTask loads them through
 * TaskUser.ZHSLoad with this dialog's context and passes the result and a message string to a
 * Zhs_ArrayAdapter. Only a result that TaskHelper.isTaskOK accepts is shown. No listeners are
 * added.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskUser;
import com.velnoren.UI.Adapter.Zhs_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_dialog;

import java.util.List;

public class UI_Switch extends UI_list_dialog {

    public UI_Switch(BaseUI baseUI) {
        super(baseUI, "账号列表");
        mBaseAdapter=new Zhs_ArrayAdapter(this);
    }

    public static UI_Switch show(BaseUI mBaseUI){
        UI_Switch mUI_Family =new UI_Switch(mBaseUI);
        mUI_Family.show();
        return mUI_Family;
    }
    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam,true))
                {
                    // The raw List cast relies on ZHSLoad putting a list in result; any other type
                    // throws ClassCastException.
                    mBaseAdapter.setDataList((List)taskParam.result,"暂无可切换账号");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... param) {
                return TaskUser.ZHSLoad(getContext());
            }
        });
    }

    /**
     * Left empty because this dialog registers no listeners of its own.
     */
    @Override
    protected void onCreateListener() {

    }

}

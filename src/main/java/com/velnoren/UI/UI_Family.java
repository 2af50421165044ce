/*
 * Shows the family-member list in a dialog whose top bar has an add action. The inherited
 * GetListTask loads the list: its execute step calls TaskUser.getFamily and its after step passes
 * the result and a message string to a Set_family_ArrayAdapter. The add action opens
 * UI_addFamily_dialog, and when that dialog returns, this dialog calls Refresh.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskUser;
import com.velnoren.UI.Adapter.Set_family_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.UI_list_dialog;

import java.util.List;

public class UI_Family extends UI_list_dialog {

    public UI_Family(BaseUI baseUI) {
        super(baseUI, "家庭成员", UI_dialog_top.OperModel.add);
        mBaseAdapter=new Set_family_ArrayAdapter(this);
    }

    public static UI_Family show(BaseUI mBaseUI){
        UI_Family mUI_Family =new UI_Family(mBaseUI);
        mUI_Family.show();
        return mUI_Family;
    }
    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // Only a result that TaskHelper.isTaskOK accepts reaches the adapter; otherwise
                // the list keeps what it showed before.
                if (TaskHelper.isTaskOK(taskParam,true))
                {
                    // The raw List cast relies on getFamily putting a list in result; any other
                    // type throws ClassCastException here.
                    mBaseAdapter.setDataList((List)taskParam.result,"未添加成员");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... param) {
                return TaskUser.getFamily();
            }
        });
    }

    @Override
    protected void onCreateListener() {
        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI mBaseUI) {
                UI_addFamily_dialog.show(getThis()).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI mMyz, Object... obj) {
                        getThis().Refresh();
                    }
                });
            }
        });
    }
}

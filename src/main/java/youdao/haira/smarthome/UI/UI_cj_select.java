/*
 * Dialog that lets the user pick a scene from a list titled "选择场景". GetListTask loads the scenes
 * through TaskCJ.GetList and puts them into a Sb_CJkg_CjListArrayAdapter. When a row returns, its
 * parameters go straight to doReturn and reach whatever listener is set on this dialog.
 */
package youdao.haira.smarthome.UI;

import java.util.List;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskCJ;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Sb_CJkg_CjListArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Share.UI_list_dialog;

public class UI_cj_select extends UI_list_dialog {
    public UI_cj_select(BaseUI parent){
        super(parent,"选择场景");
        // Replaces the inherited mBaseAdapter with the scene adapter used by both overrides below.
        mBaseAdapter=new Sb_CJkg_CjListArrayAdapter(this);
    }
    public static UI_cj_select show(BaseUI parent){
        UI_cj_select ui=new UI_cj_select(parent);
        ui.show();
        return ui;
    }
    @Override
    protected void onCreateListener() {
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow baseRow, Object... params) {
                doReturn(params);
            }
        });
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if(TaskHelper.isTaskOK(reParam, true)) {
                    // The list is filled only when isTaskOK accepts the result; an empty list
                    // shows "未添加场景".
                    mBaseAdapter.setDataList((List)reParam.result,"未添加场景");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.GetList();
            }
        });
    }
}

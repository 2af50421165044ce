/*
 * Shows a dialog listing scenes fetched with TaskCJ.GetList("0") and passes the row's returned
 * objects back to the caller unchanged when one is picked. The list task builds its request in
 * onBefore and fills the adapter from the result in onAfterTask.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskCJ;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Sb_CJkg_CjListArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_dialog;

import java.util.List;

public class UI_cj_select extends UI_list_dialog {

    public UI_cj_select(BaseUI baseUI) {
        super(baseUI, "选择场景");
        mBaseAdapter = new Sb_CJkg_CjListArrayAdapter(this);
    }

    public static UI_cj_select show(BaseUI baseUI) {
        UI_cj_select uiSelect_zcdw = new UI_cj_select(baseUI);
        uiSelect_zcdw.show();
        return uiSelect_zcdw;
    }


    @Override
    protected void onCreateListener() {
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow row, Object... rObjects) {
                // No filtering or casting is done here, so the caller receives exactly what the
                // adapter's row returned.
                doReturn(rObjects);
            }
        });
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam tParam) {
                if (TaskHelper.isTaskOK(tParam, true)) {
                    // The result is passed on untyped, so the adapter decides how to read its
                    // elements.
                    List vcjpzs = (List)tParam.result;
                    // When the result list is empty, the adapter shows the given "no scenes" text.
                    mBaseAdapter.setDataList(vcjpzs,"未添加场景");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskCJ.GetList("0");
            }
        });
    }
}

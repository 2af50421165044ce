/*
 * Shows the history of one device as an expandable list. The constructor stores the device as
 * GetListTask's parameter, and onBefore fetches through TaskSb.lsn_get. SBLSHelper.splitSBLS
 * groups the returned list for the adapter, and the first group opens expanded.
 */
package com.velnoren.UI;

import com.velnoren.Helper.SBLSHelper;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.SB_ls_ExpandAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_expand_dialog;
import com.velnoren.VModels.VLSRQ;

import java.util.Collection;
import java.util.List;

public class UI_sb_ls extends UI_list_expand_dialog {
    DEVICES mDEVICES;
    public UI_sb_ls(BaseUI lastPage,DEVICES devices) {
        super(lastPage,devices.SBZ_NAME);
        mBaseAdapter=new SB_ls_ExpandAdapter(this);
        mDEVICES=devices;
        // The device is set as the task parameter here so that onBefore receives it as param[0].
        GetListTask.setParams(new Object[]{mDEVICES});
    }

    public static UI_sb_ls show(BaseUI mContext,DEVICES devices) {
        UI_sb_ls ui=new UI_sb_ls(mContext,devices);
        ui.show();
        return ui;
    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if(TaskHelper.isTaskOK(param,true)){
                    // The raw result list is grouped into VLSRQ entries before it is bound; when
                    // the task fails, nothing is rebound.
                    Collection<VLSRQ> dates = SBLSHelper.splitSBLS((List) param.result);
                    mBaseAdapter.setDataList(dates,"暂无历史记录");
                    // Only the first group is expanded, and only when there is at least one.
                    if(mBaseAdapter.getItemCount()>0)mBaseAdapter.expandItems(0,true);
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... param) {
                return TaskSb.lsn_get((DEVICES)param[0]);
            }
        });
    }
}

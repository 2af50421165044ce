/*
 * Lists the commands stored for a remote (YKQ) inside the shared list dialog. GetListTask loads
 * them through TaskSb.hwb_getZLList and fills a Sb_hwb_ZLArrayAdapter. The top bar's add button
 * starts the UI_sb_hwb_zl_add_step1 wizard on the parent UI. A positive count returned from the
 * wizard closes it, is announced, and triggers a reload of the list.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.YKQ;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Sb_hwb_ZLArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.Utils.UIHelp;

import java.util.List;

public class UI_sb_hwb_zl extends UI_list_dialog {


    public UI_sb_hwb_zl(BaseUI pUI, YKQ mYKQ) {
        super(pUI,mYKQ.CON_NAME, UI_dialog_top.OperModel.add);
        this.mYKQ=mYKQ;
        mBaseAdapter=new Sb_hwb_ZLArrayAdapter(this);
        // Setting the remote as the task's parameters lets every run of GetListTask, refreshes
        // included, receive it as params[0] without the caller passing it again.
        GetListTask.setParams(new Object[]{this.mYKQ});
    }
    public static UI_sb_hwb_zl show(BaseUI pUI, YKQ mYKQ){
        UI_sb_hwb_zl dialog = new UI_sb_hwb_zl(pUI,mYKQ);
        dialog.show();
        return dialog;
    }
    @Override
    protected void onCreateListener() {
        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI mUI) {
                UI_sb_hwb_zl_add_step1.show(getParentUI(),mYKQ).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI mUI, Object... params) {
                        // params[0] must be an Integer count sent up from step1. For example, 3
                        // closes the returning UI, alerts "成功添加3个按键" and reloads the list, while a
                        // count of 0 or less does nothing.
                        int count=(int)params[0];
                        if(count>0) {
                            ((BaseUI) mUI).close();
                            UIHelp.alert(mUI.getContext(),"成功添加"+count+"个按键");
                            getThis().Refresh();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param,true))
                    mBaseAdapter.setDataList((List) param.result,"未添加指令");
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.hwb_getZLList((YKQ) params[0]);
            }
        });
    }

    YKQ mYKQ;
}

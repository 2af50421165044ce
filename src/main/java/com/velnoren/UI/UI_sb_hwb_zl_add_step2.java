/*
 * Second step of the wizard. Its button runs zlAddTask, a MyForTask built with
 * RunContext.zlUpTimer, which calls TaskSb.hwb_getZLadd_num for the remote. A positive count from
 * the task is returned through doReturn, and the finish listener calls doReturn with no values.
 * Step1 treats the empty return as a failure and a non-empty one as success.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.Button;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.YKQ;
import com.velnoren.R;
import com.velnoren.Task.Base.IasTask;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.RunContext;

public class UI_sb_hwb_zl_add_step2 extends BaseUI {
    public static final int layout = R.layout.sb_hwb_zl_add_step2;
    public UI_dialog_top top = new UI_dialog_top(this,"新增指令");

    public UI_sb_hwb_zl_add_step2(BaseUI pUI,YKQ mYKQ) {
        super(pUI,R.layout.sb_hwb_zl_add_step2);
        this.mYKQ=mYKQ;
        new Dialog_full(this);
    }
    public static UI_sb_hwb_zl_add_step2 show(BaseUI pUI,YKQ mYKQ) {
        UI_sb_hwb_zl_add_step2 dialog = new UI_sb_hwb_zl_add_step2(pUI,mYKQ);
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreateListener() {
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BT_xyb.setText("设备添加中，请稍等");
                // The button is disabled before Execute so that a second tap cannot start another
                // task run.
                BT_xyb.setEnabled(false);
                zlAddTask.Execute(mYKQ);
            }
        });
    }

    @Override
    protected void onInitTask() {
        zlAddTask.setOnFinishListener(new IasTask.OnFinishListener() {
            @Override
            public void onFinish(IasTask task) {
                    // Returning no values is what step1 reads as a failed add: it closes this
                    // dialog and opens UI_sb_hwb_zl_add_fail.
                    doReturn();
            }
        });
        zlAddTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // A null result, or a count of zero or less, returns nothing from this listener;
                // the cast needs an Integer. Example: a result of 2 calls doReturn(2), step1
                // passes it up, and the list dialog alerts "成功添加2个按键".
                if (TaskHelper.isTaskOK(param,true) && param.result!= null) {
                        int value = (int)param.result;
                        if(value>0)
                            doReturn(value);
                    }
            }
        });
        zlAddTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.hwb_getZLadd_num((YKQ) params[0]);
            }
        });
    }

    public MyForTask zlAddTask = new MyForTask(this, RunContext.zlUpTimer);
    @Override
    public void onStart() {

    }
    YKQ mYKQ;

    public void onCreate(View view) {
        BT_xyb=(Button)view.findViewById(R.id.xyb);
    }
    public Button BT_xyb;

    @Override
    protected void onDefault() {

    }
}

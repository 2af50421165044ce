/*
 * First step of the command-add wizard. Pressing xyb disables the button, shows a waiting text and
 * runs doAddFirstTask, which calls TaskSb.hwb_ZLAddFirst for the remote. A true result opens step2
 * on this dialog and re-enables the button as a next-step button. Step2's return is routed back
 * here: an empty return closes step2 and shows the failure dialog, and a non-empty one is passed
 * on through doReturn to whoever opened step1.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.Button;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.YKQ;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;

public class UI_sb_hwb_zl_add_step1 extends BaseUI {
    public static final int layout = R.layout.sb_hwb_zl_add_step1;
    public UI_dialog_top top = new UI_dialog_top(this,"新增准备");

    public UI_sb_hwb_zl_add_step1(BaseUI pUI,YKQ mYKQ) {
        super(pUI,R.layout.sb_hwb_zl_add_step1);
        this.mYKQ=mYKQ;
        new Dialog_full(this);
    }
    public MyTask doAddFirstTask = new MyTask(this);
    @Override
    protected void onInitTask() {
        doAddFirstTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.hwb_ZLAddFirst((YKQ) params[0]);
            }
        });
        doAddFirstTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // If the task is not accepted or returns false, nothing here touches the button,
                // which stays disabled with the waiting text.
                if (TaskHelper.isTaskOK(param,true))
                    if((boolean)param.result) {UI_sb_hwb_zl_add_step2.show(getThis(),mYKQ).setOnReturnListeners(new IMyUI.OnReturnListener() {
                        @Override
                        public void onReturn(MyUI mUI, Object... params) {
                            // Here mUI is step2, and an empty or null return means no key was
                            // added, so step2 is closed before the fail dialog opens on this one.
                            // Non-empty values, such as a count of 2, go up unchanged through
                            // doReturn to UI_sb_hwb_zl.
                            if (params == null  || params.length<=0) {
                                ((BaseUI) mUI).close();
                                UI_sb_hwb_zl_add_fail.show(getThis());
                            }
                            else {
                                doReturn(params);
                            }
                        }
                    });
                        BT_xyb.setEnabled(true);
                        BT_xyb.setText("下一步");
                    }
            }
        });
    }
    public static UI_sb_hwb_zl_add_step1 show(BaseUI pUI,YKQ mYKQ){
        UI_sb_hwb_zl_add_step1 dialog = new UI_sb_hwb_zl_add_step1(pUI,mYKQ);
        dialog.show();
        return dialog;
    }
    @Override
    public void onCreateListener() {
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BT_xyb.setText("设备在准备中,请稍等");
                // The button is disabled before Execute so that a second tap cannot start another
                // run while the device prepares.
                BT_xyb.setEnabled(false);
                doAddFirstTask.Execute(mYKQ);
            }
        });
    }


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

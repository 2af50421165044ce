/*
 * Second step of the device-add wizard. Pressing the button disables it and starts sbAddTask, a
 * MyForTask bound to RunContext.sbAddTimer that calls TaskSb.getAddnum. A positive count from the
 * task is returned through doReturn(num). When the task finishes, onFinish calls doReturn() with
 * no arguments, which UI_sb_add_step1 reads as failure and answers with the failure dialog.
 */
package youdao.haira.smarthome.UI;

import android.view.View;
import android.widget.Button;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.IasTask;
import youdao.haira.smarthome.Task.Base.MyForTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;
import youdao.haira.smarthome.UI.Share.RunContext;

public class UI_sb_add_step2 extends BaseUI {

    public final static int layout = R.layout.sb_add_step2;
    public UI_dialog_top top = new UI_dialog_top(this , "新增设备");

    public UI_sb_add_step2(BaseUI baseUI) {
        super(baseUI, layout);
    }

    @Override
    public void onDefault() {
        new Dialog_full(this);
    }

    @Override
    public void onInitTask() {
        sbAddTask.setOnFinishListener(new IasTask.OnFinishListener() {
                    @Override
                    public void onFinish(IasTask task) {
                        // The empty call is the failure signal upstream, because the caller checks
                        // only the params length.
                        doReturn();
                    }
                }
        );
        sbAddTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // result is checked for null before the int cast, because unboxing a null Integer
                // would throw a NullPointerException. A count of 0 or less returns nothing and
                // leaves the button in its waiting state.
                if (TaskHelper.isTaskOK(reParam, true)
                        && reParam.result != null) {
                    int num = (int) reParam.result;
                    if (num > 0) doReturn(num);
                }
            }
        });
        sbAddTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.getAddnum();
            }
        });
    }

    /**
     * Takes its timing from RunContext.sbAddTimer rather than a value of its own.
     */
    public MyForTask sbAddTask = new MyForTask(this , RunContext.sbAddTimer);

    public static UI_sb_add_step2 show(BaseUI context) {
        UI_sb_add_step2 ui = new UI_sb_add_step2(context);
        ui.show();
        return ui;
    }

    public Button BT_xyb;

    @Override
    public void onCreateListener() {
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before Execute, so a second tap cannot start the task
                // again. Nothing in this class enables it afterwards.
                BT_xyb.setText("设备添加中，请稍等");
                BT_xyb.setEnabled(false);
                sbAddTask.Execute();
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate(View view) {
        BT_xyb = (Button) view.findViewById(R.id.xyb);
    }
}

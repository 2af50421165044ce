/*
 * First step of the device-add wizard. Pressing the button runs TaskSb.AddFirst, and only a
 * successful task with a true result opens UI_sb_add_step2 with this dialog as its parent. When
 * step two returns, empty params mean no device was added, so step two is closed and
 * UI_sb_add_fail is shown. Any other params are forwarded unchanged through doReturn to whoever
 * opened this step.
 */
package youdao.haira.smarthome.UI;

import android.view.View;
import android.widget.Button;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;

public class UI_sb_add_step1 extends BaseUI {

    public final static int layout = R.layout.sb_add_step1;
    public UI_dialog_top top = new UI_dialog_top(this, "新增准备");
    public Button BT_xyb;

    public UI_sb_add_step1(BaseUI baseUI) {
        super(baseUI, layout);
    }

    @Override
    protected void onInitTask() {
        doAddFirstTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.AddFirst();
            }
        });
        doAddFirstTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // The result is unboxed as a Boolean. On false nothing is opened, and since
                    // the button is never disabled here, the user can press it again.
                    Boolean isOK = (Boolean) reParam.result;
                    if (isOK) {
                        BaseUI ui = UI_sb_add_step2.show(UI_sb_add_step1.this);
                        ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                            @Override
                            public void onReturn(MyUI ui, Object... params) {
                                // Step two calls doReturn() with no arguments when its timed task
                                // finishes and doReturn(num) for a positive count, so an empty
                                // array means the wait ended without a count. For example, a count
                                // of 2 arrives as params {2} and is passed upward unchanged.
                                if (params == null || params.length == 0) {
                                    ((BaseUI) ui).close();
                                    // Step two is closed before the failure dialog opens, and
                                    // getThis() keeps this step as that dialog's parent.
                                    UI_sb_add_fail.show(getThis());
                                } else {
                                    doReturn(params);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Runs AddFirst; its handlers are attached in onInitTask above.
     */
    public MyTask doAddFirstTask = new MyTask(this);

    public static UI_sb_add_step1 show(BaseUI context) {
        UI_sb_add_step1 ui = new UI_sb_add_step1(context);
        ui.show();
        return ui;
    }

    @Override
    public void onCreateListener() {
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No arguments are passed, which matches onBefore, since it ignores params.
                doAddFirstTask.Execute();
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

    @Override
    protected void onDefault() {
        new Dialog_full(this);
    }
}

/*
 * Runs the second step of adding a command for a YKQ. A single button starts a task that calls
 * TaskSb.hwb_getZLadd_num with the YKQ passed in, and the dialog hands a result back to its parent
 * through doReturn. When a positive count arrives, the after-task listener returns that count and
 * records it in zlReturned. The finish listener then returns with no value only while that flag is
 * still false, so a delivered count is not followed by an empty return.
 */
package youdao.haira.smarthome.UI;

import android.view.View;
import android.widget.Button;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.YKQ;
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

public class UI_sb_hwb_zl_add_step2 extends BaseUI {
    public static final int layout = R.layout.sb_hwb_zl_add_step2;
    public UI_dialog_top top = new UI_dialog_top(this, "新增指令");
    public Button BT_xyb;
    /**
     * Built with RunContext.zlUpTimer for this UI. Its body is bound in onInitTask, and it is
     * started only from the button click.
     */
    public MyForTask zlAddTask = new MyForTask(this, RunContext.zlUpTimer);
    YKQ mYKQ;
    /**
     * Set just before doReturn(zs). The finish listener reads it to skip its empty return once a
     * count has been handed back.
     */
    boolean zlReturned;

    public UI_sb_hwb_zl_add_step2(BaseUI parent, YKQ ykq) {
        super(parent, layout);
        mYKQ = ykq;
        // The Dialog_full wrapper is made in the constructor, so both show() and direct
        // construction get it.
        new Dialog_full(this);
    }

    public static UI_sb_hwb_zl_add_step2 show(BaseUI parent, YKQ ykq) {
        UI_sb_hwb_zl_add_step2 ui = new UI_sb_hwb_zl_add_step2(parent, ykq);
        ui.show();
        return ui;
    }

    @Override
    public void onCreateListener() {
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled so repeated taps cannot start another run. Nothing in
                // this class turns it back on.
                BT_xyb.setText("设备添加中，请稍等");
                BT_xyb.setEnabled(false);
                zlAddTask.Execute(mYKQ);
            }
        });
    }

    @Override
    protected void onInitTask() {
        zlAddTask.setOnFinishListener(new IasTask.OnFinishListener() {
            @Override
            public void onFinish(IasTask asTask) {
                // Returns with no value on completion unless a count was already handed back.
                if (!zlReturned) {
                    doReturn();
                }
            }
        });
        zlAddTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // Only an OK task whose result is a positive Integer counts. A null result, or a
                // count of 0 or less, leaves zlReturned false, so the finish listener returns
                // without a value. The result must be an Integer for the cast below.
                if (TaskHelper.isTaskOK(reParam, true)) {
                    if (reParam.result != null) {
                        int zs = (Integer) reParam.result;
                        if (zs > 0) {
                            // The flag is set before doReturn so the finish listener sees it and
                            // skips its own empty doReturn.
                            zlReturned = true;
                            doReturn(zs);
                        }
                    }
                }
            }
        });
        zlAddTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is the YKQ that the click handler passes to Execute.
                return TaskSb.hwb_getZLadd_num((YKQ)params[0]);
            }
        });
    }

    @Override
    public void onCreate(View view) {
        BT_xyb = (Button) view.findViewById(R.id.xyb);
    }

    @Override
    protected void onDefault() {
    }

    @Override
    public void onStart() {
    }
}

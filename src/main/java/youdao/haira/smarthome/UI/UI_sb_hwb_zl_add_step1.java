/*
 * First step of adding commands to a YKQ. Pressing the button disables it and runs
 * TaskSb.hwb_ZLAddFirst for that YKQ. On a successful task with a true result, it opens
 * UI_sb_hwb_zl_add_step2 for the same YKQ and restores the button. When step two returns, empty
 * params close step two and open UI_sb_hwb_zl_add_fail. Otherwise the params go through doReturn
 * to UI_sb_hwb_zl, which reads params[0] as the number of keys added.
 */
package youdao.haira.smarthome.UI;

import android.view.View;
import android.widget.Button;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.YKQ;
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

public class UI_sb_hwb_zl_add_step1 extends BaseUI {

    public final static int layout = R.layout.sb_hwb_zl_add_step1;
    public UI_dialog_top top = new UI_dialog_top(this, "新增准备");
    public Button BT_xyb;

    YKQ mYKQ;
    public UI_sb_hwb_zl_add_step1(BaseUI parent , YKQ ykq) {
        super(parent, layout);
        mYKQ = ykq;
        // Dialog_full is attached in the constructor after mYKQ is set, and onDefault below is
        // left empty.
        new Dialog_full(this);
    }

    @Override
    protected void onInitTask() {
        doAddFirstTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is the YKQ passed to Execute by the click handler.
                return TaskSb.hwb_ZLAddFirst((YKQ) params[0]);
            }
        });
        doAddFirstTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // The result is unboxed as a Boolean. On false, or when isTaskOK fails, step
                    // two is not opened and the button stays disabled with its waiting text.
                    Boolean isOK = (Boolean) reParam.result;
                    if (isOK) {
                        BaseUI ui = UI_sb_hwb_zl_add_step2.show(getThis() ,mYKQ);
                        ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                            @Override
                            public void onReturn(MyUI ui, Object... params) {
                                // length <= 0 is the same test as length == 0, and an empty array
                                // is the signal that no command was added.
                                if (params == null || params.length <=0) {
                                    ((BaseUI) ui).close();
                                    UI_sb_hwb_zl_add_fail.show(getThis());
                                } else {
                                    doReturn(params);
                                }
                            }
                        });
                        // The button is restored only on this path, after step two has been opened
                        // and its return listener set.
                        BT_xyb.setEnabled(true);
                        BT_xyb.setText("下一步");
                    }
                }
            }
        });
    }

    public MyTask doAddFirstTask = new MyTask(this);

    public static UI_sb_hwb_zl_add_step1 show(BaseUI context , YKQ ykq) {
        UI_sb_hwb_zl_add_step1 ui = new UI_sb_hwb_zl_add_step1(context , ykq);
        ui.show();
        return ui;
    }

    @Override
    public void onCreateListener() {
        BT_xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button before Execute stops a second tap from starting another
                // preparation while the first is still running.
                BT_xyb.setText("设备在准备中,请稍等");
                BT_xyb.setEnabled(false);
                doAddFirstTask.Execute(mYKQ);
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

    }
}

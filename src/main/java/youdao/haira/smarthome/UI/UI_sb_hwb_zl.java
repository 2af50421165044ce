/*
 * Lists the commands stored for one YKQ, fetched by TaskSb.hwb_getZLList with the YKQ as the task
 * parameter. The header's add button starts UI_sb_hwb_zl_add_step1 for the same YKQ. When that
 * wizard returns a positive count, the wizard is closed, the user is told how many keys were added
 * and this list is refreshed.
 */
package youdao.haira.smarthome.UI;

import java.util.List;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.YKQ;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Adapter.Sb_hwb_ZLArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;
import youdao.haira.smarthome.UI.Share.UI_list_dialog;
import youdao.haira.smarthome.Utils.UIHelp;

public class UI_sb_hwb_zl extends UI_list_dialog {

    YKQ mYKQ;

    public UI_sb_hwb_zl(BaseUI parent, YKQ item) {
        super(parent, item.CON_NAME, UI_dialog_top.OperModel.add);
        mYKQ = item;
        mBaseAdapter = new Sb_hwb_ZLArrayAdapter(this);
        // onBefore reads params[0] as the YKQ, so it is stored in slot 0 of the list task's params
        // here.
        GetListTask.setParams(new Object[]{mYKQ});
    }

    public static UI_sb_hwb_zl show(BaseUI parent , YKQ item){
        UI_sb_hwb_zl ui = new UI_sb_hwb_zl(parent,item);
        ui.show();
        return ui;
    }

    @Override
    protected void onCreateListener() {
        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI ui) {
                // The wizard gets this dialog's parent as its parent, not this dialog; getThis()
                // is still what gets refreshed below.
                BaseUI step1UI = UI_sb_hwb_zl_add_step1.show(getParentUI() , mYKQ);
                step1UI.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui, Object... params) {
                        // UI_sb_hwb_zl_add_step1 forwards only non-empty params and handles the
                        // empty case with its own failure dialog, so params[0] is present here and
                        // is cast to int. For example, 3 closes the wizard and alerts "成功添加3个按键",
                        // while 0 leaves the wizard open with no message.
                        int zls = (int) params[0];
                        if(zls >0){
                            ((BaseUI) ui).close();
                            UIHelp.alert(ui.getContext() , "成功添加"+zls+"个按键");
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
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // The result is taken as a raw List, and the placeholder text goes to the
                    // adapter with it for the empty case.
                    mBaseAdapter.setDataList((List) reParam.result , "未添加指令");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.hwb_getZLList((YKQ) params[0]);
            }
        });
    }
}

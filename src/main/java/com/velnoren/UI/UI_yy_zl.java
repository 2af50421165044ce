/*
 * List dialog that shows entries for one Place and lets the user add new ones. GetListTask loads
 * the list with TaskSb.GetYY for the place's PLA_CODE and puts the result into the adapter. The
 * top bar's add button opens a name dialog. The returned name goes to AddTask, which calls
 * TaskSb.addYY and refreshes the dialog when the result text is "1". Both tasks read the mPlace
 * field set in the constructor.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.Place;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.YY_ZL_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.Utils.UIHelp;

import java.util.List;

public class UI_yy_zl extends UI_list_dialog {

    /**
     * Runs the add request. It is created when the field is initialised, and its before and after
     * handlers are attached in onInitTask.
     */
    public MyTask AddTask = new MyTask(this);
    Place mPlace;

    public UI_yy_zl(BaseUI ui, Place place) {
        super(ui, "语音指令");
        // UI_top is used right after the super constructor, so the superclass must already have
        // created it.
        UI_top.SetAddModel();
        this.mPlace = place;
        mBaseAdapter = new YY_ZL_ArrayAdapter(this);
        // The place is passed as the task parameter, but the task's onBefore below reads the
        // mPlace field instead.
        GetListTask.setParams(new Object[]{mPlace});
    }

    /**
     * Builds the dialog, shows it, and returns it so the caller can keep a reference.
     */
    public static UI_yy_zl show(BaseUI ui, Place place) {
        UI_yy_zl UI = new UI_yy_zl(ui, place);
        UI.show();
        return UI;
    }

    @Override
    protected void onCreateListener() {
        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI ui) {
                UI_setname_dialog
                        .show(getThis(), "新建语音", "", "语音名称")
                        .setOnReturnListeners(new IMyUI.OnReturnListener() {
                            @Override
                            public void onReturn(MyUI myui, Object... param) {
                                // Only the first value from the name dialog is used, converted
                                // with toString, as the name to add.
                                AddTask.Execute(param[0].toString());
                            }
                        });
            }
        });
    }

    @Override
    protected void onInitTask() {
        AddTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // The result is checked only after TaskHelper.isTaskOK passes. Any result text
                // other than "1" counts as a failed add and raises an alert instead of a refresh.
                if (TaskHelper.isTaskOK(param, false)) {
                    if (param.result.toString().equals("1")) {
                        getThis().Refresh();
                    } else {
                        UIHelp.alert(param.context, "添加语音失败");
                    }
                }
            }
        });
        AddTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... Params) {
                // Runs off the dialog's own state: the place code from mPlace and the name passed
                // to AddTask.Execute.
                return TaskSb.addYY(mPlace.PLA_CODE, Params[0].toString());
            }
        });
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, false)) {
                    // The result is used as a raw List. The second argument is the text the
                    // adapter is given for an empty list.
                    mBaseAdapter.setDataList((List) param.result, "暂无指令");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... Param) {
                // Ignores the passed parameters and builds the request from mPlace.PLA_CODE.
                return TaskSb.GetYY(mPlace.PLA_CODE);
            }
        });
    }
}

/*
 * Handles the device whose combined key is "modbusktmb". Its constants feed BaseSpec's
 * constructor, and its methods decide what a row click opens, how a panel is bound by address, and
 * what status line appears. Binding goes from showAddDialog, which collects an address, to addKt,
 * which runs TaskSb.addKT in a MyTask and turns its integer result into an alert or a notify.
 * setTxtSm writes 已关闭 at once when SBZ_STATE is "0". Otherwise it fetches a KTXX with
 * TaskSb.GetktXX in a MyTask and fills the TextView through setsm when the task finishes.
 */
package youdao.haira.smarthome.Devices_Spec;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.KTXX;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.Menu.UI_setname_dialog;
import youdao.haira.smarthome.UI.Row.Devices_row;
import youdao.haira.smarthome.UI.UI_sb_kt;
import youdao.haira.smarthome.Utils.UIHelp;

public class Devmodbusktmb extends BaseSpec implements IDevSpec {
    /**
     * These static constants hide BaseSpec's fields of the same names. The constructor copies them
     * into those fields, which is where the getters read from.
     */
    public static final String DEVICEID = "modbus";
    public static final String ZONETYPE = "ktmb";
    public static final String TypeCode ="modbusktmb";
    public static final String SBT_NAME ="空调面板";
    public static final int offLineImg=R.drawable.csskt0;
    public static final int onLineImg=R.drawable.csskt1;

    public Devmodbusktmb()
    {
        super(DEVICEID,ZONETYPE,TypeCode ,SBT_NAME,offLineImg ,onLineImg);
    }

    @Override
    public BaseUI onItemClick(Devices_row row) {
        BaseUI ui=null;
        // Only the value "1" opens UI_sb_kt, and any other value shows the offline alert, whose
        // return value is null. A null IS_ONLINE throws.
        if (row.getDEVICES().IS_ONLINE.equals("1"))
            ui= UI_sb_kt.show(row.getParentUI(),row.getDEVICES());
        else
            ui=super.ShowOffLineInfo(row.getParentUI());

        return ui;
    }


    /**
     * Builds the text from KTXX fields, e.g. YXMS "A", SDWD "26", SDFS "2", SNWD "25" gives
     * "A26℃,风速2;室内25℃". An empty or null SNWD leaves out the last part. A null ktxx with a state
     * other than "0" leaves the text unchanged.
     */
    private void setsm(DEVICES devices, TextView tv_sm, KTXX ktxx) {
        if (devices.SBZ_STATE.equals("0")) {
            tv_sm.setText("已关闭");
        } else if (ktxx != null) {
            String sm = ktxx.YXMS + ktxx.SDWD + "℃,风速" + ktxx.SDFS + ";";
            if (!TextUtils.isEmpty(ktxx.SNWD))
                sm += "室内" + ktxx.SNWD + "℃";
            tv_sm.setText(sm);
            // Visibility is set only on this branch, and the 已关闭 branch leaves it as it was.
            tv_sm.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showAddDialog(final BaseRow baseRow) {
        BaseUI ui=UI_setname_dialog.show(baseRow.getParentUI(),"空调Mac地址","","Mac地址");
        ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI myUI, Object... results) {
                // results[0] is taken as the address, and a null result there throws on toString.
                addKt(baseRow, results[0].toString());
            }
        });
    }
    public void addKt(final BaseRow baseRow, String dz) {

        // The task is bound to the row. The dz passed to Execute arrives in onBefore as
        // objects[0].
        MyTask myTask = new MyTask(baseRow);
        myTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                TaskParam taskParam = TaskSb.addKT(objects[0].toString());
                return taskParam;
            }
        });
        myTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    // The result is cast to Integer. 0, 2 and 3 each show an alert, 1 notifies the
                    // task's UI with the value 1, and any other value does nothing.
                    switch ((Integer) taskParam.result) {
                        case 0:
                            UIHelp.alert(taskParam.context, "绑定失败");
                            break;
                        case 1:
                            taskParam.myUI.doNotify(null, 1);
                            break;
                        case 2:
                            UIHelp.alert(taskParam.context, "面板不存在");
                            break;
                        case 3:
                            UIHelp.alert(taskParam.context, "面板已被他人绑定");
                            break;
                    }
                }
            }
        });

        myTask.Execute(dz);
    }

    @Override
    public void setTxtSm(final DEVICES devices, final TextView tv_sm) {
        if (devices.SBZ_STATE.equals("0"))
        { tv_sm.setText("已关闭"); }
        else
        {
            // The task is bound to the TextView's context. The devices object passed to Execute
            // arrives in onBefore as objects[0].
            MyTask getxxTask = new MyTask(tv_sm.getContext());
            getxxTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
                @Override
                public TaskParam onBefore(Object... objects) {
                    TaskParam taskParam = null;
                    taskParam = TaskSb.GetktXX((DEVICES) objects[0]);
                    return taskParam;
                }
            });
            getxxTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                @Override
                public void onAfterTask(TaskParam taskParam) {
                    if (TaskHelper.isTaskOK(taskParam, true)) {
                        KTXX ktxx = (KTXX) taskParam.result;
                        // setsm checks SBZ_STATE again on the same devices object, so a state of
                        // "0" at this point still shows 已关闭.
                        setsm(devices, tv_sm, ktxx);
                    }
                }
            });
            getxxTask.Execute(devices);
        }
    }
}

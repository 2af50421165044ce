/*
 * Handles the type under key "ksml0" in the device list. Tapping an online device either opens
 * MonitoerActivity for it or, while RunContext.sloginMl is false, starts the p2p login and tells
 * the user a connection is under way. An offline device gets the inherited offline notice. Adding
 * a device opens a naming dialog, sends the entered value through TaskSb.BindKsml, and picks a
 * message or a refresh from the returned code.
 */
package com.velnoren.Devices_Spec;

import android.content.Intent;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MonitoerActivity;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Row.Devices_xh_row;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.Utils.UIHelp;
import com.velnoren.gwellui.MainService;

public class Devksml extends BaseSpec implements IDevSpec {
    public final static int offLineImg = R.drawable.jk1;
    public final static int onLineImg = R.drawable.jk;
    public final static String DEVICEID = "ksml";
    public final static String ZONETYPE = "0";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "可视化门铃";

    public Devksml() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public void setTxtSm(DEVICES dev, TextView tv_sm) {

    }

    @Override
    public BaseUI onItemClick(final Devices_row devices_row) {
        if (devices_row.getDEVICES().IS_ONLINE.equals("1")) {
            if (RunContext.sloginMl) {
                // These are static fields of MonitoerActivity, so they keep whatever an earlier
                // launch left unless they are reset here before each start.
                MonitoerActivity.mIsLand = false;
                MonitoerActivity.isStart = false;
                MonitoerActivity.iszp = false;
                Intent intent = new Intent(devices_row.getActivity(), MonitoerActivity.class);
                // The monitor screen receives the device's SBZ_MAC under the "devID" extra.
                intent.putExtra("devID", devices_row.getDEVICES().SBZ_MAC);
                devices_row.getActivity().startActivity(intent);
            } else {
                // This tap opens nothing: it only shows the message and starts the login, so the
                // user must tap again afterwards.
                UIHelp.alert(devices_row.getContext(), "正在为您连接服务器");
                MainService.p2pLogin();
            }
            return null;
        }
        return ShowOffLineInfo(devices_row.getParentUI());
    }

    @Override
    public void showAddDialog(final Devices_xh_row baseRow) {
        // The value returned from this dialog, objslaves[0], becomes the ID passed to the binding
        // task.
        final BaseUI ui = UI_setname_dialog.show(baseRow.getParentUI(), "添加门铃", "", "门铃ID");
        ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI oui, Object... objslaves) {
                MyTask myTask = new MyTask(baseRow);
                myTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                    @Override
                    public void onAfterTask(TaskParam re) {
                        // The result is a string code: "1" refreshes through doNotify on the row,
                        // "0", "2" and "3" show messages, and any other code does nothing.
                        if (TaskHelper.isTaskOK(re, true))
                            switch ((String) re.result) {
                                case "0":
                                    UIHelp.alert(re.context, "绑定失败");
                                    break;
                                case "1":
                                    baseRow.doNotify(ui, 1);//刷新数据
                                    break;
                                case "2":
                                    UIHelp.alert(re.context, "门铃不存在");
                                    break;
                                case "3":
                                    UIHelp.alert(re.context, "门铃已被他人绑定");
                                    break;
                            }
                    }
                });
                myTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
                    @Override
                    public TaskParam onBefore(Object... objs) {
                        // objs[0] is the dialog value passed to Execute below.
                        return TaskSb.BindKsml(objs[0].toString());
                    }
                });
                myTask.Execute(objslaves[0].toString());
            }
        });
    }
}

/*
 * Lists the user's gateways in a list dialog titled "网关列表" (gateway list) and lets the user add
 * one by scanning a code. The add button stores this dialog as MainActivity's currentDialog and
 * starts UI_capt for a result with request code 2. The scanned text comes back through the notify
 * listener, which parses a serial and a password out of it and runs addGateTask. A result of "1"
 * refreshes this dialog, and the other known codes show an alert.
 */
package com.velnoren.UI;

import android.content.Intent;
import android.text.TextUtils;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MainActivity;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskGate;
import com.velnoren.UI.Adapter.gate_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.Utils.UIHelp;

import java.util.List;

public class UI_sb_wg extends UI_list_dialog {

    public UI_sb_wg(BaseUI parentUI) {
        super(parentUI, "网关列表", UI_dialog_top.OperModel.add);
        this.mBaseAdapter = new gate_ArrayAdapter(this);
    }

    public static UI_sb_wg show(BaseUI parentUI) {
        UI_sb_wg ui_sb_wg = new UI_sb_wg(parentUI);
        ui_sb_wg.show();
        return ui_sb_wg;
    }

    @Override
    protected void onCreateListener() {
        //更新二维码数据时触发
        setOnNotifyListener(new IMyUI.OnNotifyListener() {
            @Override
            public Object onNotify(MyUI myUI, Object... objects) {
                // objects[0] must be non-null, because toString is called on it before the empty
                // check.
                String result = objects[0].toString();
                if (TextUtils.isEmpty(result)) {
                    UIHelp.alert(getContext(), "二维码错误");
                } else {
                    // The scan text must contain "GT" before the serial and "pass" before the
                    // password. For example, "xGT123pass456" gives pass "456" and sn "123". If
                    // either marker is missing, an alert is shown and nothing is sent.
                    String[] passParts = result.split("pass");
                    // split drops trailing empty parts, so text ending in "pass", such as
                    // "xGT123pass", gives a single part and is rejected; text that starts with
                    // "GT", such as "GT123pass456", splits into an empty first part and sn "123".
                    String[] snParts = passParts.length < 2 ? new String[0] : result.replace("pass" + passParts[1], "").split("GT");
                    if (snParts.length < 2) {
                        UIHelp.alert(getContext(), "二维码错误");
                    } else {
                        String pass = passParts[1];
                        String sn = snParts[1];
                        // The new gateway is sent with the fixed name "新网关1" (new gateway 1).
                        addGateTask.Execute(sn, pass, "新网关1");
                    }
                }
                return null;
            }
        });
        //添加网关触发
        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI baseUI) {
                ((MainActivity) getActivity()).currentDialog = getThis();
                Intent intent = new Intent();
                intent.setClass(getThis().getActivity(), UI_capt.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing UI_capt in the
                // task instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getThis().getActivity().startActivityForResult(intent, 2);
            }
        });
    }

    @Override
    protected void onInitTask() {
        //添加网关任务
        addGateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    String result = taskParam.result.toString();
                    // Server codes are mapped to local cases, with "4" becoming 3; any other
                    // string leaves -1, and then no message is shown and no refresh happens.
                    int resultParam = -1;
                    switch (result) {
                        case "1":
                            resultParam = 1;
                            break;
                        case "0":
                            resultParam = 0;
                            break;
                        case "4":
                            resultParam = 3;
                            break;
                        case "2":
                            resultParam = 2;
                            break;
                    }
                    switch (resultParam) {
                        case 0:
                            UIHelp.alert(taskParam.context, "网关不存在");
                            break;
                        case 1:
                            // Code 1 is handled as success by refreshing this dialog; 0 means the
                            // gateway does not exist, 2 means a wrong password, and 3 means
                            // another user has already added it.
                            getThis().Refresh();
                            break;
                        case 2:
                            UIHelp.alert(taskParam.context, "网关密码错误");
                            break;
                        case 3:
                            UIHelp.alert(taskParam.context, "网关已被其他用户添加");
                            break;
                    }
                }
            }
        });
        addGateTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                // Arguments arrive in the order sn, pass, name, as passed from the notify
                // listener.
                return TaskGate.add(objects[0].toString(), objects[1].toString(), objects[2].toString());
            }
        });

        //列表任务
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    // The second argument is the empty-list message, "未添加网关" (no gateway added).
                    mBaseAdapter.setDataList((List) taskParam.result, "未添加网关");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskGate.getList();
            }
        });
    }

    /**
     * Adds one gateway; its listeners are attached in onInitTask.
     */
    public MyTask addGateTask = new MyTask(this);

}

/*
 * Shows a page for adding a gateway from a code, a password and a name, and keeps its OK button
 * enabled only while all three fields hold text. Pressing OK starts addGateTask with the three
 * values and closes the page. The task's work step calls TaskGate.add. Its result step turns the
 * returned code into a message: success refreshes the parent page, known failures show an alert,
 * and unknown codes are dropped.
 */
package com.velnoren.UI.Menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskGate;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Dialog.HairaDialog;
import com.velnoren.Utils.UIHelp;

public class UI_new_gate extends BaseUI implements IPageUI {
    public static final int layout = R.layout.new_gate;
    public UI_btn_okcancel mbtn_okcancel = new UI_btn_okcancel(this);
    public EditText ET_code;
    public EditText ET_pwd;
    public EditText ET_name;
    public MyTask addGateTask = new MyTask(this);

    public UI_new_gate(BaseUI ui) {
        super(ui, layout);
    }

    public static UI_new_gate show(BaseUI ui) {
        UI_new_gate ui1 = new UI_new_gate(ui);
        ui1.show();
        return ui1;

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDefault() {
        HairaDialog d = new HairaDialog(this);

    }


    @Override
    public void onCreate(View view) {
        ET_code = view.findViewById(R.id.zh);
        ET_pwd = view.findViewById(R.id.pwd);
        ET_name = view.findViewById(R.id.name);


    }

    /**
     * Every edit to the field re-runs SettxtEnable, so the OK state follows the text as the user
     * types; only the after-change callback is used.
     */
    void setTextListener(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SettxtEnable();
            }
        });
    }

    @Override
    protected void onCreateListener() {
        setTextListener(ET_code);
        setTextListener(ET_pwd);
        setTextListener(ET_name);

        mbtn_okcancel.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI ui) {

                // The three values are passed in the order code, password, name, and onBefore
                // reads them back by index 0, 1 and 2, so the two places must keep the same order.
                addGateTask.Execute(ET_code.getText().toString(), ET_pwd.getText().toString(), ET_name.getText().toString());
                getThis().close();
            }
        });

    }

    /**
     * OK is enabled only when all three fields are non-empty. For example, code "A1", password ""
     * and name "Home" leave it disabled. Spaces count as text.
     */
    public void SettxtEnable() {
        if (ET_code.getText().length() > 0 && ET_pwd.getText().length() > 0 && ET_name.getText().length() > 0) {
            mbtn_okcancel.setOKEnable(true);
        } else {
            mbtn_okcancel.setOKEnable(false);
        }
    }


    @Override
    protected void onInitTask() {
        addGateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // The numeric result is mapped to text. For example, "2" becomes the
                // wrong-gateway-password message and then reaches the default branch below, which
                // alerts it. "3" becomes "ERROR", which the second switch ignores.
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    String flag = taskParam.result.toString();
                    switch (flag) {
                        case "0":
                            flag = "网关不存在";
                            break;
                        case "1":
                            flag = "成功";
                            break;
                        case "2":
                            flag = "网关密码错误";
                            break;
                        case "4":
                            flag = "网关已被其他用户添加";
                            break;
                        default:
                            flag = "ERROR";
                            break;
                    }
                    // This switch matches on the text produced above, so any change to the success
                    // string or to "ERROR" must be made in both switches.
                    switch (flag) {
                        case "成功":
                            getParentUI().Refresh();
                            break;
                        case "ERROR":
                            // unknown result codes are ignored
                            break;
                        default:
                            UIHelp.alert(taskParam.context, flag);
                            break;
                    }

                }
            }
        });

        addGateTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {


                // params holds the code, password and name passed to Execute. Each is turned into
                // a string before the add request.
                return TaskGate.add(params[0].toString(), params[1].toString(), params[2].toString());
            }
        });
    }
}

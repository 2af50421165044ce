/*
 * Form dialog for adding a gateway from a code, a password and a name. Every edit to any of the
 * three fields re-checks all of them and enables OK only when none is empty. OK starts addGateTask
 * with the three texts and closes the form at once, without waiting for the task. The task's exec
 * listener calls TaskGate.add. Its after listener reads the result code and either refreshes the
 * parent on success or shows an alert for the known failure codes.
 */
package youdao.haira.smarthome.UI.Menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskGate;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IPageUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_Bottom;
import youdao.haira.smarthome.Utils.UIHelp;

public class UI_new_gate extends BaseUI implements IPageUI {
    public static final int layout = R.layout.new_gate;
    public UI_btn_okcancel mbtn_okcancel = new UI_btn_okcancel(this);
    public EditText ET_code;
    public EditText ET_pwd;
    public EditText ET_name;

    /**
     * Its exec and after listeners are attached in onInitTask.
     */
    public MyTask addGateTask = new MyTask(this);

    public UI_new_gate(BaseUI ParentUI) {
        super(ParentUI, UI_new_gate.layout);
    }

    public static UI_new_gate show(BaseUI ParentUI) {
        UI_new_gate ui = new UI_new_gate(ParentUI);
        ui.show();
        return ui;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDefault() {
        new Dialog_Bottom(this);
    }

    @Override
    public void onCreate(View view) {
        ET_code = (EditText) view.findViewById(R.id.zh);
        ET_pwd = (EditText) view.findViewById(R.id.pwd);
        ET_name = (EditText) view.findViewById(R.id.name);

    }

    /**
     * Only afterTextChanged does any work, so the check sees the text after the change has been
     * applied.
     */
    void setTextListener(EditText tv) {
        tv.addTextChangedListener(new TextWatcher() {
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
            public void onOKClick(BaseUI mUI_Menu) {
                // The arguments are passed in the order code, password, name, which matches
                // objs[0], objs[1] and objs[2] in the exec listener.
                addGateTask.Execute(ET_code.getText().toString(), ET_pwd.getText().toString(), ET_name.getText().toString());
                // The form closes right after starting the task. The after listener uses
                // reParam.context and the parent UI rather than this form's views.
                getThis().close();
            }
        });
    }

    /**
     * Example: if code and password are filled but name is empty, the name length is 0, so OK is
     * disabled.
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
            public void onAfterTask(TaskParam reParam) {
                // The result is read only when TaskHelper.isTaskOK accepts the task, and it is
                // compared as a string.
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // Code "1" refreshes the parent. Codes "0", "2" and "4" each show an alert.
                    // Any other code, such as "3", does nothing.
                    switch (reParam.result.toString()) {
                        case "0":
                            UIHelp.alert(reParam.context, "网关不存在");
                            break;
                        case "1":
                            getParentUI().Refresh();
                            break;
                        case "2":
                            UIHelp.alert(reParam.context, "网关密码错误");
                            break;
                        case "4":
                            UIHelp.alert(reParam.context, "网关已被其他用户添加");
                            break;
                    }
                }
            }
        });
        addGateTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objs) {
                // Calls TaskGate.add with code, password and name, and returns its TaskParam as
                // the task's result.
                return TaskGate.add(objs[0].toString(), objs[1].toString(), objs[2].toString());
            }
        });
    }

}

/*
 * Lets a user reset a password using a phone number and a texted code. Entering a phone number
 * unlocks the code button, and pressing it sends a code request and starts a countdown that
 * relabels and locks that button. A code result of "1" unlocks the reset button. doReg then checks
 * the fields and runs the reset task. On success the reset task hands the phone number and new
 * password back through doReturn and closes the page. Both tasks are wired in onInitTask, and
 * their results are string codes matched in switch statements, so a code that is not listed
 * changes nothing.
 */
package youdao.haira.smarthome.UI;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.IasTask;
import youdao.haira.smarthome.Task.Base.MyForTask;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.Base.TimerParam;
import youdao.haira.smarthome.Task.TaskUser;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;
import youdao.haira.smarthome.Utils.UIHelp;

public class UI_activity_fpwd extends BaseUI{
    /**
     * This is the same layout the constructor passes; the reset page reuses the registration form
     * and onDefault relabels its submit button.
     */
    public static final int layout = R.layout.activity_reg;
    public UI_dialog_top top = new UI_dialog_top(this, "重置密码");

    // UI references.
    public EditText ET_phone, ET_Pwd, ET_Pwd1, ET_yzm;
    public Button BT_reg, BT_yzm;
    /**
     * getyzmTask requests a verification code for the phone number, and UserRegTask submits the
     * phone number, new password and code for the reset.
     */
    public MyTask getyzmTask = new MyTask(this), UserRegTask = new MyTask(this);
    /**
     * The countdown drives the code button's label: its after-task callback fires once per step
     * and its finish listener restores the button.
     */
    MyForTask mTimerTask = new MyForTask(this, new TimerParam(1000, 60));


    public UI_activity_fpwd(BaseUI parent) {
        super(parent, R.layout.activity_reg);
    }

    @Override
    protected void onCreate(View view) {
        ET_Pwd = (EditText) view.findViewById(R.id.password);
        ET_Pwd1 = (EditText) view.findViewById(R.id.password1);
        ET_yzm = (EditText) view.findViewById(R.id.tyzm);
        ET_phone = (EditText) view.findViewById(R.id.phone);
        BT_reg = (Button) view.findViewById(R.id.email_sign_in_reg);
        BT_yzm = (Button) view.findViewById(R.id.BT_yzm);
    }

    @Override
    protected void onDefault() {
        BT_reg.setText("重置密码");
    }

    /**
     * Wraps the page in a full-screen dialog before showing it; callers attach return listeners to
     * the returned page to receive the phone number and password.
     */
    public static UI_activity_fpwd Show(BaseUI parent) {
        UI_activity_fpwd ui = new UI_activity_fpwd(parent);
        new Dialog_full(ui);
        ui.show();
        return ui;
    }

    @Override
    public void onStart() {
        // The reset button stays locked until the code request returns "1", so no reset can be
        // submitted before a code has been sent.
        BT_reg.setEnabled(false);
        // The code button starts locked while the code field is empty; typing a phone number
        // unlocks it through the watcher in onCreateListener.
        if (TextUtils.isEmpty(ET_yzm.getText())) {
            BT_yzm.setEnabled(false);
        }
    }

    /**
     * Locks the button before starting both tasks so that a second tap cannot fire during the
     * request; the countdown then keeps it locked.
     */
    public void setYzm() {
        BT_yzm.setEnabled(false);
        getyzmTask.Execute(ET_phone.getText().toString());
        mTimerTask.Execute();
    }

    @Override
    protected void onCreateListener() {
        ET_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlocks the code button only when a phone number is present and the label is the
                // plain one. During the countdown the label carries a "(n)" suffix, so the
                // equality check fails and phone edits cannot unlock the button early.
                if (!ET_phone.getText().toString().equals("") && BT_yzm.getText().equals("获取验证码"))
                    BT_yzm.setEnabled(true);
            }
        });
        BT_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYzm();
            }
        });
        BT_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReg();
            }
        });
    }

    @Override
    protected void onInitTask() {
        getyzmTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    String r = taskParam.result.toString();
                    // Codes 0, 2, 4 and 5 are failures that cancel the countdown and restore the
                    // button at once. Code 1 means the code was sent and unlocks the reset button.
                    // Code 3 only raises an alert and lets the running countdown keep the button
                    // locked.
                    switch (r) {
                        case "0":
                            mTimerTask.Cancel();
                            UIHelp.alert(getContext(), "该手机号尚未注册");
                            BT_yzm.setEnabled(true);
                            BT_yzm.setText("获取验证码");
                            break;
                        case "1":
                            BT_reg.setEnabled(true);
                            break;
                        case "2":
                            mTimerTask.Cancel();
                            UIHelp.alert(getContext(), "提交失败");
                            BT_yzm.setEnabled(true);
                            BT_yzm.setText("获取验证码");
                            break;
                        case "3":
                            UIHelp.alert(getContext(), "60秒内不能重复提交");
                            break;
                        case "4":
                            mTimerTask.Cancel();
                            UIHelp.alert(getContext(), "手机号码不正确");
                            BT_yzm.setEnabled(true);
                            BT_yzm.setText("获取验证码");
                            break;
                        case "5":
                            mTimerTask.Cancel();
                            UIHelp.alert(getContext(), "该号码已被拉入黑名单");
                            BT_yzm.setEnabled(true);
                            BT_yzm.setText("获取验证码");
                            break;
                    }
                }
            }
        });
        getyzmTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is the phone text passed by setYzm.
                return TaskUser.sendYzm1(params[0].toString());
            }
        });
        mTimerTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // The label shows 60 minus the task's current count; for example, a count of 15
                // gives "(45)".
                UI_activity_fpwd.this.BT_yzm.setText("获取验证码(" + (60 - ((MyForTask) taskParam.task).getCurrentPer()) + ")");
            }
        });
        mTimerTask.setOnFinishListener(new IasTask.OnFinishListener() {
            @Override
            public void onFinish(IasTask asTask) {
                // Restoring the plain label also lets the phone watcher's label check pass again.
                BT_yzm.setText("获取验证码");
                BT_yzm.setEnabled(true);
            }
        });
        UserRegTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // The argument order of phone, password and code matches the Execute call in
                // doReg.
                return TaskUser.newPwd(params[0].toString(), params[1].toString(), params[2].toString());
            }
        });
        UserRegTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    String r = taskParam.result.toString();
                    // Failure codes re-enable the reset button and restore its label, undoing the
                    // submitting state that doReg set. Code 1 reports success and hands the
                    // credentials back.
                    switch (r) {
                        case "0":
                            UIHelp.alert(getContext(), "账号不存在");
                            BT_reg.setEnabled(true);
                            BT_reg.setText("重置密码");
                            break;
                        case "1":
                            UIHelp.alert(getContext(), "重置成功");
                            // Passes the phone number and new password to the listeners set on
                            // Show's result before the page is closed.
                            UI_activity_fpwd.this.doReturn(ET_phone.getText().toString(), ET_Pwd.getText().toString());
                            UI_activity_fpwd.this.close();
                            break;
                        case "2":
                            UIHelp.alert(getContext(), "重置失败");
                            BT_reg.setEnabled(true);
                            BT_reg.setText("重置密码");
                            break;
                        case "3":
                            UIHelp.alert(getContext(), "验证码错误");
                            BT_reg.setEnabled(true);
                            BT_reg.setText("重置密码");
                            break;
                    }
                }
            }
        });
    }

    void doReg() {
        String phone = ET_phone.getText().toString();
        String password = ET_Pwd.getText().toString();
        String password1 = ET_Pwd1.getText().toString();
        String yzm = ET_yzm.getText().toString();
        View focusView = null;
        Boolean cancel = false;
        // Each failing check sets an error and overwrites focusView, so focus lands on the last
        // failure in this order: confirmation, code, phone, password. For example, an empty phone
        // field plus mismatched passwords focuses the phone field.
        if (!password.equals(password1)) {
            ET_Pwd1.setError("两次密码不一样");
            focusView = ET_Pwd1;
            cancel = true;
        }
        if (TextUtils.isEmpty(yzm)) {
            ET_yzm.setError("验证码不为空");
            focusView = ET_yzm;
            cancel = true;
        }
        if (TextUtils.isEmpty(phone)) {
            ET_phone.setError("手机号不为空");
            focusView = ET_phone;
            cancel = true;
        }
        // A password needs more than four characters: "abcd" fails and "abcde" passes.
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            ET_Pwd.setError(getActivity().getString(R.string.error_invalid_password));
            focusView = ET_Pwd;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The button stays locked with a submitting label until the reset result arrives; the
            // after-task handler re-enables it on every listed failure code.
            BT_reg.setEnabled(false);
            BT_reg.setText("提交中...");
            UserRegTask.Execute(phone, password, yzm);
        }
    }

    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }
}

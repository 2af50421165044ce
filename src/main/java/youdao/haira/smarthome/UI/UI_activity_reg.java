/*
 * Runs a full-screen registration form. The code button needs a non-empty phone number; pressing
 * it sends the code request and starts a countdown shown on the button. The register button stays
 * disabled until the code request returns "1". Registration checks the fields locally, sends
 * phone, password and code, and on success returns phone and password to the parent and closes.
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

public class UI_activity_reg extends BaseUI {
    public static final int layout = R.layout.activity_reg;

    public UI_dialog_top top = new UI_dialog_top(this, "用户注册");
    /**
     * getyzmTask requests the verification code; UserRegTask submits the registration.
     */
    public MyTask getyzmTask = new MyTask(this);
    public MyTask UserRegTask = new MyTask(this);
    public EditText ET_Pwd;
    public EditText ET_Pwd1;
    public EditText ET_yzm;
    public EditText ET_phone;
    public Button BT_reg;
    public Button BT_yzm;
    /**
     * The countdown label subtracts the current tick from 60, so the 60 here must match that value
     * or the shown number goes wrong.
     */
    MyForTask mTimerTask = new MyForTask(this, new TimerParam(1000, 60));

    public UI_activity_reg(BaseUI parent) {
        super(parent, layout);
    }

    /**
     * Wraps the form in a full-screen dialog before showing it and returns it so the caller can
     * attach listeners such as the return listener.
     */
    public static UI_activity_reg Show(BaseUI parent) {
        UI_activity_reg ui = new UI_activity_reg(parent);
        new Dialog_full(ui);
        ui.show();
        return ui;
    }

    @Override
    protected void onCreate(View con) {
        ET_Pwd = (EditText) con.findViewById(R.id.password);
        ET_Pwd1 = (EditText) con.findViewById(R.id.password1);
        ET_yzm = (EditText) con.findViewById(R.id.tyzm);
        ET_phone = (EditText) con.findViewById(R.id.phone);
        BT_reg = (Button) con.findViewById(R.id.email_sign_in_reg);
        BT_yzm = (Button) con.findViewById(R.id.BT_yzm);
    }

    @Override
    protected void onDefault() {
    }

    @Override
    public void onStart() {
        // Register starts disabled and is enabled only by a "1" from the code request; the code
        // button starts disabled only when the phone field is empty.
        BT_reg.setEnabled(false);
        if(TextUtils.isEmpty(ET_phone.getText()))
            BT_yzm.setEnabled(false);
    }

    /**
     * The button is disabled at once so repeated taps cannot send more requests; the countdown
     * starts alongside the request, not after its result.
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
                // Re-enables only when the label is exactly the idle text, i.e. no countdown "(n)"
                // suffix is showing; clearing the phone does not disable the button again.
                if (!ET_phone.getText().toString().equals("") && BT_yzm.getText().equals("获取验证码")) {
                    BT_yzm.setEnabled(true);
                }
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
                    // Codes 0, 2, 4 and 5 cancel the countdown and reset the button so the user
                    // can retry; "1" enables register; "3" only alerts and lets the countdown keep
                    // running; unlisted codes do nothing.
                    switch (r) {
                        case "0":
                            mTimerTask.Cancel();
                            UIHelp.alert(getContext(), "该手机号已注册过");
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
                return TaskUser.sendYzm(params[0].toString());
            }
        });

        mTimerTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // The label shows seconds left; for example at tick 15 it reads "(45)".
                BT_yzm.setText("获取验证码(" + (60 - ((MyForTask) taskParam.task).getCurrentPer()) + ")");
            }
        });
        // When the countdown ends on its own, the button returns to its idle label and is enabled
        // again.
        mTimerTask.setOnFinishListener(new IasTask.OnFinishListener() {
            @Override
            public void onFinish(IasTask asTask) {
                BT_yzm.setText("获取验证码");
                BT_yzm.setEnabled(true);
            }
        });

        UserRegTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Parameters arrive in the order doReg passes them: phone, password, phone again,
                // then code.
                return TaskUser.UserReg(params[0].toString(), params[1].toString(), params[2].toString(), params[3].toString());
            }
        });
        UserRegTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    String r = taskParam.result.toString();
                    switch (r) {
                        // Failure codes restore the register button from its "submitting" state;
                        // "1" returns the phone and password to the parent, then closes the form.
                        case "0":
                            UIHelp.alert(getContext(), "账号已存在");
                            BT_reg.setEnabled(true);
                            BT_reg.setText("注册");
                            break;
                        case "1":
                            UIHelp.alert(getContext(), "注册成功");
                            doReturn(ET_phone.getText().toString(), ET_Pwd.getText().toString());
                            close();
                            break;
                        case "2":
                            UIHelp.alert(getContext(), "注册失败");
                            BT_reg.setEnabled(true);
                            BT_reg.setText("注册");
                            break;
                        case "3":
                            UIHelp.alert(getContext(), "验证码错误");
                            BT_reg.setEnabled(true);
                            BT_reg.setText("注册");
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

        // Checks run in a fixed order and each failure overwrites focusView, so focus lands on the
        // last failing field; with an empty phone and a short password, the password field gets
        // focus.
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
        // Check for a valid password.
        if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
            ET_Pwd.setError(getActivity().getString(R.string.error_invalid_password));
            focusView = ET_Pwd;
            cancel = true;
        }
        // All failing fields keep their error marks at once; only the focus goes to one of them.
        if (cancel) {
            // There was an error; don't register and focus the last
            // checked form field with an error.
            focusView.requestFocus();
        } else {
            // The button is disabled and relabelled until the result arrives, which blocks
            // duplicate submissions.
            BT_reg.setEnabled(false);
            BT_reg.setText("提交中...");
            UserRegTask.Execute(phone, password, phone, yzm);
        }

    }

    private boolean isPasswordValid(String password) {
        // Requires at least five characters: "abcd" fails and "abcde" passes.
        return password.length() > 4;
    }
}

/*
 * Runs the phone sign-up dialog: the user asks for a verification code for a phone number, then
 * submits phone, password, confirmation and code. Two MyTask objects carry the server calls,
 * sendYzm for the code and UserReg for the account, while a MyForTask drives a countdown on the
 * code button. Button states gate the sequence: the code button opens for a non-empty phone when
 * no countdown is running, and the register button is first enabled when the code request returns
 * "1". Each task's after-listener maps the server's numeric string result to an alert and a button
 * state.
 */
package com.velnoren.UI;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.IasTask;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.Base.TimerParam;
import com.velnoren.Task.TaskUser;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.Utils.UIHelp;

public class UI_activity_reg extends BaseUI {
    public static final int layout = R.layout.activity_reg;

    public UI_dialog_top top = new UI_dialog_top(this,"用户注册");

    /**
     * Builds the page, wraps it in a Dialog_full and shows it; the instance is returned so the
     * caller can reach its fields.
     */
    public static UI_activity_reg show(BaseUI baseUI) {
        UI_activity_reg ui=new UI_activity_reg(baseUI);
        new Dialog_full(ui);
        ui.show();
        return ui;
    }

    public UI_activity_reg(BaseUI baseUI) {
        super(baseUI, layout);
    }

    /**
     * Requests the verification code; its result decides whether registration unlocks or the code
     * button resets.
     */
    public  MyTask getyzmTask=new MyTask(this);
    /**
     * Submits the registration; it is started only from doReg, after every field check has passed.
     */
    public MyTask UserRegTask = new MyTask(this);
    public EditText ET_Pwd;
    public EditText ET_yzm;
    public EditText ET_phone;
    public EditText ET_Pwd1;
    public Button BT_reg;
    public Button BT_yzm;

    @Override
    protected void onCreate(View baseUI) {
        ET_Pwd= (EditText) baseUI.findViewById(R.id.password);
        ET_Pwd1= (EditText) baseUI.findViewById(R.id.password1);
        ET_yzm= (EditText) baseUI.findViewById(R.id.tyzm);
        ET_phone= (EditText) baseUI.findViewById(R.id.phone);
        BT_reg= (Button) baseUI.findViewById(R.id.email_sign_in_reg);
        BT_yzm= (Button) baseUI.findViewById(R.id.BT_yzm);

    }

    @Override
    protected void onDefault() {
    }
    @Override
    public void onStart(){
        // Registration stays disabled until the code request succeeds. The code button starts
        // disabled while the phone field is empty and is enabled by the phone text watcher.
        BT_reg.setEnabled(false);
        if (TextUtils.isEmpty(ET_phone.getText())) {
            BT_yzm.setEnabled(false);
        }
    }
    /**
     * Countdown behind the code button. Its after-listener relabels the button on each step, and
     * the 60 here matches the 60 subtracted in that label. Failed code results cancel it so the
     * button returns to idle at once.
     */
    MyForTask mTimerTask = new MyForTask(this, new TimerParam(1000, 60));

    public void setYzm(){
        // Disabled first so a second tap cannot start a second request; the timer's finish
        // listener or a failed result enables it again. The request and the countdown start
        // together, so the countdown runs while the server answers.
        BT_yzm.setEnabled(false);
        getyzmTask.Execute(ET_phone.getText().toString());
        mTimerTask.Execute();
    }

    @Override
    protected void onCreateListener() {
        ET_phone.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The label test is what blocks re-enabling mid-countdown: while counting, the
                // label carries a suffix such as "(42)" and no longer equals the idle text. This
                // watcher only ever enables the button, never disables it.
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
                public void onAfterTask(TaskParam param) {
                    if (TaskHelper.isTaskOK(param, true)) {
                        // Codes 0, 2, 4 and 5 stop the countdown and reset the code button so the
                        // user can retry at once. "1" keeps the countdown running and unlocks
                        // registration. "3" only alerts and lets the countdown continue. Any other
                        // value changes nothing.
                        switch (param.result.toString()) {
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
            public TaskParam onBefore(Object[] objArr) {
                // The phone passed to Execute in setYzm is the only argument.
                return TaskUser.sendYzm(objArr[0].toString());

            }
        });
        mTimerTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // With getCurrentPer at 15, the label shows the idle text followed by "(45)".
                BT_yzm.setText("获取验证码("+(60-((MyForTask)param.task).getCurrentPer())+")");
            }
        });
        mTimerTask.setOnFinishListener(new IasTask.OnFinishListener(){
            @Override
            public void onFinish(IasTask task) {
                // Restores the exact idle label the phone watcher compares against, then
                // re-enables the button for a new request.
                BT_yzm.setText("获取验证码");
                BT_yzm.setEnabled(true);
                BT_yzm.setOnLongClickListener(new View.OnLongClickListener(){

                    @Override
                    public boolean onLongClick(View view){return false;}
                });
            }
        });

        UserRegTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object[] obj) {
                // The arguments keep the order doReg passes them in: phone, password, phone again,
                // code.
                return TaskUser.UserReg(obj[0].toString(),obj[1].toString(),obj[2].toString(),obj[3].toString());
            }
        });
        UserRegTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    // On "1" the phone and password go back to the caller through doReturn before
                    // the dialog closes. On 0, 2 and 3 the register button gets its label back and
                    // is enabled again, undoing the submitting state that doReg set.
                    switch (param.result.toString()) {
                        case "0":
                            UIHelp.alert(getContext(), "账号已存在");
                            BT_reg.setEnabled(true);
                            BT_reg.setText("注册");
                            break;
                        case "1":
                            UIHelp.alert(getContext(), "注册成功");
                            doReturn(ET_phone.getText().toString(),ET_Pwd.getText().toString());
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

    void doReg(){

        // Store values at the time of the registration attempt.
        String phone = ET_phone.getText().toString();
        String pwd = ET_Pwd.getText().toString();
        String pwd1 = ET_Pwd1.getText().toString();
        String yzm = ET_yzm.getText().toString();

        // Every check runs even after one fails, so all errors show at once, and focusView keeps
        // the last field that failed. With a password mismatch and an empty phone, focus lands on
        // the phone field because its check runs later.
        Boolean cancel = false;
        View focusView = null;
        // 检查 - 两次输入的密码必需一致，否则提示不一样的密码.
        if (!pwd.equals(pwd1)) {
            ET_Pwd1.setError("两次密码不一样");
            focusView = ET_Pwd1;
            cancel = true;
        }
        // 检查 -验证码不能为空
        if (TextUtils.isEmpty(yzm)) {
            ET_yzm.setError("验证码不为空");
            focusView = ET_yzm;
            cancel = true;
        }
        // 检查 -手机号不能为空
        if (TextUtils.isEmpty(phone)) {
            ET_phone.setError("手机号不为空");
            focusView = ET_phone;
            cancel = true;
        }
        // 检查 -密码不能为空，且长度须大于4，否则提示密码不合格
        if (TextUtils.isEmpty(pwd) || !isPasswordValid(pwd)) {
            ET_Pwd.setError(getActivity().getString(R.string.error_invalid_password));
            focusView = ET_Pwd;
            cancel = true;
        }

        if (cancel) {
            // focusView is non-null here, since each branch that sets cancel also sets it.
            focusView.requestFocus();
        } else {
            //禁用注册按钮，防止重复提交
            BT_reg.setEnabled(false);
            BT_reg.setText("提交中...");
            // 执行注册请求
            UserRegTask.Execute(phone, pwd,phone,yzm);//4个变量
        }

    }

    private boolean isPasswordValid(String password) {
        // "abcd" fails and "abcde" passes.
        return password.length() > 4;
    }

}

/*
 * Password-reset screen built on the registration layout: the user enters a phone number, requests
 * a verification code, then submits a new password twice along with the code. Three tasks
 * cooperate: getyzmTask sends the code through TaskUser.sendYzm1, mTimerTask counts down a
 * cooldown shown on the code button, and UserRegTask submits through TaskUser.newPwd. Button
 * states drive the flow: submit starts disabled and is enabled when the server reports the code
 * was sent, and the code button comes back when the timer finishes or the send is rejected. A
 * successful reset passes the phone and password to doReturn, then closes the screen.
 */
package com.velnoren.UI;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class UI_activity_fpwd extends BaseUI {
    /**
     * Reuses the registration layout; onDefault relabels its submit button.
     */
    public static final int layout=R.layout.activity_reg;
    public UI_activity_fpwd(BaseUI mBaseUI) {
        super(mBaseUI, R.layout.activity_reg);
        top=new UI_dialog_top(this,"重置密码");
    }
    public UI_dialog_top top;


    public EditText ET_Pwd;
    public EditText ET_Pwd1;
    public EditText ET_yzm;
    public MyTask getyzmTask=new MyTask(this);
    public MyTask UserRegTask=new MyTask(this);
    /**
     * Countdown task whose after listener shows 60 minus getCurrentPer, so the 60 here and the 60
     * in that label formula must change together.
     */
    MyForTask mTimerTask=new MyForTask(this,new TimerParam(1000,60));
    @Override
    protected void onCreate(View rootView) {
        ET_Pwd = (EditText)rootView.findViewById(R.id.password);
        ET_Pwd1 = (EditText)rootView.findViewById(R.id.password1);
        ET_yzm = (EditText)rootView.findViewById(R.id.tyzm);
        ET_phone = (EditText)rootView.findViewById(R.id.phone);
        BT_reg = (Button)rootView.findViewById(R.id.email_sign_in_reg);
        BT_yzm = (Button)rootView.findViewById(R.id.BT_yzm);
    }

    @Override
    protected void onDefault() {
        BT_reg.setText("重置密码");
    }

    @Override
    protected void onInitTask() {

        getyzmTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // If the task fails, nothing is reset here; the countdown keeps running and its
                // finish listener re-enables the code button.
                if (TaskHelper.isTaskOK(taskParam,true)) {
                    switch (taskParam.result.toString())///0不存在，1验证码已发，2发送失败，3重复发送，4手机号错误，5黑名单
                    {
                        // For this and the other rejection codes, the countdown is cancelled and
                        // the button restored at once, so the user can retry without waiting.
                        case "0":
                            mTimerTask.Cancel();
                            UIHelp.alert(getContext(), "该手机号尚未注册");
                            BT_yzm.setEnabled(true);
                            BT_yzm.setText("获取验证码");
                            break;
                        // Only a sent code unlocks submit; the countdown keeps running and blocks
                        // a second request.
                        case "1":
                            BT_reg.setEnabled(true);
                            break;
                        case "2":
                            mTimerTask.Cancel();
                            UIHelp.alert(getContext(), "提交失败");
                            BT_yzm.setEnabled(true);
                            BT_yzm.setText("获取验证码");
                            break;
                        // The countdown is left running and the button stays disabled; the user
                        // only gets an alert.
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
                                    public TaskParam onBefore(Object... param) {
                                        // param[0] is the phone text passed by setYzm.
                                        return TaskUser.sendYzm1(param[0].toString());
                                    }
                                }
        );
        mTimerTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                                      @Override
                                      public void onAfterTask(TaskParam taskParam) {
                                          // Example: when getCurrentPer returns 15, the label
                                          // reads 获取验证码(45).
                                          BT_yzm.setText("获取验证码("+(60-((MyForTask)taskParam.task).getCurrentPer())+")");
                                      }
                                  }
        );
        // Restores the idle label and enables the button when the countdown ends; the phone
        // watcher compares against this exact idle label.
        mTimerTask.setOnFinishListener((new IasTask.OnFinishListener() {
            @Override
            public void onFinish(IasTask mIasTask) {
                BT_yzm.setText("获取验证码");
                BT_yzm.setEnabled(true);
            }
        }));
        UserRegTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... param) {
                // Arguments arrive in doReg's order: phone, new password, code.
                return TaskUser.newPwd(param[0].toString(),param[1].toString(),param[2].toString());
            }
        });
        UserRegTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam,true)) {                  //0账号不存在，1重置成功，2重置失败，3验证码错误
                    switch (taskParam.result.toString()) {
                        case "0":
                            UIHelp.alert(getContext(), "账号不存在");
                            BT_reg.setEnabled(true);
                            BT_reg.setText("重置密码");
                            break;
                        case "1":
                            UIHelp.alert(getContext(), "重置成功");
                            // Passes the phone and new password to doReturn before the screen
                            // closes.
                            doReturn(ET_phone.getText().toString(),ET_Pwd.getText().toString());
                            close();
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
                        // Any other result code, like a failed task below, re-enables submit so
                        // the user can try again.
                        default:
                            BT_reg.setEnabled(true);
                            BT_reg.setText("重置密码");
                            break;
                    }
                } else {
                    BT_reg.setEnabled(true);
                    BT_reg.setText("重置密码");
                }
            }
        });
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
                // Enables the code button only when the phone field is non-empty and the label is
                // the idle text; during the countdown the label carries a number, so typing cannot
                // unlock the button.
                if (!ET_phone.getText().toString().equals("")&&BT_yzm.getText().equals("获取验证码"))
                {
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
    public void onStart() {
        // Submit stays disabled until the server confirms a code was sent; the code button also
        // starts disabled while the code field is empty.
        BT_reg.setEnabled(false);
        if (TextUtils.isEmpty(ET_yzm.getText())) {
            BT_yzm.setEnabled(false);
        }
    }

    /**
     * Starts the send and the countdown together without waiting for the send result; rejection
     * codes later cancel the countdown.
     */
    public void setYzm() {
        BT_yzm.setEnabled(false);
        getyzmTask.Execute(ET_phone.getText().toString());
        mTimerTask.Execute();
    }
    public Button BT_yzm;
    public EditText ET_phone;
    /**
     * Wraps the screen in Dialog_full before showing it.
     */
    public static UI_activity_fpwd Show(BaseUI mBaseUI)
    {
        UI_activity_fpwd mUI_activity_fpwd =new UI_activity_fpwd(mBaseUI);
        new Dialog_full(mUI_activity_fpwd);
        mUI_activity_fpwd.show();
        return mUI_activity_fpwd;
    }
    public Button BT_reg;

    /**
     * Every failing field gets its error, but each later failure overwrites focusView, so focus
     * goes to the password field first, then the phone, then the code, then the confirmation.
     * Example: an empty phone plus mismatched passwords focuses the phone field. Two empty
     * passwords pass the match check and are caught by the password check.
     */
    void doReg() {


        String phone=ET_phone.getText().toString();
        String strPas = ET_Pwd.getText().toString();
        String strPas1 = ET_Pwd1.getText().toString();
        String yzm = ET_yzm.getText().toString();
        View focusView = null;
        boolean cancel = false;
        if (!strPas.equals(strPas1)) {
            ET_Pwd1.setError("两次密码不一样");
            cancel = true;
            focusView = ET_Pwd1;
        }

        if (TextUtils.isEmpty(yzm)) {
            ET_yzm.setError("验证码不为空");
            cancel = true;
            focusView = ET_yzm;
        }
        if (TextUtils.isEmpty(phone)) {
            ET_phone.setError("手机号不为空");
            cancel = true;
            focusView = ET_phone;
        }
        // Check for a valid password, if the user entered one.
        if (TextUtils.isEmpty(strPas) || !isPasswordValid(strPas)) {
            ET_Pwd.setError(getActivity().getString(R.string.error_invalid_password));
            focusView = ET_Pwd;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't submit and focus a form field
            // with an error.
            focusView.requestFocus();
        } else {
            BT_reg.setEnabled(false);
            BT_reg.setText("提交中...");
            // Argument order must match the UserRegTask execute step: phone, password, code.
            UserRegTask.Execute(phone,strPas,yzm);
        }
    }


    /**
     * A password needs more than four characters: "abcd" fails and "abcde" passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }
}

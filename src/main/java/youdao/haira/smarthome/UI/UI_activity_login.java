/*
 * Signs a user in from the form or from stored credentials. onStart loads a saved user and, if one
 * exists, fills the form and logs in automatically. The register and forgot-password links open
 * those pages and log in with the credentials they return. doLogin checks the fields and runs the
 * login task. A result with a non-empty GUS_CODE becomes RunContext.us, is saved locally and opens
 * MainActivity; any other result shows an error. RunContext.isNew is set to true after
 * registration and to false for the button and for auto-login.
 */
package youdao.haira.smarthome.UI;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.Users;
import youdao.haira.smarthome.MainActivity;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskUser;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.IPageUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.Utils.UIHelp;

/**
 * A login screen that offers login via username/password.
 */
public class UI_activity_login extends BaseUI implements IPageUI {
    public static final int layout = R.layout.activity_login;

    // UI references.
    public AutoCompleteTextView ACTV_Email;
    public EditText ET_Pwd;
    public TextView TV_reg, TV_fpwd;
    public Button BT_Ok;

    /**
     * There are three tasks: one loads a stored user, one logs in, and one saves the logged-in
     * user. Each is configured in onInitTask.
     */
    public MyTask UserLoadTask = new MyTask(this), LoginTask = new MyTask(this), SaveUserTask = new MyTask(this);

    public UI_activity_login(Context c) {
        super(c, layout);
    }

    @Override
    public void onStart() {
        // Loading the stored user at start lets a returning user skip the form, because the result
        // handler calls doLogin.
        UserLoadTask.Execute(getContext());
    }

    @Override
    protected void onCreate(View view) {
        // Set up the login form.
        ACTV_Email = (AutoCompleteTextView) view.findViewById(R.id.email);
        ET_Pwd = (EditText) view.findViewById(R.id.password);
        BT_Ok = (Button) view.findViewById(R.id.email_sign_in_button);
        TV_reg = (TextView) view.findViewById(R.id.reg);
        TV_fpwd = (TextView) view.findViewById(R.id.forgetPwd);
    }

    @Override
    protected void onDefault() {
    }

    @Override
    protected void onCreateListener() {
        TV_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UI_activity_reg regUI = UI_activity_reg.Show(UI_activity_login.this);
                regUI.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI baseUI, Object... results) {
                        // results[0] and results[1] are the phone number and password that the
                        // registration page passes to doReturn.
                        ACTV_Email.setText(results[0].toString());
                        ET_Pwd.setText(results[1].toString());
                        // Marks the session as a new registration before logging in. The button
                        // and auto-login paths set this flag to false, and the reset path below
                        // leaves it unchanged.
                        RunContext.isNew = true;
                        UI_activity_login.this.doLogin();
                    }
                });
            }
        });

        TV_fpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UI_activity_fpwd regUI = UI_activity_fpwd.Show(UI_activity_login.this);
                regUI.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI baseUI, Object... results) {
                        ACTV_Email.setText(results[0].toString());
                        ET_Pwd.setText(results[1].toString());
                        UI_activity_login.this.doLogin();
                    }
                });
            }
        });

        BT_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual login always clears the new-registration flag.
                RunContext.isNew = false;
                UI_activity_login.this.doLogin();
            }

        });

    }

    @Override
    protected void onInitTask() {
        UserLoadTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    Users u = (Users) taskParam.result;
                    // A null result, meaning no stored user, leaves the form empty and skips
                    // auto-login.
                    if (u != null) {
                        ACTV_Email.setText(u.Login_CODE);
                        ET_Pwd.setText(u.PWD);
                        RunContext.isNew = false;
                        UI_activity_login.this.doLogin();
                    }
                }
            }
        });
        UserLoadTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskUser.UserLoad((Context) params[0]);
            }
        });

        LoginTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    Users user = (Users) taskParam.result;

                    // Success needs a non-null user with a non-empty GUS_CODE; any other result
                    // counts as a wrong account or password.
                    if (user != null && user.GUS_CODE != null && !user.GUS_CODE.equals("")) {
                        // The user is stored in RunContext before the save task starts and before
                        // the main activity is launched.
                        RunContext.us = user;
                        // 跳转到主界面。
                        SaveUserTask.Execute(getContext());
                        Intent intent = new Intent(getActivity(),
                                MainActivity.class);
                        intent.setAction(Intent.ACTION_VIEW);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right);
                    } else
                        UIHelp.alert(getContext(), "账号或密码错误！");
                }
                // This sits outside the success check, so the button is restored after every
                // outcome, including a failed task, undoing the locked state that doLogin set.
                BT_Ok.setText("登录");
                BT_Ok.setEnabled(true);
            }
        });
        LoginTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params come from doLogin in this order: context, account text, password.
                return TaskUser.Login((Context) params[0], params[1].toString(), params[2].toString());
            }
        });

        SaveUserTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    Boolean r = (Boolean) taskParam.result;
                    // A false result means the user could not be saved locally.
                    if (!r)
                        UIHelp.alert(getContext(), "保存账号到本地出错!");
                }
            }
        });
        SaveUserTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskUser.UserSave((Context) params[0]);
            }
        });
    }

    private void doLogin() {
        // Clears earlier errors so that only this attempt's problems are shown.
        ACTV_Email.setError(null);
        ET_Pwd.setError(null);

        // Store values at the time of the login attempt.
        String email = ACTV_Email.getText().toString();
        String password = ET_Pwd.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check that a password was entered.
        if (TextUtils.isEmpty(password)) {
            ET_Pwd.setError(getActivity().getString(R.string.error_invalid_password));
            focusView = ET_Pwd;
            cancel = true;
        }

        // Check that an account was entered.
        if (TextUtils.isEmpty(email)) {
            ACTV_Email.setError(getActivity().getString(R.string.error_field_required));
            focusView = ACTV_Email;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Locks the button until LoginTask's handler re-enables it, which blocks duplicate
            // submissions.
            BT_Ok.setEnabled(false);
            BT_Ok.setText("登录中...");
            LoginTask.Execute(getContext(), email, password);
        }
    }
}

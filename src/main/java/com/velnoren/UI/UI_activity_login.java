/*
 * Drives a login screen that fills the account and password fields from the launching Intent, from
 * a locally stored user, or from the registration or password-recovery screens, and sends each of
 * these paths through doLogin. doLogin checks the fields, disables the button and runs LoginTask.
 * LoginTask's after-handler stores a returned user with a GUS_CODE in RunContext, starts
 * SaveUserTask and opens MainActivity. Each MyTask gets its execute and after handlers in
 * onInitTask and is started from onStart, doLogin or another task's handler. RunContext.isNew and
 * the flag field carry state forward: isNew is read by the main screen, and flag goes to
 * TaskUser.Login.
 */
package com.velnoren.UI;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.Users;
import com.velnoren.MainActivity;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskUser;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.Utils.UIHelp;
import com.velnoren.Utils.cmd;

import java.util.Set;

public class UI_activity_login extends BaseUI implements IPageUI {
    public static final int layout = R.layout.activity_login;
    /**
     * The saved-user load, whose after-handler can fill the form and log in automatically with no
     * user input.
     */
    public MyTask UserLoadTask = new MyTask(this);
    public MyTask LoginTask = new MyTask(this);
    public MyTask SaveUserTask = new MyTask(this);
    public MyTask setPushTask = new MyTask(this);

    public EditText ACTV_Email;
    public EditText ET_Pwd;
    public Button BT_Ok;
    TagAliasCallback mAliasCallback;
    public TextView TV_reg;
    public TextView TV_fpwd;
    /**
     * Copied from the saved user's sbpx when UserLoadTask succeeds.
     */
    private String seqlx = "0";
    /**
     * Fourth argument of TaskUser.Login; starts at "0", becomes "1" when credentials come from the
     * Intent, and otherwise follows the saved user's flag, with null mapped back to "0".
     */
    private String flag = "0";

    public UI_activity_login(Context context) {
        super(context, layout);
    }

    @Override
    public void onStart() {
        // Push alias registration starts here, whichever of the login paths below is taken.
        setPushTask.Execute();
        // A "zh" extra means the caller passed credentials, so the saved user is not loaded; with
        // no extra, UserLoadTask decides whether an automatic login happens.
        if (getActivity().getIntent().getStringExtra("zh") != null) {
            ACTV_Email.setText(getActivity().getIntent().getStringExtra("zh") + "");
            ET_Pwd.setText(getActivity().getIntent().getStringExtra("pwd") + "");
            RunContext.isNew = false;
            // Marks this login as coming from the Intent; the value reaches TaskUser.Login as its
            // fourth argument.
            flag = "1";
            doLogin();
        } else {
            UserLoadTask.Execute(getContext());
        }

    }

    @Override
    protected void onCreate(View v) {
        ACTV_Email = (EditText) v.findViewById(R.id.email);
        ET_Pwd = (EditText) v.findViewById(R.id.password);
        BT_Ok = (Button) v.findViewById(R.id.email_sign_in_button);
        TV_reg = (TextView) v.findViewById(R.id.reg);
        TV_fpwd = (TextView) v.findViewById(R.id.forgetPwd);
    }

    @Override
    protected void onCreateListener() {
        // Receives the result of the alias registration: codes 0 and 6002 are ignored, and any
        // other code is logged as an error.
        mAliasCallback = new TagAliasCallback() {

            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                switch (code) {
                    case 0:
                        break;
                    case 6002:

                        break;
                    default:
                        Log.e("ContentValues", "推送服务错误，代码：" + code);
                }
            }
        };
        TV_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The registration screen returns the new account and password as result[0] and
                // result[1]; isNew is set true so UI_activity_main shows its first-login confirm
                // dialog after this login.
                UI_activity_reg.show(UI_activity_login.this).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI localui, Object... result) {
                        ACTV_Email.setText(result[0].toString());
                        ET_Pwd.setText(result[1].toString());
                        RunContext.isNew = true;
                        doLogin();


                    }
                });
            }
        });
        TV_fpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-element result as registration, but isNew keeps whatever value it had.
                UI_activity_fpwd.Show(UI_activity_login.this).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI localui, Object... result) {
                        ACTV_Email.setText(result[0].toString());
                        ET_Pwd.setText(result[1].toString());
                        doLogin();
                    }
                });
            }
        });
        ACTV_Email.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter in the account field moves focus to the password field; returning false
                // lets the key event continue to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    ET_Pwd.requestFocus();
                }
                return false;
            }
        });
        ET_Pwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter submits only on ACTION_UP, so one key press starts one login instead of
                // one for the down event and one for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    doLogin();
                }
                return false;
            }
        });
        BT_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A manual sign-in is not treated as a new account.
                RunContext.isNew = false;
                doLogin();
            }
        });
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected void onInitTask() {
        setPushTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Sets the value from cmd.getDeviceId as the push alias with no tags; the outcome
                // arrives in mAliasCallback, and null is returned as this task's parameter.
                JPushInterface.setAliasAndTags(getContext(), cmd.getDeviceId(getContext()), null, mAliasCallback);
                return null;
            }
        });
        UserLoadTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                // On success, a non-null saved user fills both fields, restores flag and logs in
                // automatically; a null result leaves the form for manual entry.
                if (TaskHelper.isTaskOK(p, true)) {
                    Users us = (Users) p.result;
                    if (us != null) {
                        seqlx = us.sbpx;
                        ACTV_Email.setText(us.Login_CODE);
                        ET_Pwd.setText(us.PWD);
                        flag = us.flag;
                        flag = flag != null ? flag : "0";
                        RunContext.isNew = false;
                        doLogin();
                    }

                }
            }
        });
        UserLoadTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is the Context passed to UserLoadTask.Execute in onStart.
                return TaskUser.UserLoad((Context) params[0]);
            }
        });
        LoginTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                if (TaskHelper.isTaskOK(p, true)) {
                    Users us = (Users) p.result;
                    // sbpx is set to "2" on any returned user before it is stored in RunContext
                    // and SaveUserTask runs.
                    if (us != null) us.sbpx = "2";
                    // A user with a null or empty GUS_CODE counts as a wrong account or password
                    // and only raises an alert.
                    if (us != null && us.GUS_CODE != null && !us.GUS_CODE.equals("")) {
                        RunContext.us = us;
                        // Saving runs as its own task while MainActivity starts, so a failed save
                        // only shows an alert and does not stop the switch.
                        SaveUserTask.Execute(getContext());
                        Intent mainIntent = new Intent(getActivity(), MainActivity.class);
                        mainIntent.setAction(Intent.ACTION_VIEW);
                        getActivity().startActivity(mainIntent);
                        getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    } else {
                        UIHelp.alert(getContext(), "账号或密码错误！");
                    }
                }
                // Runs on success, failure and task error alike, undoing the disabled state and
                // label set in doLogin.
                BT_Ok.setText("登录");
                BT_Ok.setEnabled(true);
            }
        });
        LoginTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Parameters follow doLogin's Execute call in order: Context, account, password,
                // flag.
                return TaskUser.Login((Context) params[0], params[1].toString(), params[2].toString(), params[3].toString());
            }
        });
        SaveUserTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                if (TaskHelper.isTaskOK(p, false)) {
                    // p.result is the boolean from TaskUser.UserSave; only false raises an alert.
                    boolean b = (boolean) p.result;
                    if (!b) UIHelp.alert(getContext(), "保存账号到本地出错!");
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

    /**
     * Attempts to sign in with the account entered in the login form.
     * If a field is empty, the error is shown and no login attempt is made.
     */
    private void doLogin() {
        boolean cancel = false;
        View focusView = null;
        // Reset errors.
        ACTV_Email.setError(null);
        ET_Pwd.setError(null);
        // Store values at the time of the login attempt.
        String email = ACTV_Email.getText().toString();
        String password = ET_Pwd.getText().toString();
        // The password is checked before the account, so when both are empty both fields get
        // errors and focusView ends on the account field.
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
        // With a missing field nothing is sent; otherwise the button stays disabled and relabelled
        // until LoginTask's after-handler restores it, so the button cannot start a second login
        // while one is running.
        if (cancel) {
            focusView.requestFocus();
        } else {
            BT_Ok.setEnabled(false);
            BT_Ok.setText("登录中...");
            LoginTask.Execute(getContext(), email, password, flag);
        }
    }

}

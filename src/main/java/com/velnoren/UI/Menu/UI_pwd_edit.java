/*
 * Shows a page for changing the user's password with three fields: the current password and the
 * new password entered twice. OK is enabled only while all three fields hold text. Pressing OK
 * checks that the two new entries match, then starts EditPwdTask and closes the page. The task
 * calls TaskUser.PwdEdit, and its result step alerts success or a wrong-password message.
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
import com.velnoren.Task.TaskUser;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Dialog.HairaDialog;
import com.velnoren.Utils.UIHelp;

public class UI_pwd_edit extends BaseUI implements IPageUI {
    public static final int layout = R.layout.pwd_edit;



    public EditText ET_pwd1;
    public EditText ET_pwd2;
    public EditText ET_pwd3;
    public UI_btn_okcancel mbtn_okcancel=new UI_btn_okcancel(this);
    private MyTask EditPwdTask=new MyTask(this);

    public UI_pwd_edit(BaseUI tar) {
        super(tar,layout);
    }

    public static UI_pwd_edit Show(BaseUI ui) {
        UI_pwd_edit ui1 = new UI_pwd_edit(ui);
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
        ET_pwd1=(EditText) view.findViewById(R.id.pwd1);
        ET_pwd2=(EditText) view.findViewById(R.id.pwd2);
        ET_pwd3=(EditText) view.findViewById(R.id.pwd3);
    }
    /**
     * Re-checks the OK state after every edit of the given field.
     */
    void setTextListener(EditText et){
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
        setTextListener(ET_pwd1);
        setTextListener(ET_pwd2);
        setTextListener(ET_pwd3);
        // The click listener is attached straight to Bt_ok rather than set through
        // setOnOKClickListener, so this page handles the OK click itself.
        mbtn_okcancel.Bt_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The two new-password entries must be exactly equal as strings. For example,
                // "abc1" and "abc2" put an error on the third field, start no task and leave the
                // page open.
                if(ET_pwd2.getText().toString().equals(ET_pwd3.getText().toString())) {
                    // Passes the first field and the new password in this order; onBefore reads
                    // them as params[0] and params[1].
                    EditPwdTask.Execute(ET_pwd1.getText().toString(),ET_pwd2.getText().toString());
                    getThis().close();
                }else
                {
                    ET_pwd3.setError("两次输入新密码不相同");
                    ET_pwd3.setFocusable(true);
                }

            }
        });

    }
    /**
     * OK is enabled only when none of the three fields is empty; matching the two new entries is
     * left to the click handler.
     */
    public void SettxtEnable(){
        if(ET_pwd1.getText().length()>0&&ET_pwd2.getText().length()>0&&ET_pwd3.getText().length()>0){
            mbtn_okcancel.setOKEnable(true);
        }else{
            mbtn_okcancel.setOKEnable(false);
        }
    }


    @Override
    protected void onInitTask() {
        EditPwdTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam,true))
                {
                    // The result must be a non-null Boolean, or the cast and unboxing throw. true
                    // alerts the success message, and false alerts the wrong-password message.
                    if ((Boolean)taskParam.result) {
                        UIHelp.alert(taskParam.context, "修改成功");
                    }
                    else
                        UIHelp.alert(taskParam.context, "密码错误");
                }
            }
        });
        EditPwdTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskUser.PwdEdit(params[0].toString(),params[1].toString());
            }
        });
    }
}

/*
 * Dialog page for changing the account password from three fields: the current password and a new
 * one entered twice. Each field's text watcher re-checks whether OK may be pressed; OK compares
 * the two new entries and, if they match, hands the old and new values to EditPwdTask and closes
 * the page. The task's execute step calls TaskUser.PwdEdit with those two strings in that order,
 * and its after step reports either success or a wrong password from a boolean result.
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
import youdao.haira.smarthome.Task.TaskUser;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IPageUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_Bottom;
import youdao.haira.smarthome.Utils.UIHelp;

public class UI_pwd_edit extends BaseUI implements IPageUI {
    public static final int layout= R.layout.pwd_edit;
    public EditText ET_pwd1;
    public EditText ET_pwd2;
    public EditText ET_pwd3;
    public UI_btn_okcancel mbtn_okcancel;

    public UI_pwd_edit(BaseUI parent) {
        super(parent,R.layout.pwd_edit);
        // onCreateListener and SettxtEnable both dereference mbtn_okcancel, so it must be assigned
        // before either of them runs.
        mbtn_okcancel=new UI_btn_okcancel(this);
    }

    public static UI_pwd_edit Show(BaseUI parent){
        UI_pwd_edit ui=new UI_pwd_edit(parent);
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
        ET_pwd1=((EditText)view.findViewById(R.id.pwd1));
        ET_pwd2=((EditText)view.findViewById(R.id.pwd2));
        ET_pwd3=((EditText)view.findViewById(R.id.pwd3));
    }

    /**
     * Reruns SettxtEnable after every edit, so the OK button keeps up with whether all three
     * fields are filled.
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
        mbtn_okcancel.Bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the second and third fields are compared. On a mismatch the error shows on
                // the confirmation field and nothing is sent.
                if(!ET_pwd2.getText().toString().equals(ET_pwd3.getText().toString())){
                    ET_pwd3.setError("两次输入新密码不相同");
                    ET_pwd3.setFocusable(true);
                }else {
                    // Arguments go in the order old, new; onBefore reads them back as params[0]
                    // and params[1].
                    EditPwdTask.Execute(ET_pwd1.getText().toString(), ET_pwd2.getText().toString());
                    getThis().close();
                }
            }
        });
    }

    /**
     * OK is enabled only when all three fields hold at least one character; for example, lengths
     * 6, 8 and 0 leave it disabled.
     */
    public void SettxtEnable(){
        if(ET_pwd1.getText().length()>0 &&ET_pwd2.getText().length()>0
                &&ET_pwd3.getText().length()>0){
            mbtn_okcancel.setOKEnable(true);
        }else
            mbtn_okcancel.setOKEnable(false);
    }

    private MyTask EditPwdTask = new MyTask(this);

    @Override
    protected void onInitTask() {
        EditPwdTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // Acts only when TaskHelper.isTaskOK accepts reParam. The result is then cast to
                // boolean: true means the password was changed, false that the current password
                // was rejected.
                if (TaskHelper.isTaskOK(reParam,true)){
                    boolean result= (boolean) reParam.result;
                    if(result){
                        UIHelp.alert(reParam.context, "修改成功");
                    }else{
                        UIHelp.alert(reParam.context,"密码错误");
                    }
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

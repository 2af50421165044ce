/*
 * Bottom dialog that shares a device with another account. It reads an account name and one of two
 * mutually exclusive permission checkboxes, then runs GxAddTask. The task's execute step builds a
 * Vshares from the current field values and passes it, with the device, to TaskGX.GxAdd. The after
 * step turns the returned code into a message, or on success closes the dialog and refreshes the
 * parent UI. OK is enabled only while the account field is non-empty.
 */
package youdao.haira.smarthome.UI.Menu;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskGX;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_Bottom;
import youdao.haira.smarthome.Utils.UIHelp;
import youdao.haira.smarthome.VModels.Vshares;

public class UI_sharesave extends BaseUI {

    public static final int layout= R.layout.sharesave;
    /**
     * The device being shared. It is set once in the constructor and passed unchanged to
     * TaskGX.GxAdd.
     */
    public DEVICES dev;
    public EditText et_mc;
    public CheckBox cb_ck;
    public CheckBox cb_kz;
    public TextView TV_title;
    private UI_btn_okcancel mBtn_okcancel;

    public UI_sharesave(BaseUI parent,DEVICES dev) {
        super(parent, R.layout.sharesave);
        this.dev=dev;
        mBtn_okcancel =new UI_btn_okcancel(this);
    }

    @Override
    protected void onDefault() {
        new Dialog_Bottom(this);
    }

    @Override
    public void onStart() {
       // Sets OK's initial state from whatever the field already holds, before any edit triggers
       // the watcher.
       SettxtEnable(et_mc.getText());
    }
    public static UI_sharesave show(BaseUI parent,DEVICES devices){
        UI_sharesave ui=new UI_sharesave(parent,devices);
        ui.show();
        return ui;
    }
    @Override
    public void onCreate(View view) {
        et_mc=(EditText)view.findViewById(R.id.et_mc);
        cb_ck=(CheckBox)view.findViewById(R.id.cb_ck);
        cb_kz=(CheckBox)view.findViewById(R.id.cb_kz);
        TV_title=(TextView)view.findViewById(R.id.tv_title);
    }

    @Override
    protected void onCreateListener() {
        mBtn_okcancel.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI baseUI) {
               // No arguments are passed; onBefore reads the field and checkboxes itself. The
               // dialog stays open unless the result handler closes it on code "1".
               GxAddTask.Execute();
            }
        });
        cb_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click puts the other box in the opposite state. Checking cb_ck clears
                // cb_kz, and unchecking cb_ck checks cb_kz, so after any click exactly one of the
                // two is checked.
                if(cb_ck.isChecked()){
                    cb_kz.setChecked(false);
                }else {
                    cb_kz.setChecked(true);
                }
            }
        });
        cb_kz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cb_kz.isChecked()){
                    cb_ck.setChecked(false);
                }else {
                    cb_ck.setChecked(true);
                }
            }
        });
        et_mc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SettxtEnable(s);
            }
        });
        // a tap on the right-hand drawable clears the text
        et_mc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText et=(EditText)v;
                Drawable drawableClear = et.getCompoundDrawables()[2];
                if(drawableClear!=null) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        Rect rBounds = drawableClear.getBounds();
                        final int x = (int) event.getX();
                        // Same right-edge test as the clear icon: with a view width of 720 and a
                        // drawable width of 40, only taps at x of 681 or more clear the text.
                        if (x > et.getWidth() - rBounds.width()) {
                            et.setText("");
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                    }
                }
                // Returning false lets the EditText process the event, possibly now cancelled, in
                // its usual way.
                return false;
            }
        });
    }

    @Override
    protected void onInitTask() {
        GxAddTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {

                if(TaskHelper.isTaskOK(reParam, true)){
                    String result=reParam.result.toString();
                    // Code "1" closes this dialog and refreshes the parent. "0" reports a failed
                    // share, "2" an account that does not exist, and "3" an attempt to share with
                    // oneself. Any other value is ignored without a message.
                    switch (result){
                        case "0":UIHelp.alert(reParam.context,"共享失败");break;
                        case "1":close();getParentUI().Refresh();break;
                        case "2":UIHelp.alert(reParam.context,"账号不存在");break;
                        case "3":UIHelp.alert(reParam.context,"不可共享给自己");break;
                    }
                }
            }
        });
        GxAddTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                Vshares vs=new Vshares();
                vs.ZH=et_mc.getText().toString();
                // cb_ck is tested last, so if both boxes were checked SBG_TYPE would end as "0".
                // If neither is checked, SBG_TYPE keeps whatever value a new Vshares starts with.
                if(cb_kz.isChecked()){
                    vs.SBG_TYPE="1";
                }
                if(cb_ck.isChecked()){
                    vs.SBG_TYPE="0";
                }
                return TaskGX.GxAdd(dev,vs);
            }
        });
    }
    public MyTask GxAddTask=new MyTask(this);
    /**
     * Any non-empty account text enables OK, including whitespace only.
     */
    public void SettxtEnable(Editable s){
        if(s.length()>0){
            mBtn_okcancel.setOKEnable(true);
        }else {
            mBtn_okcancel.setOKEnable(false);
        }
    }

}

/*
 * Collects a numeric user ID and a user name for one device and submits them through a background
 * task. onCreate binds the two input fields and sets their hints. onCreateListener wires up the OK
 * button to run the task, adds text watchers that recompute whether OK is enabled, and adds touch
 * handlers that clear a field when its right-hand icon is tapped. The task's execute step sends
 * the device's SBZ_CODE with both field values to TaskSb.addLocalUser. Its after step closes the
 * dialog and returns "1" on success, or shows an alert for results "0" and "2".
 */
package com.velnoren.UI;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Dialog.HairaDialog;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_btn_okcancel;
import com.velnoren.Utils.UIHelp;

public class UI_addLockUser_dialog extends BaseUI implements IPageUI {
    /**
     * Device whose SBZ_CODE is sent along with the new user; set once in the constructor.
     */
    DEVICES mDEVICES;
    public UI_addLockUser_dialog(BaseUI parent, DEVICES devices) {
        super(parent, layout);
        mDEVICES=devices;
        // The HairaDialog instance is not stored; it is only given this page.
        new HairaDialog(this);
    }

    /**
     * Builds and shows the dialog in one call and returns it, so the caller can keep a reference
     * to it.
     */
    public static UI_addLockUser_dialog show(BaseUI parentUI,DEVICES devices) {
        UI_addLockUser_dialog dialog = new UI_addLockUser_dialog(parentUI, devices);
        dialog.show();
        return dialog;
    }

    @Override
    public void onDefault() {
        // SettxtEnable reads both fields, so it relies on onCreate having bound them; with both
        // fields empty the OK button starts disabled.
        SettxtEnable();
    }

    @Override
    public void onCreateListener() {
        mUI_btn_okcancel.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI baseUI) {
                // The task's execute step reads the field text at run time, so whatever is typed
                // when OK is pressed is what gets sent.
                task.Execute();
            }
        });
        ET_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit, so clearing either field disables OK again at once.
                SettxtEnable();
            }
        });
        ET_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText et=(EditText)v;
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand icon; a field without one ignores taps here.
                Drawable drawable = et.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                // Only the finger-up event is acted on, so one tap clears the field once.
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                Rect bounds = drawable.getBounds();
                int dx = (int) event.getX();
                // 点击右侧清除图标时清空输入
                if (dx > et.getWidth() - et.getPaddingRight() - bounds.width()) {
                    // Example: width 300, right padding 10 and a 24-pixel icon mean any tap with x
                    // greater than 266 clears the text.
                    et.setText("");
                    // Turning the release into a cancel means the EditText's own handling, which
                    // still receives this event, does not treat it as a normal tap.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                // Returning false lets the EditText keep its usual focus and cursor behaviour for
                // every touch.
                return false;
            }
        });
        ET_mc.addTextChangedListener(new TextWatcher() {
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
        ET_mc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText et=(EditText)v;
                // Same clear-icon handling as the ID field, applied to the name field.
                Drawable drawable = et.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                Rect bounds = drawable.getBounds();
                int dx = (int) event.getX();
                // 点击右侧清除图标时清空输入
                if (dx > et.getWidth() - et.getPaddingRight() - bounds.width()) {
                    et.setText("");
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                return false;
            }
        });
    }
    @Override
    public void onStart() {
    }
    /**
     * Static so the constructor can pass it to super() before any instance fields exist.
     */
    public static final int layout = R.layout.setfamily;

    public EditText ET_mc;
    public EditText ET_code;
    public TextView tv_title;
    public UI_btn_okcancel mUI_btn_okcancel = new UI_btn_okcancel(this);
    public MyTask task = new MyTask(this);

    @Override
    protected void onInitTask() {
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // Only a successful task is inspected; the result is compared as text, so any
                // value other than "0", "1" or "2" does nothing.
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    switch (taskParam.result.toString()) {
                        case "0":
                            UIHelp.alert(taskParam.context,"添加失败");
                            break;
                        case "1":
                            // Closes first, then hands "1" back to whoever listens for this
                            // dialog's return.
                            getThis().close();
                            doReturn("1");
                            break;
                        case "2":
                            UIHelp.alert(taskParam.context,"用户ID已存在");
                            break;
                    }
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Arguments go in the order device code, user ID, user name.
                return TaskSb.addLocalUser(mDEVICES.SBZ_CODE, ET_code.getText().toString(),ET_mc.getText().toString());
            }
        });
    }

    @Override
    public void onCreate(View view) {
        ET_mc = (EditText) view.findViewById(R.id.et_mc);
        ET_code = (EditText) view.findViewById(R.id.et_zh);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("添加用户");
        ET_mc.setHint("用户姓名");
        // Restricts the ID field to a number keyboard; the name field keeps its default input
        // type.
        ET_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        ET_code.setHint("用户ID");
    }

    private void SettxtEnable(){
        // Example: ID "12" with an empty name gives lengths 2 and 0, so OK stays disabled until
        // both fields are non-empty.
        if (ET_code.getText().length()<=0 || ET_mc.getText().length()<=0){
            mUI_btn_okcancel.setOKEnable(false);
        }else{
            mUI_btn_okcancel.setOKEnable(true);
        }
    }
}

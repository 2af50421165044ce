/*
 * Dialog for adding a family member by account and display name. Text watchers on both fields keep
 * the OK button enabled only while both are non-empty. A touch listener on each field clears it
 * when its right-hand icon is tapped. OK runs task, which reads both fields when it executes and
 * calls addFamily; the after-listener turns the result into an alert or, on success, closes the
 * dialog and returns "1" to the caller.
 */
package com.velnoren.UI;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.MotionEvent;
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
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_btn_okcancel;
import com.velnoren.Utils.UIHelp;

public class UI_addFamily_dialog extends BaseUI implements IPageUI {
    /**
     * 对话框UI, 按确定后返回并自动关闭
     * 数据：code 账号 ，mc名称
     * 方法：添加
     */
    public static final int layout = R.layout.setfamily;
    /**
     * OK/cancel bar; its OK listener is the only place that executes task.
     */
    public UI_btn_okcancel mUI_btn_okcancel = new UI_btn_okcancel(this);

    public UI_addFamily_dialog(BaseUI baseUI) {
        super(baseUI,layout);
        // The dialog wrapper is attached in the constructor, so show() only has to display it.
        new HairaDialog(this);
    }

    public static  UI_addFamily_dialog show(BaseUI baseUI){
        UI_addFamily_dialog ui=new UI_addFamily_dialog(baseUI);
        ui.show();
        return ui;
    }

    @Override
    public void onDefault() {
        // Sets OK's initial state from the fields, so it starts disabled while either is empty;
        // the watchers only react to later edits.
        SettxtEnable();
    }

    @Override
    public void onCreateListener() {
        mUI_btn_okcancel.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI baseUI) {
                task.Execute();
            }
        });
        ET_code.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //账号或名称为空不能添加
                SettxtEnable();
            }
        });
        // Tapping the right compound drawable clears the field. getCompoundDrawables orders left,
        // top, right, bottom, so index 2 is the right one. With a width of 600 and a 48-wide
        // icon, a release at x > 552 clears the text. Clearing fires the text watcher, which
        // disables OK.
        ET_code.setOnTouchListener(new View.OnTouchListener() {
                                          @Override
                                          public boolean onTouch(View v, MotionEvent event) {
                                              EditText mEditText = (EditText) v;
                                              Drawable[] drawables = mEditText.getCompoundDrawables();
                                              // This entry is null when no right icon is set, and
                                              // the next check guards against that.
                                              Drawable drawableRight = drawables[2];
                                              if (drawableRight != null && event.getAction() == MotionEvent.ACTION_UP) {
                                                  int x = (int) event.getX();
                                                  Rect rec = drawableRight.getBounds();
                                                  if (x > mEditText.getWidth() - rec.width()) {
                                                      mEditText.setText("");
                                                      // Rewrites the release as a cancel. Because the
                                                      // listener returns false, the EditText still gets
                                                      // the event but sees a cancel instead of a tap.
                                                      event.setAction(MotionEvent.ACTION_CANCEL);
                                                  }
                                              }
                                              return false;
                                          }
                                      });
        ET_mc.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //账号或名称为空不能添加
                SettxtEnable();
            }
        });
        // Same clear-on-right-icon logic as ET_code; clearing here fires the ET_mc watcher, which
        // disables OK.
        ET_mc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText mEditText = (EditText) v;
                Drawable[] drawables = mEditText.getCompoundDrawables();
                Drawable drawableRight = drawables[2];
                if (drawableRight != null && event.getAction() == MotionEvent.ACTION_UP) {
                    int x = (int) event.getX();
                    Rect rec = drawableRight.getBounds();
                    if (x > mEditText.getWidth() - rec.width()) {
                        mEditText.setText("");
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onInitTask() {
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    // "1" closes the dialog and then hands "1" back through doReturn. Codes 0, 2
                    // and 3 keep the dialog open with the fields unchanged so the user can correct
                    // them. Any other value does nothing.
                    switch (param.result.toString()) {
                        case "0":
                            UIHelp.alert(param.context, "添加失败");
                            break;
                        case "1":
                            getThis().close();
                            doReturn("1");
                            break;
                        case "2":
                            UIHelp.alert(param.context, "账号不存在");
                            break;
                        case "3":
                            UIHelp.alert(param.context, "不可添加自己");
                            break;
                    }
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object[] objArr) {
                // The fields are read when the task runs, not when OK was tapped; OK could only be
                // tapped while both were non-empty.
                return TaskUser.addFamily(ET_code.getText().toString(),ET_mc.getText().toString());
            }
        });

    }
    @Override
    public void onCreate(View baseUI) {
        ET_mc= (EditText) baseUI.findViewById(R.id.et_mc);
        ET_code= (EditText) baseUI.findViewById(R.id.et_zh);
    }
    @Override
    public void onStart(){}

    //账号和名称都不能为空才能添加
    private void SettxtEnable(){
        // For example, account "a" with an empty name disables OK, and typing one character of
        // name enables it.
        if (ET_code.getText().length() > 0 && ET_mc.getText().length() > 0){
            mUI_btn_okcancel.setOKEnable(true);
        }else{
            mUI_btn_okcancel.setOKEnable(false);
        }
    }

    public EditText ET_mc;
    public EditText ET_code;

    public MyTask task=new MyTask(this);
}

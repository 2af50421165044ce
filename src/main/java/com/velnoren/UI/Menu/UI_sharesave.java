/*
 * Dialog for sharing a device with another account. The user types an account into et_mc, picks
 * one of two share types with the cb_ck and cb_kz checkboxes, and presses OK. OK is enabled only
 * while the text is non-empty; onStart and the text watcher keep it in step through SettxtEnable.
 * Pressing OK runs GxAddTask. Its before-listener builds a Vshares from the current views and
 * passes it with dev to TaskGX.GxAdd, and its after-listener maps the returned code to closing the
 * dialog or showing an alert.
 */
package com.velnoren.UI.Menu;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskGX;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.HairaDialog;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.Vshares;

public class UI_sharesave extends BaseUI {
    public static final int layout = R.layout.sharesave;
    public CheckBox cb_ck, cb_kz;
    public TextView TV_title;
    public EditText et_mc;
    public DEVICES dev;

    private UI_btn_okcancel mBtn_okcancel = new UI_btn_okcancel(this);

    /**
     * dev is kept so the before-listener can pass it to GxAdd when OK is pressed.
     */
    public UI_sharesave(BaseUI baseUI, DEVICES dev) {
        super(baseUI, layout);
        this.dev = dev;

    }

    @Override
    protected void onDefault() {
        new HairaDialog(this);
    }

    @Override
    public void onStart() {
        // Sets the OK button for any text already present when the dialog starts, since the text
        // watcher only fires on later edits.
        SettxtEnable(et_mc.getText());
    }

    /**
     * Builds the dialog for dev under baseUI, shows it and returns it so the caller can chain
     * calls on it.
     */
    public static UI_sharesave show(BaseUI baseUI, DEVICES dev) {
        UI_sharesave ui = new UI_sharesave(baseUI, dev);
        ui.show();
        return ui;
    }

    @Override
    public void onCreate(View v) {

        et_mc = (EditText) v.findViewById(R.id.et_mc);
        cb_ck = (CheckBox) v.findViewById(R.id.cb_ck);
        cb_kz = (CheckBox) v.findViewById(R.id.cb_kz);
        TV_title = (TextView) v.findViewById(R.id.tv_title);

    }

    @Override
    protected void onCreateListener() {
        mBtn_okcancel.setOnOKClickListener(new IMenu.OnOKClickListener() {

            @Override
            public void onOKClick(BaseUI ui) {

                // Runs the share task; the request is built in the before-listener set in
                // onInitTask, so it reads the views as they are when OK is pressed.
                GxAddTask.Execute();

            }
        });
        // Each click puts the other box in the opposite state, so after any click on either box
        // exactly one of the two is checked; before the first click, the state comes from the
        // layout.
        cb_ck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (cb_ck.isChecked()) {
                    cb_kz.setChecked(false);
                } else {
                    cb_kz.setChecked(true);
                }
            }
        });

        cb_kz.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (cb_kz.isChecked()) {
                    cb_ck.setChecked(false);
                } else {
                    cb_ck.setChecked(true);
                }
            }
        });
        et_mc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the clear done by the touch listener, so an
                // empty field always disables OK.
                SettxtEnable(editable);

            }
        });
        // Tapping the right compound drawable clears the text
        et_mc.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText et = (EditText) v;
                // Index 2 of getCompoundDrawables is the right-hand drawable; without one, the
                // touch is left entirely to the EditText.
                Drawable drawable = et.getCompoundDrawables()[2];
                if (drawable != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Rect rect = drawable.getBounds();
                        final int leftEdge = et.getRight() - rect.width();
                        // event.getX() is relative to the view, so adding getLeft() puts it in the
                        // parent coordinates that getRight() uses; with left 100, right 500 and a
                        // 40-pixel-wide drawable, leftEdge is 460, and a touch at x 370 gives 470,
                        // which clears the text.
                        if ((int) event.getX() + et.getLeft() > leftEdge) {
                            et.setText("");
                            // Turning the up event into a cancel before returning false lets the
                            // EditText finish its own handling without treating this touch as a
                            // normal tap.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                    }
                    return false;
                }
                return false;
            }
        });

    }
    @Override
    protected void onInitTask() {
        GxAddTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {

            @Override
            public void onAfterTask(TaskParam taskParam) {

                // Codes 0 to 3 are handled; any other result leaves the dialog open with no
                // message.
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    switch (taskParam.result.toString()) {
                        case "1": {
                            // On success the dialog closes first, then the parent UI is refreshed.
                            close();
                            getParentUI().Refresh();

                            break;
                        }
                        case "3": {
                            UIHelp.alert(taskParam.context, "不可共享给自己");
                            break;
                        }
                        case "0": {
                            UIHelp.alert(taskParam.context, "共享失败");
                            break;
                        }
                        case "2": {
                            UIHelp.alert(taskParam.context, "账号不存在");
                            break;
                        }


                    }
                }

            }
        });

        GxAddTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {

            @Override
            public TaskParam onBefore(Object... params) {
                Vshares share = new Vshares();
                share.ZH = et_mc.getText().toString();
                // cb_ck is checked last, so it wins if both boxes are checked; if neither is
                // checked, SBG_TYPE is not assigned here.
                if (cb_kz.isChecked()) {
                    share.SBG_TYPE = "1";
                }
                if (cb_ck.isChecked()) {
                    share.SBG_TYPE = "0";
                }
                return TaskGX.GxAdd(dev, share);
            }

        });
    }

    public void SettxtEnable(Editable editable) {
        if (editable.length() > 0)
            mBtn_okcancel.setOKEnable(true);
        else
            mBtn_okcancel.setOKEnable(false);
    }

    public MyTask GxAddTask = new MyTask(this);
}

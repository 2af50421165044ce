/*
 * Shows a door lock device. onStart sets the title and runs getStateTask, whose result paints the
 * background and icon as open or closed and stores the state in mDEVICES.SBZ_STATE. Tapping the
 * background runs setStateTask only when that stored state is "1". The title bar's more button
 * opens a menu for setting the password, viewing history or managing lock users; the password
 * screen's returned value goes, together with the device, into setPwdTask. Each of the three tasks
 * gets its work and its result handler in onInitTask.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Menu.UI_Menu;
import com.velnoren.UI.Menu.UI_set_mspwd;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.Utils.UIHelp;

/**
 * Implements Devices_row.IDevice by returning the device given at construction.
 */
public class UI_sb_ms extends BaseUI implements Devices_row.IDevice {
    public static final int layout = R.layout.sb_ms;
    public UI_dialog_top top;
    public DEVICES mDEVICES;

    public UI_sb_ms(BaseUI parentUI, DEVICES devices) {
        super(parentUI, layout);
        mDEVICES = devices;
        top = new UI_dialog_top(this, UI_dialog_top.OperModel.more);
        Dialog_full login_dialog = new Dialog_full(this);
    }

    @Override
    public DEVICES getDEVICES() {
        return mDEVICES;
    }

    public static UI_sb_ms show(BaseUI parent, DEVICES devices) {
        UI_sb_ms ret = new UI_sb_ms(parent, devices);
        ret.show();
        return ret;
    }

    /**
     * Reads the lock state; it is the only task here built as a MyForTask, with
     * RunContext.ksGetTimer.
     */
    public MyForTask getStateTask = new MyForTask(this, RunContext.ksGetTimer);

    /**
     * Operates the lock through TaskSb.setDoorState; Execute passes no arguments because the work
     * reads mDEVICES directly.
     */
    public MyTask setStateTask = new MyTask(this);

    /**
     * Sets the door password; Execute must receive the device first and the new password second,
     * matching the casts in onBefore.
     */
    public MyTask setPwdTask = new MyTask(this);

    /**
     * Refreshes the display by running getStateTask against mDEVICES.
     */
    public void setState(DEVICES devices) {
        getStateTask.Execute();
    }

    @Override
    public void onCreateListener() {
        top.setOnMoreClickListener(new UI_dialog_top.OnMoreClickListener() {
            @Override
            public void onMoreClick(BaseUI ui) {
                // The menu labels are also the switch keys below, so renaming an item means
                // changing both places.
                UI_Menu menu = UI_Menu.show(getThis(), UI_Menu.OperModel.Cancel, new String[]{"设置密码", "查看历史记录", "门锁用户"});
                menu.setOnItemClickListener(new IBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRow baserow) {
                        switch (baserow.getData().toString()) {
                            case "设置密码": {
                                // The password screen opens on the parent of the row's parent UI,
                                // and its first returned value is taken as the new password.
                                UI_set_mspwd setmspwd = UI_set_mspwd.show(baserow.getParentUI().getParentUI());
                                setmspwd.setOnReturnListeners(new IMyUI.OnReturnListener() {
                                    @Override
                                    public void onReturn(MyUI ui, Object... params) {
                                        // params[0] is converted with toString, so any returned
                                        // type works, but a return with no values would throw
                                        // ArrayIndexOutOfBoundsException.
                                        setPwdTask.Execute(mDEVICES, params[0].toString());
                                    }
                                });
                                break;
                            }
                            case "查看历史记录": {
                                // getParentUI here resolves to the enclosing UI_sb_ms, so the
                                // history and lock-user screens open under this screen's own
                                // parent.
                                UI_sb_ls.show(getParentUI(), mDEVICES);
                                break;
                            }
                            case "门锁用户": {
                                UI_Lock_User.show(getParentUI(), mDEVICES);
                                break;
                            }
                        }
                    }
                });
            }
        });
        RL_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getStateTask writes "1" here when its result is "1"; any other value, such as
                // "0", only shows the alert.
                if (mDEVICES.SBZ_STATE.equals("1")) {
                    setStateTask.Execute();
                } else {
                    UIHelp.alert(getContext(), "门锁未可控");
                }
            }
        });
    }

    @Override
    protected void onInitTask() {
        //设置密码
        setPwdTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // The casts follow the Execute order used by the password menu: the device at
                // index 0 and the password at index 1.
                return TaskSb.setDoorPwd((DEVICES) params[0], params[1].toString());
            }
        });
        setPwdTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    UIHelp.alert(getContext(), "设置密码成功");
                } else {
                    UIHelp.alert(getContext(), "设置密码失败");
                }
            }
        });

        //操作门锁
        setStateTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.setDoorState(mDEVICES);
            }
        });
        setStateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // Only success is reported; a failed unlock shows no message from this handler.
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    UIHelp.alert(getContext(), "已开锁");
                }
            }
        });
        getStateTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.getDoorState(mDEVICES);
            }
        });
        getStateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    // A result of "1" selects the blue background and the menkai icon and stores
                    // "1". Any other result, such as "0", selects the dark background and the
                    // menguan icon and stores "0".
                    if (taskParam.result.toString().equals("1")) {
                        RL_bj.setBackgroundColor(Color.parseColor("#0C62B8"));
                        IV_ks.setImageResource(R.drawable.menkai);
                        mDEVICES.SBZ_STATE = "1";
                    } else {
                        RL_bj.setBackgroundColor(Color.parseColor("#23282C"));
                        IV_ks.setImageResource(R.drawable.menguan);
                        mDEVICES.SBZ_STATE = "0";
                    }
                }
            }
        });
    }

    @Override
    protected void onDefault() {
    }


    @Override
    public void onStart() {
        top.setTitle(mDEVICES.SBZ_NAME);
        setState(mDEVICES);
    }

    /**
     * Bound in onCreate; the background layout also serves as the lock button and shows the state
     * colour.
     */
    public ImageView IV_ks;
    public RelativeLayout RL_bj;

    @Override
    public void onCreate(View view) {
        IV_ks = (ImageView) view.findViewById(R.id.IV_ks);
        RL_bj = (RelativeLayout) view.findViewById(R.id.bj);
    }
}

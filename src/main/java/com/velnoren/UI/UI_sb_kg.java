/*
 * Shows one device's switch screen. onStart sets the title, paints the stored SBZ_STATE through
 * setState and starts getKgTask, a repeating task that reads the switch info through
 * TaskSb.GetKG_XX and refreshes both the state and the pending-timer line in TV_sm. Tapping the
 * button or the image flips mDEVICES.SBZ_STATE between "1" and "0", repaints at once and sends the
 * new state with setStateTask; a false answer undoes the flip and shows a toast. The timer and
 * countdown buttons open child screens that receive the same mDEVICES object, and getKgTask runs
 * again when they close.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.Base.TimerParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.VModels.VKGXX;

/**
 * Implements Devices_row.IDevice only through getDEVICES, which returns the same mDEVICES that
 * this screen changes in place.
 */
public class UI_sb_kg extends BaseUI implements Devices_row.IDevice {
    public static final int layout = R.layout.sb_kg;
    public UI_dialog_top top = new UI_dialog_top(this);
    public Button BT_kg;
    public Button BT_ds;
    public Button BT_djs;
    public ImageView IV_kg;
    public RelativeLayout RL_bj;
    public TextView TV_main;
    public TextView TV_sm;
    /**
     * Repeating poll built with the TimerParam given here; its onBefore takes the device from the
     * first argument passed to Execute.
     */
    public MyForTask getKgTask = new MyForTask(this, new TimerParam(15000));
    /**
     * One-shot request whose onBefore sends the device passed to Execute; its after-handler
     * reverts mDEVICES when the result is false.
     */
    public MyTask setStateTask = new MyTask(this);
    /**
     * setState treats SBZ_STATE "1" as on and any other value as off; the tap handlers and the
     * poll result write this field in place.
     */
    public DEVICES mDEVICES;

    @Override
    public DEVICES getDEVICES() {
        return mDEVICES;
    }

    /**
     * The device must not be null, because onStart, setState and the tap handlers all dereference
     * it without a check.
     */
    public UI_sb_kg(BaseUI parent, DEVICES devices) {
        super(parent, UI_sb_kg.layout);
        this.mDEVICES = devices;
        Dialog_full df = new Dialog_full(this);
    }

    /**
     * Returns the shown screen so that callers can attach a close listener, as this class does
     * with its own child screens.
     */
    public static UI_sb_kg show(BaseUI parent, DEVICES devices) {
        UI_sb_kg ui = new UI_sb_kg(parent, devices);
        ui.show();
        return ui;
    }

    /**
     * Only an exact "1" gets the blue background, the open-switch image and the on text; any other
     * value, including "", gets the dark off look. A null SBZ_STATE throws here, because equals is
     * called on it.
     */
    public void setState(DEVICES Devices) {
        if (Devices.SBZ_STATE.equals("1")) {
            RL_bj.setBackgroundColor(Color.parseColor("#0C62B8"));
            IV_kg.setImageResource(R.drawable.kg_kq);
            TV_main.setText("开关已开启");
        } else {
            RL_bj.setBackgroundColor(Color.parseColor("#23282C"));
            IV_kg.setImageResource(R.drawable.kg_gb);
            TV_main.setText("开关已关闭");
        }
    }

    @Override
    public void onCreate(View root) {
        BT_kg = root.findViewById(R.id.btndkg);
        BT_ds = root.findViewById(R.id.Btnds);
        BT_djs = root.findViewById(R.id.btndjs);
        IV_kg = root.findViewById(R.id.kg);
        RL_bj = root.findViewById(R.id.bj);
        TV_main = root.findViewById(R.id.txt_v);
        TV_sm = root.findViewById(R.id.txt_sm);
    }

    @Override
    protected void onDefault() {

    }

    /**
     * Neither child-screen button refreshes this screen itself; each relies on the close callback
     * to rerun getKgTask, so that TV_sm shows any timer the child set or cleared.
     */
    @Override
    public void onCreateListener() {
        BT_djs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_sb_kg_djs ui = UI_sb_kg_djs.Show(UI_sb_kg.this, mDEVICES);
                ui.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI sender) {
                        getKgTask.Execute();
                    }
                });
            }
        });
        BT_ds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_sb_kg_ds ui = UI_sb_kg_ds.show(UI_sb_kg.this, mDEVICES);
                ui.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI sender) {
                        getKgTask.Execute();
                    }
                });
            }
        });
        // Optimistic toggle: the local state flips and the screen repaints before the server
        // replies, and setStateTask's after-handler undoes the flip on failure. The image listener
        // below repeats the same steps, so either control works.
        BT_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDEVICES.SBZ_STATE.equals("1")) {
                    mDEVICES.SBZ_STATE = "0";
                } else {
                    mDEVICES.SBZ_STATE = "1";
                }
                // Passes mDEVICES, whose state has just been flipped, as the device the request is
                // built from.
                setStateTask.Execute(mDEVICES);
                setState(mDEVICES);
            }
        });
        IV_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDEVICES.SBZ_STATE.equals("1")) {
                    mDEVICES.SBZ_STATE = "0";
                } else {
                    mDEVICES.SBZ_STATE = "1";
                }
                setStateTask.Execute(mDEVICES);
                setState(mDEVICES);
            }
        });
    }

    @Override
    protected void onInitTask() {
        getKgTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam tp) {
                // Only a result that passes isTaskOK updates the screen; on any other outcome the
                // last painted state stays.
                if (TaskHelper.isTaskOK(tp, true)) {
                    VKGXX result = (VKGXX) tp.result;
                    mDEVICES.SBZ_STATE = result.SBZ_STATE;
                    setState(mDEVICES);
                    // TXTHOUR and TXTMIN must be integer strings, or parseInt throws
                    // NumberFormatException. When both are -1, no timer is pending and the line is
                    // hidden.
                    int hour = Integer.parseInt(result.TXTHOUR);
                    int min = Integer.parseInt(result.TXTMIN);
                    if (hour == -1 && min == -1) {
                        TV_sm.setVisibility(View.GONE);
                    } else {
                        // Zero parts are left out: hour 1, min 20 gives "1小时20分钟" and hour 2, min
                        // 0 gives "2小时". Hour 0, min 0 leaves nothing, so "1分钟" is used instead.
                        // "后" and SBO_NAME are appended in every case.
                        String txt = "";
                        if (hour > 0) {
                            txt = hour + "小时";
                        }
                        if (min > 0) {
                            txt += min + "分钟";
                        }
                        if (min == 0 & hour == 0) {
                            txt = "1分钟";
                        }
                        txt += "后" + result.SBO_NAME;
                        TV_sm.setText(txt);
                        TV_sm.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        getKgTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.GetKG_XX((DEVICES) objects[0]);
            }
        });

        setStateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam tp) {
                if (TaskHelper.isTaskOK(tp, true)) {
                    if (!(Boolean) tp.result) {
                        // the result is a Boolean, so revert the device that was sent
                        DEVICES d = mDEVICES;
                        String msg = "";
                        // After the flip, "0" means the failed request tried to switch off, so the
                        // message names closing and the state goes back to "1". Any other value
                        // means it tried to switch on, and the state goes back to "0".
                        if (d.SBZ_STATE.equals("0")) {
                            msg = "关闭";
                            d.SBZ_STATE = "1";
                        } else {
                            msg = "开启";
                            d.SBZ_STATE = "0";
                        }
                        Toast.makeText(getContext(), msg + "失败!", Toast.LENGTH_SHORT).show();
                        setState(d);
                    }
                }

            }
        });
        setStateTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.SetState((DEVICES) objects[0]);
            }
        });
    }

    /**
     * Paints the stored state before the first poll answers, then starts polling with mDEVICES as
     * the objects[0] that onBefore reads.
     */
    @Override
    public void onStart() {
        top.setTitle(mDEVICES.SBZ_NAME);
        setState(mDEVICES);
        getKgTask.Execute(mDEVICES);
    }


}

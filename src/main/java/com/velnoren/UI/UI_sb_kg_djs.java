/*
 * Countdown screen for one device: pick a preset or custom duration, start it with setDsTask, then
 * switch it between stopped and running or cancel it. onStart aims state at the opposite of the
 * device's SBZ_STATE and runs getKgTask1 once. That read decides whether a countdown already
 * exists: it shows either the single start button or the stop/cancel pair, and in the second case
 * it starts the repeating getKgTask. hour, min and state are shared by the picker, both reads and
 * setDsTask's request, and settimerTxt renders them. mVKGXX, filled by the reads, is what
 * setKgQYTask, delKgTask and setDsTask send, so a read must have succeeded before any of them
 * runs.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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
import com.velnoren.UI.Adapter.Base.BaseRecyclerAdapter;
import com.velnoren.UI.Adapter.Str_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_btn_ok;
import com.velnoren.UI.Menu.UI_btn_okcancel;
import com.velnoren.UI.Menu.UI_settime_dialog;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VKGXX;

public class UI_sb_kg_djs extends BaseUI {
    public static final int layout = R.layout.sb_kg_djs;
    public ImageView IV_kg;
    public TextView TV_txt;
    public LRecyclerView LV_lb;
    public RelativeLayout RL_bj;

    public UI_dialog_top top = new UI_dialog_top(this, "设置倒计时");
    public UI_btn_ok mUI_btn_ok = new UI_btn_ok(this);
    public UI_btn_okcancel mUI_btn_okcancel = new UI_btn_okcancel(this);
    /**
     * Selected duration; settimerTxt disables the start button while both this and hour are 0.
     */
    private int min = 0;
    private int hour = 0;
    /**
     * Target switch state, "1" or "0", for when the countdown ends. onStart sets it opposite to
     * the device, and a read with a non-empty SBO_NAME overrides it.
     */
    private String state;
    /**
     * True while a countdown is known to be running; the list click handler refuses new picks
     * while it is set.
     */
    private Boolean isStart = false;
    /**
     * Last switch info read from the server; it stays null until getKgTask1 or getKgTask succeeds.
     */
    private VKGXX mVKGXX;
    private Str_ArrayAdapter mDataAdapter = new Str_ArrayAdapter(this);
    public MyTask setDsTask = new MyTask(this);
    /**
     * Repeating poll that runs only while a countdown is active; it is cancelled when a read or a
     * delete shows that none remains.
     */
    public MyForTask getKgTask = new MyForTask(this, new TimerParam(60000));
    /**
     * One-shot read done by onStart. Unlike getKgTask, it also fills an empty KGP_CODE and chooses
     * which buttons are shown.
     */
    public MyTask getKgTask1 = new MyTask(this);
    public MyTask delKgTask = new MyTask(this);
    public MyTask setKgQYTask = new MyTask(this);
    DEVICES mDEVICES;

    /**
     * The single button starts a countdown, the pair's OK stops it and the pair's cancel deletes
     * it. state is set from the device here but onStart overwrites it.
     */
    public UI_sb_kg_djs(BaseUI parent, DEVICES devices) {
        super(parent, UI_sb_kg_djs.layout);
        this.mDEVICES = devices;
        this.state = mDEVICES.SBZ_STATE;
        mUI_btn_ok.Bt_ok.setText("启动");
        mUI_btn_okcancel.Bt_ok.setText("停止");
        mUI_btn_okcancel.setOKEnable(true);
        mUI_btn_okcancel.Bt_cancel.setText("取消");
        Dialog_full df = new Dialog_full(this);
    }

    public static UI_sb_kg_djs Show(BaseUI parent, DEVICES devices) {
        UI_sb_kg_djs ui = new UI_sb_kg_djs(parent, devices);
        ui.show();
        return ui;
    }

    @Override
    public void onCreate(View root) {
        IV_kg = root.findViewById(R.id.kg);
        TV_txt = root.findViewById(R.id.tv_txt);
        LV_lb = root.findViewById(R.id.list);
        RL_bj = root.findViewById(R.id.RL_Bj);
    }

    @Override
    protected void onDefault() {
        // The cast in onCreateListener requires mDataAdapter.mLRecyclerViewAdapter to be an
        // LRecyclerViewAdapter.
        mDataAdapter.setLRecyclerView(LV_lb, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
    }

    @Override
    public void onCreateListener() {
        mUI_btn_okcancel.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI sender) {
                // The button label decides the request: "停止" sends SBZ_STATE "0", and any other
                // label sends "1". A successful request labels the button for the state it set:
                // "启用" when stopped, "停止" when running.
                if (mUI_btn_okcancel.Bt_ok.getText().toString().equals("停止")) {
                    mVKGXX.SBZ_STATE = "0";
                } else {
                    mVKGXX.SBZ_STATE = "1";
                }
                setKgQYTask.Execute();
            }
        });
        mUI_btn_okcancel.setOnCancelClickListener(new IMenu.OnCancelClickListener() {
            @Override
            public void onCancelClick(BaseUI sender) {
                // Deletes the countdown identified by mVKGXX; on success the after-handler stops
                // polling and refreshes the screen.
                delKgTask.Execute();
            }
        });
        mUI_btn_ok.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI sender) {
                // Starts a countdown with the current hour, min and state.
                setDsTask.Execute();
            }
        });
        ((LRecyclerViewAdapter) mDataAdapter.mLRecyclerViewAdapter).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the list set in onStart. Positions 0, 1 and 2 set 1, 3 and 5
                // minutes and only update the text. Position 3 opens the time dialog, whose return
                // starts the countdown at once without a second tap. Any other position does
                // nothing.
                if (isStart) {
                    UIHelp.alert(getContext(), "请先取消当前倒计时");
                } else {
                    switch (position) {
                        case 0://1分钟
                            hour = 0;
                            min = 1;
                            settimerTxt();
                            break;
                        case 1://3分钟
                            hour = 0;
                            min = 3;
                            settimerTxt();
                            break;
                        case 2://5分钟
                            hour = 0;
                            min = 5;
                            settimerTxt();
                            break;
                        case 3://自定义
                            // The dialog's Hour and Mint fields are read when it returns.
                            final UI_settime_dialog ui = UI_settime_dialog.show(getThis());
                            ui.mUI_btn_ok.Bt_ok.setText("启动");
                            ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                                @Override
                                public void onReturn(MyUI sender, Object... params) {
                                    hour = ui.Hour;
                                    min = ui.Mint;
                                    setDsTask.Execute();
                                }
                            });
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onInitTask() {
        setKgQYTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    // On a false result the label stays as it was, while mVKGXX.SBZ_STATE keeps
                    // the value that was sent.
                    if ((boolean) param.result) {
                        mUI_btn_okcancel.Bt_ok.setText(mVKGXX.SBZ_STATE.equals("0") ? "启用" : "停止");
                    } else {
                        UIHelp.alert(getContext(), "停止失败");
                    }
                }
            }
        });
        setKgQYTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.SetKG_QY(mVKGXX);
            }
        });

        delKgTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    // Clearing isStart lets presets be picked again; the poll is cancelled before
                    // the screen refreshes.
                    if ((boolean) param.result) {
                        isStart = false;
                        getKgTask.Cancel();
                        getThis().Refresh();
                    } else {
                        UIHelp.alert(getContext(), "取消失败");
                    }
                }

            }
        });
        delKgTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.DelKG_ZL(mVKGXX);
            }
        });

        getKgTask1.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    VKGXX v = (VKGXX) param.result;
                    mVKGXX = v;
                    // An empty KGP_CODE is replaced by the device's SBZ_CODE, so later requests
                    // built from mVKGXX still carry a code.
                    if (TextUtils.isEmpty(mVKGXX.KGP_CODE)) {
                        mVKGXX.KGP_CODE = mDEVICES.SBZ_CODE;
                    }
                    hour = Integer.parseInt(v.TXTHOUR);
                    min = Integer.parseInt(v.TXTMIN);
                    // An SBO_NAME of "打开电源" sets state to "1"; any other non-empty name sets "0".
                    // An empty name keeps the state chosen in onStart.
                    if (!TextUtils.isEmpty(v.SBO_NAME)) {
                        if (v.SBO_NAME.equals("打开电源")) {
                            state = "1";
                        } else {
                            state = "0";
                        }
                    }

                    // -1/-1 means no countdown: the time is zeroed, which disables start, and only
                    // the start button shows. Otherwise a reported 0/0 is displayed as 1 minute so
                    // the running text never reads zero, and polling begins.
                    if (hour == -1 && min == -1) {
                        hour = 0;
                        min = 0;
                        settimerTxt();
                        mUI_btn_ok.setVisibility(View.VISIBLE);
                        mUI_btn_okcancel.setVisibility(View.GONE);
                        isStart = false;
                    } else {
                        if (hour == 0 && min == 0) {
                            min = 1;
                        }
                        settimerTxt();
                        mUI_btn_ok.setVisibility(View.GONE);
                        mUI_btn_okcancel.setVisibility(View.VISIBLE);
                        isStart = true;
                        getKgTask.Execute();
                    }
                }
            }
        });
        getKgTask1.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.GetKG_XX(mDEVICES);
            }
        });

        getKgTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    VKGXX v = (VKGXX) param.result;
                    mVKGXX = v;
                    hour = Integer.parseInt(v.TXTHOUR);
                    min = Integer.parseInt(v.TXTMIN);
                    if (!TextUtils.isEmpty(v.SBO_NAME)) {
                        if (v.SBO_NAME.equals("打开电源")) {
                            state = "1";
                        } else {
                            state = "0";
                        }
                    }
                    // When the poll reports -1/-1, no countdown is pending any more, so polling
                    // stops and the screen refreshes. Otherwise only the text changes, with the
                    // same 0/0-to-1-minute rule as getKgTask1.
                    if (hour == -1 && min == -1) {
                        hour = 0;
                        min = 0;
                        getKgTask.Cancel();
                        getThis().Refresh();
                    } else {
                        if (hour == 0 && min == 0) {
                            min = 1;
                        }
                        settimerTxt();
                    }

                }
            }
        });
        getKgTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.GetKG_XX(mDEVICES);
            }
        });
        setDsTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    // A non-empty string result is the new countdown's code, stored for the stop
                    // and cancel requests. An empty or null result counts as a failed start. On
                    // success the running layout shows and polling starts.
                    String r = (String) param.result;
                    if (!TextUtils.isEmpty(r)) {
                        mVKGXX.KGP_CODE = r;
                        isStart = true;
                        mUI_btn_okcancel.Bt_ok.setText("停止");
                        mUI_btn_ok.setVisibility(View.GONE);
                        mUI_btn_okcancel.setVisibility(View.VISIBLE);
                        getKgTask.Execute();
                    } else {
                        UIHelp.alert(param.context, "启动失败");
                    }
                }
            }
        });
        setDsTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // hour and min are sent as decimal strings. mVKGXX must already be set by a read,
                // because its KGP_CODE is used here.
                return TaskSb.SetKG_DJS(mVKGXX.KGP_CODE, state, hour + "", min + "");
            }
        });
    }

    @Override
    public void onStart() {
        // A device that is on ("1") gets state "0", so the countdown would switch it off, until
        // the read reports otherwise.
        this.isStart = false;
        if (mDEVICES.SBZ_STATE.equals("1")) {
            state = "0";
        } else {
            state = "1";
        }
        getKgTask1.Execute();
        // The order of these items fixes the positions that the click handler switches on.
        mDataAdapter.setDataList(new String[]{"1分钟", "3分钟", "5分钟", "自定义"}, "");

    }

    /**
     * Hours appear only when positive, while minutes are written whenever min is not negative,
     * even 0. For example, hour 2, min 0 gives "2小时0分钟后" and hour 0, min 5 gives "5分钟后". Then
     * state "1" adds "开启" with the blue background, and any other state adds "关闭" with the dark
     * one.
     */
    public void settimerTxt() {
        String txt = "";
        if (hour > 0) {
            txt = hour + "小时";
        }
        if (min >= 0) {
            txt += min + "分钟";
        }
        txt += "后";
        if (state.equals("1")) {
            txt += "开启";
            RL_bj.setBackgroundColor(Color.parseColor("#0C62B8"));
        } else {
            txt += "关闭";
            RL_bj.setBackgroundColor(Color.parseColor("#23282C"));
        }
        TV_txt.setText(txt);
        TV_txt.setVisibility(View.VISIBLE);
        // Start is disabled only when both parts are 0, so an empty duration cannot be sent from
        // the single button.
        if (hour == 0 && min == 0) {
            mUI_btn_ok.Bt_ok.setEnabled(false);
        } else {
            mUI_btn_ok.Bt_ok.setEnabled(true);
        }
    }
}

/*
 * Drives a music-player control panel for one device. Each button calls mTask.Execute with three
 * strings, and onBefore hands them to TaskSb.SetMusicState along with mDEVICES. When that call
 * reports true, getTask (a MyForTask built with TimerParam(500)) starts and reads the state back
 * through TaskSb.GetMusicState. Poll results are compared with the cached bfState and xhState, so
 * the play background, the four loop-mode icons and mDEVICES change only when a value differs.
 * Polling also starts in onStart, and a null poll result raises an alert and cancels it.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.Button;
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
import com.velnoren.Task.Base.TimerParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VMusic;

public class UI_sb_bjyy extends BaseUI implements Devices_row.IDevice {
    public static final int layout = R.layout.sb_bjyy;
    public DEVICES mDEVICES;
    /**
     * Title bar in the more mode; its more action opens UI_sb_kg_ds for the same device, and no
     * close listener is attached here.
     */
    public UI_dialog_top top = new UI_dialog_top(this, UI_dialog_top.OperModel.more);
    private Button bf;
    private ImageView tui, jing, jian, jia;
    RelativeLayout RL_bf;
    //循环
    private ImageView sx, qx, sj, dq;


    /**
     * Last play state and loop mode seen by polling. Both start empty, so the first non-empty
     * value returned counts as a change and draws the views. The loop-mode buttons also send
     * xhState as the current mode, so before the first poll reply they send an empty string.
     */
    private String bfState = "";
    private String xhState = "";

    MyTask mTask = new MyTask(this);
    MyForTask getTask = new MyForTask(this, new TimerParam(500));

    public DEVICES getDEVICES() {
        return mDEVICES;
    }

    public static UI_sb_bjyy show(BaseUI activity, DEVICES mDEVICES) {
        UI_sb_bjyy ui_sb_bjyy = new UI_sb_bjyy(activity, mDEVICES);
        ui_sb_bjyy.show();
        return ui_sb_bjyy;
    }

    public UI_sb_bjyy(BaseUI activity, DEVICES mDEVICES) {
        super(activity, layout);
        this.mDEVICES = mDEVICES;

        // The title is read from SBZ_NAME once, when the screen is built.
        top.setTitle(this.mDEVICES.SBZ_NAME);

        Dialog_full df = new Dialog_full(this);
    }

    @Override
    public void onCreateListener() {
        // This button, the next three and bf pass only a command code and fill both trailing slots
        // with "-1"; only the loop-mode buttons use those slots.
        tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退
                mTask.Execute("1", "-1", "-1");
            }
        });


        jing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //静
                mTask.Execute("2", "-1", "-1");
            }
        });

        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加
                mTask.Execute("4", "-1", "-1");
            }
        });


        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 减
                mTask.Execute("5", "-1", "-1");
            }
        });

        bf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放
                mTask.Execute("0", "-1", "-1");
            }
        });

        // The loop-mode buttons all send command "3" with the current mode from xhState and the
        // requested mode. The requested codes match the cases the polling callback highlights: sx
        // for "0", qx for "1", dq for "2" and sj for "3".
        sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //顺序
                mTask.Execute("3", xhState, "0");
            }
        });


        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全向
                mTask.Execute("3", xhState, "1");
            }
        });


        sj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //随机
                mTask.Execute("3", xhState, "3");
            }
        });

        dq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前
                mTask.Execute("3", xhState, "2");
            }
        });


        top.setOnMoreClickListener(new UI_dialog_top.OnMoreClickListener() {
            @Override
            public void onMoreClick(final BaseUI currentUI) {
                UI_sb_kg_ds.show(getThis(), mDEVICES);
            }
        });

    }

    @Override
    protected void onInitTask() {
        mTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // The result is cast to Boolean only after TaskHelper.isTaskOK accepts the task.
                // True restarts getTask so the new state is read back; false shows an alert and
                // starts no poll.
                if (TaskHelper.isTaskOK(param, true)) {
                    if ((Boolean) param.result) {
                        getTask.Execute();
                    } else {
                        UIHelp.alert(param.context, "执行指令失败");
                    }
                }
            }
        });
        mTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(final Object... params) {
                // Arguments arrive in the order given to Execute: command code, current mode,
                // requested mode.
                return TaskSb.SetMusicState(mDEVICES, params[0].toString(), params[1].toString(), params[2].toString());
            }
        });
        getTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(final TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    final VMusic vm = (VMusic) param.result;
                    if (vm != null) {
                        if (vm.SBZ_STATE != null) {
                            // Only a changed play state touches the views. The model and cache are
                            // updated, then "0" picks the bj_bfbg_bf background and any other
                            // value picks bj_bfbg_zt.
                            if (bfState.equals(vm.SBZ_STATE) == false) {
                                mDEVICES.SBZ_STATE = vm.SBZ_STATE;
                                bfState = vm.SBZ_STATE;
                                if (vm.SBZ_STATE.equals("0")) {
                                    //播放
                                    RL_bf.setBackground(getContext().getResources().getDrawable(R.drawable.bj_bfbg_bf));
                                } else {
                                    //暂停
                                    RL_bf.setBackground(getContext().getResources().getDrawable(R.drawable.bj_bfbg_zt));
                                }
                            }
                        }

                        if (vm.REMARK != null) {
                            if (xhState.equals(vm.REMARK)==false) {
                                xhState = vm.REMARK;
                                //模式
                                mDEVICES.REMARK = vm.REMARK;
                                // All four icons are first reset to their plain drawables, which
                                // clears the previous highlight, and then one is highlighted. For
                                // REMARK "3" only sj shows bj_sxh1. An unrecognised value falls to
                                // default and highlights sx, as "0" does.
                                qx.setImageResource(R.drawable.bj_xxh);
                                sx.setImageResource(R.drawable.bj_sx);
                                sj.setImageResource(R.drawable.bj_sxh);
                                dq.setImageResource(R.drawable.bj_yxh);
                                switch (vm.REMARK) {
                                    case "0":
                                        //顺序循环
                                        sx.setImageResource(R.drawable.bj_sx1);
                                        break;
                                    case "1":
                                        //全向
                                        qx.setImageResource(R.drawable.bj_xxh1);
                                        break;
                                    case "2":
                                        //当前
                                        dq.setImageResource(R.drawable.bj_yxh1);
                                        break;
                                    case "3":
                                        //随机
                                        sj.setImageResource(R.drawable.bj_sxh1);
                                        break;
                                    default:
                                        sx.setImageResource(R.drawable.bj_sx1);
                                        break;

                                }


                            }
                        }

                    } else {
                        // A null VMusic counts as a failed read: the user is alerted and polling
                        // is cancelled until onStart or a successful command starts it again.
                        UIHelp.alert(param.context, "获取信息失败");
                        getTask.Cancel();
                    }
                }
            }
        });
        getTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(final Object... params) {
                return TaskSb.GetMusicState(mDEVICES);
            }
        });

    }

    @Override
    protected void onDefault() {

    }


    @Override
    public void onStart() {
        // Polling starts with the screen, so the icons reflect the device before any button is
        // pressed.
        getTask.Execute();

    }

    @Override
    public void onCreate(View view) {
        // Binds every control that the listeners and the polling callback dereference; RL_bf
        // carries the play-state background.
        RL_bf = (RelativeLayout) view.findViewById(R.id.imgL);

        tui = (ImageView) view.findViewById(R.id.tui);
        jing = (ImageView) view.findViewById(R.id.jing);
        jian = (ImageView) view.findViewById(R.id.jian);
        jia = (ImageView) view.findViewById(R.id.jia);

        sx = (ImageView) view.findViewById(R.id.sx);
        qx = (ImageView) view.findViewById(R.id.qx);
        sj = (ImageView) view.findViewById(R.id.sj);
        dq = (ImageView) view.findViewById(R.id.dq);

        bf = (Button) view.findViewById(R.id.bf);
    }
}

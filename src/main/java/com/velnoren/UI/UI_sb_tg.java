/*
 * Shows a full-screen control panel for one device, with an on/off icon and a level slider. The
 * on/off state lives in mDEVICES.SBZ_STATE, where "1" is on and any other value is off, and
 * setState turns that state into a light or dark colour scheme and icon. Opening the panel themes
 * it from the cached state and runs getKgTask, whose result updates the state and the TV_sm
 * schedule line. Tapping the icon flips the state locally and runs setStateTask, which flips it
 * back if the device reports failure. Slider changes send a level through tgTask.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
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

public class UI_sb_tg extends BaseUI implements Devices_row.IDevice{

    public static final int layout= R.layout.activity_tg;


    /**
     * Wires the three tasks: each onBefore listener builds the TaskSb request from the arguments
     * given to Execute, and each onAfter listener handles that request's result.
     */
    @Override
    protected void onInitTask() {
            getKgTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                @Override
                public void onAfterTask(TaskParam taskParam) {
                    // Only a successful result with a VKGXX payload is used, and the fetched
                    // SBZ_STATE overwrites the local one, including any state set by a click still
                    // in flight.
                    if (TaskHelper.isTaskOK(taskParam,true)){
                        VKGXX vkgxx=(VKGXX)taskParam.result;
                        mDEVICES.SBZ_STATE=vkgxx.SBZ_STATE;
                        setState(mDEVICES);
                        // TXTHOUR and TXTMIN must parse as integers, or parseInt throws
                        // NumberFormatException; when both are -1 there is no schedule and TV_sm
                        // is hidden.
                        int hour=Integer.parseInt(vkgxx.TXTHOUR);
                        int min=Integer.parseInt(vkgxx.TXTMIN);
                        if (hour==-1&&min==-1) {
                            TV_sm.setVisibility(View.GONE);
                        } else {
                            // Builds hours "小时", minutes "分钟", then "后" and SBO_NAME, leaving out
                            // zero parts: hour 2 and min 5 gives "2小时5分钟后" plus the name, hour 0
                            // and min 30 gives "30分钟后", and hour 0 with min 0 is shown as 1 minute
                            // instead of an empty time.
                            String msg="";
                            if (hour>0)msg+=hour+"小时";
                            if (min>0)msg+=min+"分钟";
                            if (hour==0&min==0) msg="1分钟";
                            msg+="后"+vkgxx.SBO_NAME;
                            TV_sm.setText(msg);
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


            tgTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                @Override
                public void onAfterTask(TaskParam taskParam) {
                    // A success needs no UI update, because the slider label was already set when
                    // the value changed.
                    if (TaskHelper.isTaskOK(taskParam,true)){}
                }
            });
            tgTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
                @Override
                public TaskParam onBefore(Object... objects) {
                    // objects[1] is the hex level string built in onProgressChanged.
                    return TaskSb.SetTg((DEVICES)objects[0],objects[1].toString());
                }
            });

            setStateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                @Override
                public void onAfterTask(TaskParam taskParam) {
                    if (TaskHelper.isTaskOK(taskParam,true)){
                        // A false result means the device did not take the change made in onClick,
                        // so the state is put back; the message names the failed action, "关闭"
                        // (turn off) when the click had set "0" and "开启" (turn on) otherwise.
                        if (!((boolean)taskParam.result)) {
                            // the request failed: revert the device state toggled on click
                            DEVICES ds=mDEVICES;
                            String menu="";
                            if (ds.SBZ_STATE.equals("0")) {
                                menu="关闭";
                                ds.SBZ_STATE="1";
                            } else {
                                menu="开启";
                                ds.SBZ_STATE="0";
                            }
                            Toast.makeText(getContext(), menu+"失败!", Toast.LENGTH_SHORT).show();
                            setState(ds);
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

    public UI_dialog_top top= new UI_dialog_top(this, UI_dialog_top.OperModel.more);
    /**
     * Fetches the device's switch state and schedule text; built with a TimerParam of 15*1000, and
     * run from onStart and again after the more dialog closes.
     */
    public MyForTask getKgTask= new MyForTask(this,new TimerParam(15*1000));
    public MyTask setStateTask =new MyTask(this);
    public MyTask tgTask =new MyTask(this);
    /**
     * Shared by every task and listener here; its SBZ_STATE is changed in place by the click
     * handler, the fetch result and the failure revert.
     */
    public DEVICES mDEVICES;
    public ImageView IV_KG;
    public SeekBar SB_LD;
    public TextView TV_sm,TV_per,tv_perfh,tv_ld,tv_bg;
    public ConstraintLayout CL_tg,CL_ld;

    @Override
    protected void onDefault() {
    }

    /**
     * Stores the device before Dialog_full wraps this UI; the static show method builds and
     * displays it in one call.
     */
    public UI_sb_tg(BaseUI parentUI, DEVICES mDEVICES) {
        super(parentUI, layout);
        this.mDEVICES = mDEVICES;
        new Dialog_full(this);
    }

    @Override
    public void onCreate(View view) {
        // These views must be bound before setState or any listener runs, because both use them
        // without null checks.
        IV_KG=(ImageView)view.findViewById(R.id.iv_kg);
        SB_LD=(SeekBar) view.findViewById(R.id.seekBar);
        TV_sm=(TextView)view.findViewById(R.id.txt_sm);
        CL_tg=(ConstraintLayout)view.findViewById(R.id.CL_tg);
        CL_ld=(ConstraintLayout)view.findViewById(R.id.CL_LD);
        TV_per=(TextView)view.findViewById(R.id.tv_per);
        tv_perfh=(TextView)view.findViewById(R.id.tv_perfh);
        tv_ld=(TextView)view.findViewById(R.id.tv_ld);
        tv_bg=(TextView)view.findViewById(R.id.tv_bg);
    }

    @Override
    public DEVICES getDEVICES() {
        return mDEVICES;
    }

    public static UI_sb_tg show(BaseUI parentUI,DEVICES mDEVICES){
        UI_sb_tg ui_sb_tg=new UI_sb_tg(parentUI,mDEVICES);
        ui_sb_tg.show();
        return ui_sb_tg;
    }

    /**
     * SBZ_STATE must be non-null; "1" selects the on scheme and every other value, including "0",
     * selects the off scheme.
     */
    public void setState(DEVICES devices){
        if (devices.SBZ_STATE.equals("1")){
            applyOnTheme();
        }else{
            applyOffTheme();
        }
    }

    /**
     * Light backgrounds with dark main text for the on state, and the on drawable on the switch
     * icon.
     */
    private void applyOnTheme() {
        CL_tg.setBackgroundColor(Color.parseColor("#f8f8f8"));
        CL_ld.setBackgroundColor(Color.parseColor("#eeeeee"));
        TV_per.setTextColor(Color.parseColor("#505050"));
        TV_sm.setTextColor(Color.parseColor("#505050"));
        tv_ld.setTextColor(Color.parseColor("#cccccc"));
        tv_perfh.setTextColor(Color.parseColor("#cccccc"));
        tv_bg.setTextColor(Color.parseColor("#cccccc"));
        IV_KG.setImageResource(R.drawable.on);
    }

    /**
     * Dark backgrounds with uniformly dim text for the off state, and the off drawable.
     */
    private void applyOffTheme() {
        CL_tg.setBackgroundColor(Color.parseColor("#484848"));
        CL_ld.setBackgroundColor(Color.parseColor("#363636"));
        TV_per.setTextColor(Color.parseColor("#6f6f6f"));
        TV_sm.setTextColor(Color.parseColor("#6f6f6f"));
        tv_ld.setTextColor(Color.parseColor("#6f6f6f"));
        tv_perfh.setTextColor(Color.parseColor("#6f6f6f"));
        tv_bg.setTextColor(Color.parseColor("#6f6f6f"));
        IV_KG.setImageResource(R.drawable.off);
    }

    @Override
    public void onCreateListener() {
        SB_LD.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The label shows the raw progress, but the value sent is raised to at least 15,
                // scaled by 2.5, truncated and sent as lower-case hex: progress 100 sends "fa"
                // (250), progress 40 sends "64" (100), and progress 10 is raised to 15 and sends
                // "25" (37). A request is queued on every change callback, whether or not the user
                // moved the thumb.
                TV_per.setText(i+"");
                int per=i<15?15:i;
                tgTask.Execute(mDEVICES,Integer.toHexString((int)(2.5*per)));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        IV_KG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Optimistic toggle: the state and theme change before the request returns, and
                // setStateTask's after-task listener reverts both on failure.
                if (mDEVICES.SBZ_STATE.equals("1")){
                    mDEVICES.SBZ_STATE="0";
                }else{
                    mDEVICES.SBZ_STATE="1";
                }
                setStateTask.Execute(mDEVICES);
                setState(mDEVICES);
            }
        });

        top.setOnMoreClickListener(new UI_dialog_top.OnMoreClickListener() {
            @Override
            public void onMoreClick(BaseUI baseUI) {
                // After the UI_sb_kg_ds dialog closes, the state and the schedule line are fetched
                // again.
                UI_sb_kg_ds.show(UI_sb_tg.this,mDEVICES).setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI baseUI) {
                        getKgTask.Execute(mDEVICES);
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        // The panel is themed from the cached state first, so it has colours before the fetch
        // result arrives.
        top.setTitle(mDEVICES.SBZ_NAME);
        setState(mDEVICES);
        getKgTask.Execute(mDEVICES);
    }
}

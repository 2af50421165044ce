/*
 * Shows and controls one device's state, held in a KTXX, covering power, run mode, fan speed, set
 * temperature and room temperature. onStart runs getKtXX, and its result is passed to setktxx,
 * which stores it in mKTXX and redraws the views. Each button edits mKTXX in place, redraws
 * through setktxx and then sends a command string through setKtXX. A failed send only raises an
 * alert, so the local edit stays on screen until a later fetch replaces mKTXX. Listeners and
 * setktxx use the views that onCreate binds, and onDefault shows placeholders until the first
 * fetch arrives.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.KTXX;
import com.velnoren.R;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.Utils.UIHelp;

/**
 * Implements Devices_row.IDevice by returning the device passed to the constructor from
 * getDEVICES.
 */
public class UI_sb_kt extends BaseUI implements Devices_row.IDevice{
    public static final int layout = R.layout.sb_kt;
    public DEVICES mDEVICES;
    /**
     * The top bar is built in "more" mode; its more-click opens UI_sb_kg_ds for the same device.
     */
    public UI_dialog_top top=new UI_dialog_top(this, UI_dialog_top.OperModel.more);

    public KTXX getKTXX() {
        return mKTXX;
    }

    private LinearLayout LL_bj;
    private ImageView IV_kg,IV_fl,IV_ms,IV_jwd,IV_pwd;
    private TextView TV_sdwd,TV_dqwd,TV_ms,TV_fl;
    private KTXX mKTXX;

    /**
     * Fetches the device state through TaskSb.GetktXX and is built with RunContext.ktGetTimer;
     * results go to setktxx.
     */
    MyForTask getKtXX=new MyForTask(this, RunContext.ktGetTimer);
    MyTask setKtXX=new MyTask(this);
    /**
     * These are the command strings sent to the server: index 0 turns power on, 1 turns it off and
     * 8 sets the temperature; the fan and mode buttons send the SDFS or YXMS value itself, which
     * matches entries 2 to 7.
     */
    String[] modeLabels = {"开机","关机","自动","低档","中档","高档","制冷","制热","设定温度"};
    public UI_sb_kt(BaseUI lastPage, DEVICES fsb) {
        super(lastPage, UI_sb_kt.layout);
        mDEVICES=fsb;
        new Dialog_full(this);
    }

    public static UI_sb_kt show(BaseUI mContext,DEVICES da){
        UI_sb_kt ui=new UI_sb_kt(mContext,da);
        ui.show();
        return  ui;
    }
    @Override
    public void onCreateListener() {
        top.setOnMoreClickListener(new UI_dialog_top.OnMoreClickListener() {
            @Override
            public void onMoreClick(BaseUI ui) {
                UI_sb_kg_ds.show(getThis(),mDEVICES);
            }
        });
        IV_ms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //制冷时传入 制热否则传制冷
                if(mKTXX==null|| TextUtils.isEmpty(mKTXX.YXMS))return;
                // Only the exact heating value switches to cooling; cooling or any other non-empty
                // value switches to heating.
                if(mKTXX.YXMS.equals("制热"))
                {
                    mKTXX.YXMS="制冷";
                }else {
                    mKTXX.YXMS="制热";
                }
                // The screen updates before the server answers, so setktxx runs first and the new
                // value is then sent with an empty third parameter.
                setktxx(mKTXX);
                //给服务器发送命令
                setKtXX.Execute(mDEVICES,mKTXX.YXMS,"");
            }
        });
        IV_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mKTXX==null|| TextUtils.isEmpty(mKTXX.SDFS))return;

                // Cycles auto → low → medium → high → auto; an unrecognised value matches no case,
                // stays unchanged and is still redrawn and sent.
                switch (mKTXX.SDFS) {
                    case "自动":
                        mKTXX.SDFS = "低档";
                        break;
                    case "低档":
                        mKTXX.SDFS = "中档";
                        break;
                    case "中档":
                        mKTXX.SDFS = "高档";
                        break;
                    case "高档":
                        mKTXX.SDFS = "自动";
                        break;
                }
                setktxx(mKTXX);
                //给服务器发送命令
                setKtXX.Execute(mDEVICES,mKTXX.SDFS,"");
            }
        });
        IV_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mKTXX==null|| TextUtils.isEmpty(mKTXX.SBZ_STATE))return;
                String mode=modeLabels[0];
                // "1" means on: a click on "1" stores "0" and sends the off label, and any other
                // state stores "1" and sends the on label.
                if(mKTXX.SBZ_STATE.equals("1"))
                {
                    mKTXX.SBZ_STATE="0";
                    mode=modeLabels[1];
                }else {
                    mKTXX.SBZ_STATE="1";
                    mode=modeLabels[0];
                }
                setktxx(mKTXX);
                //给服务器发送命令
                setKtXX.Execute(mDEVICES,mode,"");
            }
        });
        IV_jwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mKTXX==null|| TextUtils.isEmpty(mKTXX.SDWD))return;
                // Lowers by one with a floor of 5, for example "5" gives 4, which is raised back
                // to 5, so the value is resent unchanged.
                int v2=Integer.parseInt(mKTXX.SDWD)-1;
                if(v2<5)v2=5;
                mKTXX.SDWD=""+v2;
                setktxx(mKTXX);
                //给服务器发送命令
                setKtXX.Execute(mDEVICES,modeLabels[8],v2);
            }
        });
        IV_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mKTXX==null|| TextUtils.isEmpty(mKTXX.SDWD))return;
                // Raises by one with a ceiling of 40, for example "40" gives 41, which is clamped
                // back to 40.
                int v2=Integer.parseInt(mKTXX.SDWD)+1;
                if(v2>40)v2=40;
                mKTXX.SDWD=""+v2;
                setktxx(mKTXX);
                setKtXX.Execute(mDEVICES,modeLabels[8],v2);
            }
        });
    }

    /**
     * Serves both the local button edits and the fetch result; it relies on YXMS and SBZ_STATE
     * being non-null because it calls equals on both.
     */
    void setktxx(KTXX j){
        mKTXX=j;
        setMs(j.YXMS);
        setkg(j.SBZ_STATE.equals("1"));
        TV_sdwd.setText(j.SDWD+"℃");
        TV_dqwd.setText(j.SNWD+"℃");
        TV_fl.setText(j.SDFS);
    }
    @Override
    protected void onInitTask() {
        setKtXX.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                // The alert shows only when the task itself succeeded but returned false; p.result
                // must be a Boolean here.
                if (TaskHelper.isTaskOK(p,true) && !((Boolean)p.result)) {
                    UIHelp.alert(p.context, "设置失败");
                }
            }
        });
        setKtXX.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // The parameters are device, command string and value, in that order, and the
                // value is an empty string for commands that are not temperature changes.
                return TaskSb.setKtxx((DEVICES)params[0],params[1].toString(),params[2].toString());
            }
        });
        getKtXX.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                // A null result leaves the current display and mKTXX as they are.
                if (TaskHelper.isTaskOK(p,true) && p.result!=null) {
                    setktxx((KTXX)p.result);
                }
            }
        });
        getKtXX.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.GetktXX((DEVICES) params[0]);
            }
        });
    }

    @Override
    public void onStart(){
        // The title comes from the device name, and the fetch is started with the device as its
        // only parameter.
        top.setTitle(mDEVICES.SBZ_NAME);
        getKtXX.Execute(mDEVICES);
    }
    @Override
    public void onCreate(View UI) {
        LL_bj=UI.findViewById(R.id.bj);
        IV_kg=UI.findViewById(R.id.IV_kg);
        IV_fl=UI.findViewById(R.id.IV_fl);
        IV_ms=UI.findViewById(R.id.IV_ms);
        IV_jwd=UI.findViewById(R.id.IV_jwd);
        IV_pwd=UI.findViewById(R.id.IV_pwd);
        TV_sdwd=UI.findViewById(R.id.TV_sdwd);
        TV_dqwd=UI.findViewById(R.id.TV_dqwd);
        TV_ms=UI.findViewById(R.id.TV_ms);
        TV_fl=UI.findViewById(R.id.TV_fl);

    }
    /**
     * Only the background colour of LL_bj reflects power: one colour for on, another for off.
     */
    void setkg(Boolean kg){
        if(kg){
            //开
            LL_bj.setBackgroundColor(Color.parseColor("#0C62B8"));
        }else {
            //关
            LL_bj.setBackgroundColor(Color.parseColor("#24292F"));
        }
    }

    /**
     * Any mode other than heating is shown as cooling, with its matching icon.
     */
    void setMs(String ms){
        if(ms.equals("制热")){
            TV_ms.setText("制热");
            IV_ms.setImageResource(R.drawable.csskt_gn5);
        }else {
            TV_ms.setText("制冷");
            IV_ms.setImageResource(R.drawable.csskt_gn1);
        }
    }

    @Override
    protected void onDefault() {
        // These placeholders show while nothing has been fetched, drawn as off and heating.
        setkg(false);
        setMs("制热");
        TV_sdwd.setText("获取中...");
        TV_dqwd.setText("获取中...");
        TV_fl.setText("获取中...");
    }

    @Override
    public DEVICES getDEVICES() {
        return mDEVICES;
    }
}

/*
 * A full-screen dialog for one device with three image buttons, each of which writes a state code
 * ("1", "0" or "2") into the shared DEVICES object and runs the setState task. That task hands the
 * same object to TaskSb.SetState. When the task is accepted, the after-listener turns the code
 * back into a label with getState and alerts either a progress text or a failure text. The
 * device's name becomes the title in onStart, and getDEVICES exposes the device for
 * Devices_row.IDevice.
 */
package com.velnoren.UI;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.Utils.UIHelp;

public class UI_sb_cl extends BaseUI implements Devices_row.IDevice {
    public static final int layout = R.layout.sb_cl;
    private ImageView IV_kq, IV_zt, IV_gb;
    public UI_dialog_top top = new UI_dialog_top(this);

    public UI_sb_cl(BaseUI pUI,DEVICES mDEVICES) {
        super(pUI,layout);
        // The device is stored by reference, so the SBZ_STATE writes made by the buttons change
        // the caller's object as well.
        this.mDEVICES=mDEVICES;
        new Dialog_full(this);
    }
    public static UI_sb_cl show(BaseUI pUI,DEVICES mDEVICES){
        UI_sb_cl dialog = new UI_sb_cl(pUI,mDEVICES);
        dialog.show();
        return dialog;
    }
    @Override
    public void onCreateListener() {
        IV_kq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is written before Execute because the task receives this object as
                // params[0], and the after-listener later reads the same field to build its
                // message.
                mDEVICES.SBZ_STATE = "1";
                setState.Execute(mDEVICES);
            }
        });
        IV_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDEVICES.SBZ_STATE = "0";
                setState.Execute(mDEVICES);
            }
        });
        IV_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDEVICES.SBZ_STATE = "2";
                setState.Execute(mDEVICES);
            }
        });

    }
    /**
     * Only "0" and "1" have their own labels; "2" and any other code fall to the pause label, and
     * a null code throws NullPointerException from the string switch.
     */
    private String getState(String state)
    {
        switch (state)
        {
            case "0":
                return "关闭";
            case "1":
                return "开启";
            default:
                return "暂停";
        }

    }
    MyTask setState = new MyTask(this);
    @Override
    protected void onInitTask()
    {
        setState.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // param.result is cast to boolean, so a passing task must return a Boolean.
                // Example: code "1" gives "开启" plus "中", code "2" gives "已暂停", and a false result
                // for code "0" gives "关闭失败".
                if (TaskHelper.isTaskOK(param,true)) {
                    if((boolean)param.result)
                    {
                        String state=getState(mDEVICES.SBZ_STATE);
                        if (state.equals("暂停"))
                            state="已暂停";
                        else
                            state+="中";
                        UIHelp.alert(param.context,state);
                    }
                    else
                        UIHelp.alert(param.context, getState(mDEVICES.SBZ_STATE)+"失败");
                }
            }
        });
        // Execute's arguments arrive here, so params[0] is the mDEVICES passed by whichever button
        // was clicked.
        setState.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.SetState((DEVICES) params[0]);
            }
        });
    }
    @Override
    public void onStart() {
        top.setTitle(mDEVICES.SBZ_NAME);
    }

    @Override
    public void onCreate(View view) {
        IV_kq=(ImageView)view.findViewById(R.id.IV_kq);
        IV_zt=(ImageView)view.findViewById(R.id.IV_zt);
        IV_gb=(ImageView)view.findViewById(R.id.IV_gb);
    }


    @Override
    protected void onDefault() {

    }

    public DEVICES mDEVICES;
    @Override
    public DEVICES getDEVICES() {
        return mDEVICES;
    }
}

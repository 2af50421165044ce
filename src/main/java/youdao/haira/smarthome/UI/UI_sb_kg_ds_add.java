/*
 * Sets a timer for a device to fire at a wall-clock time. The user picks an hour and minute on a
 * 24-hour TimePicker and chooses the target state. Saving turns the gap from now to that time into
 * seconds and sends a DJS with the device code, state and that count through TaskSb.SetDS. The
 * state starts as the opposite of SBZ_STATE, flipped in onStart, and the row click toggles it. A
 * true result alerts success, closes the dialog and calls doReturn with no value. A false result
 * only alerts.
 */
package youdao.haira.smarthome.UI;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Date;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.DJS;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;
import youdao.haira.smarthome.Utils.TimerHelp;
import youdao.haira.smarthome.Utils.UIHelp;
import youdao.haira.smarthome.VModels.VDate;

public class UI_sb_kg_ds_add extends BaseUI {
    public static final int layout = R.layout.sb_kg_ds;

    public UI_dialog_top top = new UI_dialog_top(this, "设置定时", true);
    public RelativeLayout RL_rep;
    public TextView TV_rep, TV_timer;
    public TimePicker TP_timer;
    /**
     * The time-changed listener fills in its hour and min. Both the preview text and the save
     * handler read it.
     */
    private VDate vDate = new VDate();
    public MyTask setDsTask = new MyTask(this);
    DEVICES mDEVICES;
    private String state;

    public UI_sb_kg_ds_add(BaseUI parent, DEVICES devices) {
        super(parent, layout);
        mDEVICES = devices;
        // No Dialog_full is made here. show() adds it, so constructing this class directly skips
        // that wrapper.
        state = mDEVICES.SBZ_STATE;
    }

    @Override
    protected void onInitTask() {
        setDsTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    Boolean b = (Boolean) reParam.result;
                    if (b) {
                        UIHelp.alert(reParam.context, "设置成功");
                        // Closes the dialog, then calls doReturn() so the parent learns a timer
                        // was set.
                        close();
                        doReturn();
                    } else
                        UIHelp.alert(reParam.context, "设置失败");
                }
            }
        });
        setDsTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.SetDS((DJS) params[0]);
            }
        });

    }

    public static UI_sb_kg_ds_add show(BaseUI parent, DEVICES devices) {
        UI_sb_kg_ds_add ui = new UI_sb_kg_ds_add(parent, devices);
        new Dialog_full(ui);
        ui.show();
        return ui;
    }

    @Override
    public void onStart() {
        // The preview is filled only once the picker reports a change.
        TV_timer.setText("");
        TP_timer.setIs24HourView(true);
        // A device at "1" gets target "0", shown as 关闭. Any other SBZ_STATE gets "1", shown as 开启.
        // SBZ_STATE must be non-null.
        if (state.equals("1")) {
            state = "0";
            TV_rep.setText("关闭");
        } else {
            state = "1";
            TV_rep.setText("开启");
        }

    }

    @Override
    public void onCreateListener() {
        top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener() {
            @Override
            public void onSaveClick(BaseUI baseUI) {
                DJS djs = new DJS();
                djs.CODE = mDEVICES.SBZ_CODE;
                djs.State = state;
                // seconds from now until the chosen time
                VDate vd=TimerHelp.dateDiff(new Date(), TimerHelp.getFutureTime(vDate));
                long ms=0;
                if(vd.day>0)
                    ms+=vd.day*24*60*60;
                if(vd.hour>0)
                    ms+=vd.hour*60*60;
                if(vd.min>0)
                    ms+=vd.min*60;
                // Sent as a decimal string of seconds.
                djs.MS = "" + ms;

                setDsTask.Execute(djs);
            }
        });
        TP_timer.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Only these two fields of vDate change here. Both the preview and the seconds
                // sent on save are worked out from them.
                vDate.hour = hourOfDay;
                vDate.min = minute;
                settimerTxt();
            }
        });
        RL_rep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state.equals("1")) {
                    state = "0";
                    TV_rep.setText("关闭");
                } else {
                    state = "1";
                    TV_rep.setText("开启");
                }
            }
        });
    }

    public void settimerTxt() {
        // If TimerHelp.getAwayByCN returns an empty string, no suffix is added, the preview stays
        // empty and OK is disabled. Otherwise "后启动" is appended and OK is enabled.
        String dateStr = TimerHelp.getAwayByCN(vDate);
        if (!TextUtils.isEmpty(dateStr))
            dateStr += "后启动";
        TV_timer.setText(dateStr);
        TV_timer.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(TV_timer.getText().toString())) {
            top.SetOkEnable(false);
        } else {
            top.SetOkEnable(true);
        }
    }


    @Override
    public void onCreate(View view) {
        RL_rep = (RelativeLayout) view.findViewById(R.id.lblrept);
        TV_rep = (TextView) view.findViewById(R.id.txt_rept);
        TV_timer = (TextView) view.findViewById(R.id.timerTxt);
        TP_timer = (TimePicker) view.findViewById(R.id.timePicker);
    }

    @Override
    protected void onDefault() {
    }
}

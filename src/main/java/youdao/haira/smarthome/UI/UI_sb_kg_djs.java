/*
 * Sets a countdown for a device. The user picks 1 to 59 minutes on a NumberPicker and chooses the
 * target state. Saving builds a DJS with the device code, that state and the minutes converted to
 * seconds, and sends it through TaskSb.SetDS. On a true result the dialog alerts success and
 * closes. On false it alerts failure and stays open for another try.
 */
package youdao.haira.smarthome.UI;

import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import youdao.haira.smarthome.Utils.UIHelp;

public class UI_sb_kg_djs extends BaseUI {
    public static final int layout = R.layout.sb_kg_djs;

    public UI_dialog_top top = new UI_dialog_top(this, "设置定时", true);
    public RelativeLayout RL_rep;
    public TextView TV_rep,TV_timer;
    public NumberPicker NP_timer;
    /**
     * Mirrors the picker value. It starts at 1 to match the picker minimum, so saving without
     * scrolling sends 60 seconds.
     */
    private int min =1;
    public MyTask setDsTask = new MyTask(this);
    DEVICES mDEVICES;
    /**
     * Copied from SBZ_STATE, which must be non-null because equals is called on it. After onStart
     * it is always "0" or "1".
     */
    private String state;

    public UI_sb_kg_djs(BaseUI parent,DEVICES devices) {
        super(parent, layout);
        mDEVICES=devices;
        state=mDEVICES.SBZ_STATE;
        new Dialog_full(this);
    }

    @Override
    public void onInitTask() {
        setDsTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    // reParam.result must be a non-null Boolean when the task is OK, since it is
                    // unboxed in the if.
                    Boolean b= (Boolean) reParam.result;
                    if(b){
                        UIHelp.alert(reParam.context, "设置成功");
                        // Closes without calling doReturn, so the parent gets no result from this
                        // dialog.
                        getThis().close();
                    }else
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

    public static UI_sb_kg_djs Show(BaseUI parent,DEVICES devices) {
        UI_sb_kg_djs ui = new UI_sb_kg_djs(parent,devices);
        ui.show();
        return ui;
    }

    @Override
    public void onStart() {
        // The preview stays empty until the picker reports its first change.
        TV_timer.setText("");
        // minute range
        NP_timer.setMaxValue(59);
        NP_timer.setMinValue(1);
        // Flips the loaded state. A device at "1" gets target "0", shown as 关闭. Any other value
        // gets "1", shown as 开启.
        if(state .equals("1")) {
            state="0";
            TV_rep.setText("关闭");
        }else{
            state="1";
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
                // Converts minutes to seconds before sending. For example, min 5 gives "300".
                djs.MS=""+min*60;
                setDsTask.Execute(djs);

            }
        });
        NP_timer.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only picker changes update min. settimerTxt then rewrites the preview and sets
                // the OK button.
                min = newVal;
                settimerTxt();
            }
        });
        RL_rep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same flip as onStart, so each tap alternates between "0"/关闭 and "1"/开启.
                if(state .equals("1")) {
                    state="0";
                    TV_rep.setText("关闭");
                }else{
                    state="1";
                    TV_rep.setText("开启");
                }
            }
        });
    }



    public void settimerTxt() {
        String dateStr = "";
        dateStr += min + "分钟后启动";
        TV_timer.setText(dateStr);
        TV_timer.setVisibility(View.VISIBLE);
        // dateStr always contains the minute count, so this check enables OK after every picker
        // change.
        if(TextUtils.isEmpty(TV_timer.getText().toString())){
            top.SetOkEnable(false);
        }else {
            top.SetOkEnable(true);
        }
    }


    @Override
    public void onCreate(View view) {
        RL_rep = (RelativeLayout) view.findViewById(R.id.lblrept);
        TV_rep= (TextView) view.findViewById(R.id.txt_rept);
        TV_timer = (TextView) view.findViewById(R.id.timerTxt);
        NP_timer= (NumberPicker) view.findViewById(R.id.numberPicker);
    }

    @Override
    protected void onDefault() {
    }
}

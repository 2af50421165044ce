/*
 * Shows temperature and humidity readings for one device in a full-screen dialog. onStart runs
 * getWsd, and its TaskSb.lsn_get result is a list of NSBLS records. The after-task listener takes
 * the first temperature text and the first humidity text from records of DATE_TYPE "1", reformats
 * each to one decimal and writes them to TV_wd and TV_sd. The more button opens UI_sb_ls for the
 * same device.
 */
package com.velnoren.UI;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.NSBLS;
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

import java.util.List;

public class UI_sb_wsd extends BaseUI implements Devices_row.IDevice {

    public static final int layout = R.layout.sb_wsd;


    @Override
    protected void onInitTask() {
        getWsd.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    // A null list is handled like an empty one, so both readings end as "/".
                    List rs = (List) taskParam.result;
                    String wd = "";
                    String sd = "";
                    if (rs != null) {
                        for (Object o : rs) {
                            NSBLS ns = (NSBLS) o;
                            // Only DATE_TYPE "1" records count; in them, the first text containing
                            // "湿度" (humidity) or "温度" (temperature) fills that value with the
                            // label removed, and the loop stops once both are filled.
                            if (ns.DATE_TYPE.equals("1")) {
                                if (ns.TXT.indexOf("湿度") != -1 && TextUtils.isEmpty(sd)) {
                                    sd = ns.TXT.replace("湿度", "");
                                }
                                if (ns.TXT.indexOf("温度") != -1 && TextUtils.isEmpty(wd))
                                    wd = ns.TXT.replace("温度", "");
                                if (!(TextUtils.isEmpty(wd) || TextUtils.isEmpty(sd))) {
                                    break;
                                }
                            }
                        }
                    }

                    // The unit is stripped and the rest must parse as a double: "温度23.46℃" gives
                    // wd "23.46℃", which parses as 23.46 and is shown as "23.5℃"; a missing
                    // reading becomes "/".
                    sd = TextUtils.isEmpty(sd) ? "/" : String.format("%.1f", Double.parseDouble(sd.replace("%", ""))) + "%";
                    wd = TextUtils.isEmpty(wd) ? "/" : String.format("%.1f", Double.parseDouble(wd.replace("℃", ""))) + "℃";

                    TV_sd.setText(sd);
                    TV_wd.setText(wd);
                }
            }
        });
        getWsd.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.lsn_get((DEVICES) objects[0]);
            }
        });
    }

    public UI_dialog_top top = new UI_dialog_top(this, UI_dialog_top.OperModel.more);
    public MyTask getWsd = new MyTask(this);
    public DEVICES mDEVICES;
    public TextView TV_wd, TV_sd, TV_ts, TV_ts1;


    @Override
    protected void onDefault() {
    }

    public UI_sb_wsd(BaseUI parentUI, DEVICES mDEVICES) {
        super(parentUI, layout);
        this.mDEVICES = mDEVICES;
        // The title is set once here, at construction.
        top.setTitle(this.mDEVICES.SBZ_NAME);
        new Dialog_full(this);
    }

    @Override
    public void onCreate(View view) {
        TV_wd = (TextView) view.findViewById(R.id.txt_wd);
        TV_sd = (TextView) view.findViewById(R.id.txt_sd);
        TV_ts = (TextView) view.findViewById(R.id.txt_ts);
        TV_ts1 = (TextView) view.findViewById(R.id.txt_ts1);

    }

    @Override
    public DEVICES getDEVICES() {
        return mDEVICES;
    }

    public static UI_sb_wsd show(BaseUI parentUI, DEVICES mDEVICES) {
        UI_sb_wsd ui_sb_wsd = new UI_sb_wsd(parentUI, mDEVICES);
        ui_sb_wsd.show();
        return ui_sb_wsd;
    }

    @Override
    public void onCreateListener() {
        top.setOnMoreClickListener(new UI_dialog_top.OnMoreClickListener() {
            @Override
            public void onMoreClick(BaseUI baseUI) {
                // UI_sb_ls is opened with getParentUI() as its parent, not this dialog.
                UI_sb_ls.show(getParentUI(),mDEVICES);
            }
        });
    }


    @Override
    public void onStart() {
        // Readings are fetched once for each onStart call.
        getWsd.Execute(mDEVICES);
    }
}

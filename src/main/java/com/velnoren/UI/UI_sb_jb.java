/*
 * A full-screen dialog for one device that reuses the sb_ls layout and, in onStart, loads the
 * device's records with TaskSb.lsn_get. It displays the first record whose DATE_TYPE is "1". Text
 * containing "正常" gives a blue background and hides the hint panel, and any other text gives a red
 * background and shows it. The top bar's more button opens UI_sb_ls on the parent UI for the same
 * device.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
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

public class UI_sb_jb extends BaseUI implements Devices_row.IDevice {
    public static final int layout = R.layout.sb_ls;
    public UI_dialog_top top = new UI_dialog_top(this, UI_dialog_top.OperModel.more);
    public LinearLayout LL_bj,LL_bjts;
    public TextView TV_ts;
    public UI_sb_jb(BaseUI pUI, DEVICES mDEVICES) {
        super(pUI,layout);
        this.mDEVICES=mDEVICES;
        // The title is set from SBZ_NAME in the constructor, so mDEVICES must be non-null when the
        // dialog is built.
        top.setTitle(this.mDEVICES.SBZ_NAME);
        new Dialog_full(this);
    }
    public static UI_sb_jb show(BaseUI pUI, DEVICES mDEVICES){
        UI_sb_jb dialog = new UI_sb_jb(pUI,mDEVICES);
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreateListener() {
        top.setOnMoreClickListener(new UI_dialog_top.OnMoreClickListener() {
            @Override
            public void onMoreClick(BaseUI mUI) {
                UI_sb_ls.show(getParentUI(),mDEVICES);
            }
        });
    }

    public MyTask getWsd = new MyTask(this);

    @Override
    protected void onInitTask() {
        getWsd.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    // The cast is unchecked. A null list skips the loop and leaves the placeholder
                    // text from onStart, and so does a list with no DATE_TYPE "1" entry, in which
                    // case the colors and hint panel are left as they were.
                    List<NSBLS> list = (List<NSBLS>) param.result;
                    if (list != null)
                    for (NSBLS item : list) {
                        // DATE_TYPE and TXT are dereferenced directly, so a record with either
                        // field null throws here.
                        if (item.DATE_TYPE.equals("1"))
                        {
                            if (item.TXT.indexOf("正常")!=-1)
                            {
                                LL_bj.setBackgroundColor(Color.parseColor("#0c60ba"));
                                LL_bjts.setVisibility(View.GONE);
                            }
                            else {
                                LL_bj.setBackgroundColor(Color.parseColor("#f3705b"));
                                LL_bjts.setVisibility(View.VISIBLE);
                            }
                            // The device name is stripped from the text; with name "A1" and text
                            // "A1正常" the view shows "正常". The return stops at the first match, so
                            // later type "1" records are ignored.
                            TV_ts.setText(item.TXT.replace(mDEVICES.SBZ_NAME,""));
                            return;
                        }
                    }

                }
            }
        });
        getWsd.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.lsn_get((DEVICES) params[0]);
            }
        });
    }
    @Override
    public void onStart() {
        // The placeholder is set before the fetch so it stays visible if the task fails or finds
        // no matching record.
        TV_ts.setText("暂无记录");
        getWsd.Execute(mDEVICES);
    }

    public void onCreate(View view) {
        TV_ts = (TextView) view.findViewById(R.id.ts);
        LL_bj=(LinearLayout)view.findViewById(R.id.bj);
        LL_bjts=(LinearLayout)view.findViewById(R.id.bjts);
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

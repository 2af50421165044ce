/*
 * Full-screen form that sets an on time and an off time for a switch, either for a device or for
 * an existing order. Two VPlace objects hold the times to save: kqPlace has PLA_TYPE "1" and
 * gbPlace has "0". The constructor fills their id and pre-fills the one that matches the order's
 * ZL_TYPE. Clicking a time row makes it the current row, and wheel changes write the hour and
 * minute into it. settimerTxt then copies that row into the matching VPlace and shows a summary.
 * Save runs one task for each VPlace that has an hour, and once both flags are true the screen
 * closes and calls doReturn.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.Helper.VPlaceHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.BaseRecyclerAdapter;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.kg_dsStr_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Row.kg_dsStr_row;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VOrder;
import com.velnoren.VModels.VPlace;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class UI_sb_kg_ds_add extends BaseUI {

    public static final int layout = R.layout.sb_kg_ds;
    //region Module UI
    public UI_dialog_top top = new UI_dialog_top(this, "设置定时", true);

    public LRecyclerView LV_lb;
    WheelView hourWheelView;
    WheelView minuteWheelView;
    /**
     * The last wheel values, kept as two-digit strings. Both start at "00", so picking only hour 7
     * gives the row "07:00".
     */
    private String hour = "00";
    private String min = "00";
    private TextView TV_sm;
    /**
     * The time row being edited. It stays null until a row other than 重复 is clicked, and until
     * then the wheel listeners change nothing.
     */
    public kg_dsStr_row row;

    private kg_dsStr_ArrayAdapter mDataAdapter = new kg_dsStr_ArrayAdapter(this);
    //endregion
    //region 任务

    private MyTask setTask = new MyTask(this);
    /**
     * Each place has its own task, so each after-listener sets only its own flag, skq or sgb.
     */
    private MyTask setTask1 = new MyTask(this);

    //endregion
    //region constructor and  show
    DEVICES mDEVICES;
    VOrder mOrder;

    /**
     * The object is either a DEVICES or a VOrder. A device supplies SBZ_CODE as the id, and
     * otherwise the order's KGP_CODE is used. With an order, only the place whose PLA_TYPE matches
     * ZL_TYPE gets its day, hour and minute, so the other place has no hour and is skipped on
     * save.
     */
    public UI_sb_kg_ds_add(BaseUI baseUI, Object object) {
        super(baseUI, layout);
        if (object instanceof DEVICES) this.mDEVICES = (DEVICES) object;
        if (object instanceof VOrder) this.mOrder = (VOrder) object;
        kqPlace = new VPlace();
        gbPlace = new VPlace();
        if (mDEVICES != null) {
            kqPlace.PLI_ID = mDEVICES.SBZ_CODE;
            gbPlace.PLI_ID = mDEVICES.SBZ_CODE;
        } else {
            kqPlace.PLI_ID = mOrder.KGP_CODE;
            gbPlace.PLI_ID = mOrder.KGP_CODE;
        }
        kqPlace.PLA_TYPE = "1";
        if (mOrder != null && mOrder.ZL_TYPE.equals("1")) {
            kqPlace.DO_DAY = mOrder.DO_DAY_TEMP;
            kqPlace.DO_HOUR = mOrder.DO_HOUR;
            kqPlace.DO_MIN = mOrder.DO_MIN;
        }
        gbPlace.PLA_TYPE = "0";
        if (mOrder != null && mOrder.ZL_TYPE.equals("0")) {
            gbPlace.DO_DAY = mOrder.DO_DAY_TEMP;
            gbPlace.DO_HOUR = mOrder.DO_HOUR;
            gbPlace.DO_MIN = mOrder.DO_MIN;
        }
        // selStr is static on kg_dsStr_row, so it is cleared here before this dialog's rows are
        // built.
        kg_dsStr_row.selStr = "";
    }


    @Override
    protected void onInitTask() {

        setTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // A true result marks the on time as saved. The screen closes only once sgb is
                // also true, which can already be the case: if no off time was set, onSaveClick
                // set sgb to true, so this first success closes the screen.
                if (TaskHelper.isTaskOK(taskParam, true) == true) {
                    Boolean res = (Boolean) taskParam.result;
                    if (res) {
                        skq = true;
                        if (skq && sgb) {
                            getThis().close();
                            doReturn();
                        }
                    } else {
                        // A false result leaves skq false, so the screen stays open and Save can
                        // be pressed again.
                        UIHelp.alert(getContext(), "保存失败");
                    }
                }
            }
        });
        setTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... ps) {
                VPlace vPlace = (VPlace) ps[0];
                return TaskSb.kg_saveZL(vPlace);
            }
        });

        setTask1.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true) == true) {
                    Boolean res = (Boolean) taskParam.result;
                    if (res) {
                        sgb = true;
                        if (skq && sgb) {
                            getThis().close();
                            doReturn();
                        }
                    } else {
                        UIHelp.alert(getContext(), "保存失败");
                    }
                }
            }
        });
        setTask1.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... ps) {
                VPlace vPlace = (VPlace) ps[0];
                return TaskSb.kg_saveZL(vPlace);
            }
        });


    }

    public static UI_sb_kg_ds_add show(BaseUI baseUI, Object object) {
        UI_sb_kg_ds_add strUI = new UI_sb_kg_ds_add(baseUI, object);
        Dialog_full sd = new Dialog_full(strUI);
        strUI.show();
        return strUI;
    }

    @Override
    public void onStart() {
        // A device gets three rows. An order gets two: 重复 and then only the time kind that its
        // ZL_TYPE names. In both cases index 1 is the first time row.
        if (mDEVICES != null) {
            mDataAdapter.setDataList(new String[]{"重复", "开启时间", "关闭时间"}, "");
        } else {
            if (mOrder.ZL_TYPE.equals("1"))
                mDataAdapter.setDataList(new String[]{"重复", "开启时间"}, "");
            else mDataAdapter.setDataList(new String[]{"重复", "关闭时间"}, "");
        }
        mDataAdapter.setOnLoadFinished(new IBaseAdapter.OnLoadFinishedListener() {
            @Override
            public void LoadFinished(IBaseAdapter iBaseAdapter) {
                // For an order, once the rows exist, row 1 gets the order's hour, minute and day
                // with PLA_REPT "0". When that row is later clicked, settimerTxt copies these
                // values into the matching VPlace.
                if (mOrder != null) {
                    kg_dsStr_row row0 = (kg_dsStr_row) mDataAdapter.getRow(0);
                    row0.getRow_holder().TV_sm.setText(mOrder.KGP_TXT_1);
                    if (mOrder.ZL_TYPE.equals("1")) {
                        kg_dsStr_row row1 = (kg_dsStr_row) mDataAdapter.getRow(1);
                        row1.getRow_holder().TV_sm.setText(mOrder.KGP_TXT_2);
                        row1.mPlace.DO_HOUR = mOrder.DO_HOUR;
                        row1.mPlace.DO_MIN = mOrder.DO_MIN;
                        row1.TPlace.DO_DAY = mOrder.DO_DAY_TEMP;
                        row1.TPlace.PLA_REPT = "0";
                    } else {
                        kg_dsStr_row row1 = (kg_dsStr_row) mDataAdapter.getRow(1);
                        row1.getRow_holder().TV_sm.setText(mOrder.KGP_TXT_2);
                        row1.mPlace.DO_HOUR = mOrder.DO_HOUR;
                        row1.mPlace.DO_MIN = mOrder.DO_MIN;
                        row1.TPlace.DO_DAY = mOrder.DO_DAY_TEMP;
                        row1.TPlace.PLA_REPT = "0";
                    }

                }


            }
        });


    }

    private VPlace kqPlace;
    private VPlace gbPlace;

    /**
     * Completion flags for the two saves. onSaveClick resets both, so a failed attempt does not
     * carry over.
     */
    private Boolean skq = false;
    private Boolean sgb = false;

    @Override
    public void onCreateListener() {
        this.top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener() {
            @Override
            public void onSaveClick(BaseUI ui) {
                // A place with an empty DO_HOUR is not sent and counts as done. When neither place
                // has an hour, both flags are set to true here and the alert is shown instead of
                // closing.
                skq = false;
                sgb = false;
                if (!TextUtils.isEmpty(kqPlace.DO_HOUR)) {
                    setTask.Execute(kqPlace);
                } else {
                    skq = true;
                }
                if (!TextUtils.isEmpty(gbPlace.DO_HOUR)) {
                    setTask1.Execute(gbPlace);
                } else {
                    sgb = true;
                }
                if (skq && sgb) {
                    UIHelp.alert(getContext(), "还没设置时间");
                }
            }
        });

        this.hourWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {

            @Override
            public void onItemSelected(int i, Object o) {

                // o is the chosen item, for example "07". It is joined with the currently held
                // minute, so an hour change on a row set to "07:30" keeps the 30. The 重复 row never
                // receives a time.
                hour = o.toString();
                if (row != null) {
                    if (!row.mItem.equals("重复")) {
                        row.mPlace.DO_HOUR = hour;
                        row.mPlace.DO_MIN = min;
                        row.Setsj(hour + ":" + min);
                        settimerTxt();
                    }
                }
            }
        });

        this.minuteWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {

            @Override
            public void onItemSelected(int i, Object o) {

                // Same as the hour wheel, but for minutes. The hour held from the last hour pick
                // is kept, for example "07" plus "45" gives "07:45".
                min = o.toString();
                if (row != null) {
                    if (!row.mItem.equals("重复")) {
                        row.mPlace.DO_HOUR = hour;
                        row.mPlace.DO_MIN = min;
                        row.Setsj(hour + ":" + min);
                        settimerTxt();
                    }
                }

            }
        });

        // When a row reports back through the adapter, the summary is recomputed, which also
        // copies the row's TPlace day and repeat values into the matching VPlace.
        this.mDataAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow baseRow, Object... objects) {
                settimerTxt();

            }
        });
        this.mDataAdapter.setOnItemClickListener(new IBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRow baseRow) {
                kg_dsStr_row row = (kg_dsStr_row) baseRow;
                // Clicking 重复 does not change the current row, so the wheels keep editing the last
                // time row that was clicked.
                if (!row.mItem.equals("重复")) {
                    UI_sb_kg_ds_add.this.row = row;
                    settimerTxt();
                }


            }
        });
    }

    /**
     * Gets the summary from the current row. A 开启时间 row is copied into kqPlace, and any other row
     * into gbPlace, with "启动" in the helper text replaced by the matching type word. If row is
     * null, tPlace stays a fresh VPlace with no time and the text is cleared.
     */
    public void settimerTxt() {
        VPlace tPlace = new VPlace();
        String type = "关闭";
        if (row != null) {
            if (row.mItem.equals("开启时间")) {
                type = "开启";
                kqPlace.DO_HOUR = row.mPlace.DO_HOUR;
                kqPlace.DO_MIN = row.mPlace.DO_MIN;
                kqPlace.DO_DAY = row.TPlace.DO_DAY;
                kqPlace.PLA_REPT = row.TPlace.PLA_REPT;
                tPlace = kqPlace;
            } else {
                gbPlace.DO_HOUR = row.mPlace.DO_HOUR;
                gbPlace.DO_MIN = row.mPlace.DO_MIN;
                gbPlace.DO_DAY = row.TPlace.DO_DAY;
                gbPlace.PLA_REPT = row.TPlace.PLA_REPT;
                tPlace = gbPlace;
            }
        }
        // The text is cleared only when both hour and minute are empty. If only one is set, the
        // helper still builds a text.
        if (TextUtils.isEmpty(tPlace.DO_HOUR) && TextUtils.isEmpty(tPlace.DO_MIN))
            TV_sm.setText("");
        else
            TV_sm.setText(VPlaceHelper.getTimerText(tPlace).replace("启动", type));
    }

    @Override
    public void onCreate(View rootView) {
        this.LV_lb = (LRecyclerView) rootView.findViewById(R.id.list);
        this.hourWheelView = (WheelView) rootView.findViewById(R.id.hour_wheelview);
        this.minuteWheelView = (WheelView) rootView.findViewById(R.id.minute_wheelview);
        this.TV_sm = (TextView) rootView.findViewById(R.id.txtsm);
    }


    @Override
    protected void onDefault() {

        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = Color.parseColor("#26da9b");
        wheelViewStyle.textColor = Color.GRAY;
        wheelViewStyle.selectedTextSize = UIHelp.getFormatSize(23);
        wheelViewStyle.backgroundColor = Color.WHITE;
        wheelViewStyle.selectedTextZoom = 10;
        wheelViewStyle.textAlpha = 0.5f;
        wheelViewStyle.holoBorderColor = Color.GRAY;
        wheelViewStyle.textSize = UIHelp.getFormatSize(23);
        wheelViewStyle.setItemHeight(UIHelp.getFormatSize(45));
        hourWheelView.setStyle(wheelViewStyle);
        // The unit label shown beside the wheel, in the accent colour used for the selected text.
        hourWheelView.setExtraText("时", Color.parseColor("#26da9b"), UIHelp.getFormatSize(getContext(), 15, false), UIHelp.getFormatSize(getContext(), 30, false));
        hourWheelView.setWheelSize(5);
        // Looping lets the wheel scroll past 23 back to 00.
        hourWheelView.setLoop(true);
        hourWheelView.setSkin(WheelView.Skin.Holo);
        hourWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        hourWheelView.setWheelData(getHours());  // 数据集合


        minuteWheelView.setWheelSize(5);
        minuteWheelView.setLoop(true);
        minuteWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext())); // 文本数据源
        minuteWheelView.setSkin(WheelView.Skin.Holo);
        minuteWheelView.setWheelData(getmin());  // 数据集合
        minuteWheelView.setStyle(wheelViewStyle); //自定义样式
        minuteWheelView.setExtraText("分", Color.parseColor("#26da9b"), UIHelp.getFormatSize(getContext(), 15, false), UIHelp.getFormatSize(getContext(), 30, false));

        // Binds the row adapter to the list with pull-to-refresh turned off, since the rows are
        // fixed labels.
        mDataAdapter.setLRecyclerView(LV_lb, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);

    }

    /**
     * Builds "00" to "23". Zero-padding keeps the text at two digits, so hour and minute join into
     * "HH:MM", for example "09:05".
     */
    private List<String> getHours() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }
        return list;
    }

    /**
     * Builds "00" to "59" the same way, for example 5 becomes "05".
     */
    private List<String> getmin() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }
        return list;
    }
}

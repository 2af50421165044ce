/*
 * Full-screen dialog for setting a scheduled time and repeat rule on a place. On start it fills
 * the working object TPlace from MainPlace through VPlaceHelper.SetType1, supplies defaults for
 * any missing repeat, hour or minute, and syncs the time wheel and labels. The time wheel, the
 * repeat menu and the custom weekday picker each write into TPlace and then refresh the time text,
 * which also turns the save button on or off. Save marks TPlace with PLA_TYPE "1" and returns it.
 * onCreate must bind the views before onStart and the listeners use them.
 */
package com.velnoren.UI;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnoren.Helper.VPlaceHelper;
import com.velnoren.Helper.VWeekHelper;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.SelectXq_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.InCludeUI.UI_timewheel;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_Menu;
import com.velnoren.Utils.TimerHelp;
import com.velnoren.VModels.VPlace;
import com.velnoren.VModels.VWeek;

import java.util.Date;

public class UI_cj_tj_ds extends BaseUI {
    public UI_dialog_top top = new UI_dialog_top(this, "设置定时", false);
    public UI_timewheel mUI_timewheel = new UI_timewheel(this);
    public VPlace MainPlace;
    /**
     * The object that is edited and returned on save; MainPlace is only read as the source for
     * SetType1.
     */
    public VPlace TPlace;
    public TextView TV_rep;
    public TextView TV_timer;
    public RelativeLayout RL_rep;
    public UI_cj_tj_ds(BaseUI baseUI, VPlace place) {
        super(baseUI, layout);
        MainPlace = place;
        TPlace = new VPlace();
    }

    public static UI_cj_tj_ds show(BaseUI baseUI, VPlace place) {
        UI_cj_tj_ds ui_cj_tj_ds = new UI_cj_tj_ds(baseUI, place);
        ui_cj_tj_ds.show();
        return ui_cj_tj_ds;
    }

    @Override
    protected void onInitTask() {

    }

    @Override
    public void onDefault() {
        new Dialog_full(this);
    }

    public static final int layout = R.layout.cj_add_tj_ds;

    @Override
    public void onStart() {
        // The label is cleared first so that stale text does not show before settimer rewrites it.
        TV_timer.setText("");
        VPlaceHelper.SetType1(TPlace, MainPlace);
        // With no repeat rule set, both the repeat rule and the day default to "0".
        if (TPlace.PLA_REPT == null) {
            TPlace.PLA_REPT = "0";
            TPlace.DO_DAY = "0";
        }
        if (TPlace.DO_HOUR == null) {
            // A missing time defaults to the current hour and minute, as reported by
            // TimerHelp.dateGet.
            TPlace.DO_HOUR = "" + TimerHelp.dateGet("h", new Date());
        }
        if (TPlace.DO_MIN == null) {
            TPlace.DO_MIN = "" + TimerHelp.dateGet("m", new Date());
        }
        TV_rep.setText(VPlaceHelper.GetRep(TPlace));
        settimer();
    }

    @Override
    public void onCreateListener() {
        mUI_timewheel.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI myUI, Object... rParams) {
                // The wheel's values are stored as strings, the same form that settimer later
                // parses back.
                TPlace.DO_HOUR = "" + mUI_timewheel.Hour;
                TPlace.DO_MIN = "" + mUI_timewheel.Mint;
                settimerTxt();
            }
        });

        this.top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener() {
            @Override
            public void onSaveClick(BaseUI baseUI) {
                // PLA_TYPE is set only on save, so it does not depend on anything SetType1 copied
                // in.
                TPlace.PLA_TYPE = "1";
                doReturn(TPlace);
            }
        });
        RL_rep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_Menu uiMenu = UI_Menu.show(UI_cj_tj_ds.this, UI_Menu.OperModel.Cancel, VPlaceHelper.getRepItem());
                uiMenu.setOnItemClickListener(new IBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRow row) {

                        String value = row.getData().toString();
                        // The repeat rule is stored even for the custom entry; the weekday
                        // picker's OK then overwrites it through SetZDy.
                        VPlaceHelper.SetRep(TPlace, value);
                        if (value.equals("自定义")) {
                            // The repeat menu is closed before the weekday picker opens, so only
                            // one menu is shown at a time.
                            row.getParentUI().close();
                            ShowZDY();
                        } else {
                            TV_rep.setText(VPlaceHelper.GetRep(TPlace));
                            settimerTxt();
                        }
                    }
                });
                // Data is bound after the item listener is attached.
                uiMenu.bindData();
            }
        });
    }

    public void ShowZDY() {
        // Slot week-1 holds the chosen day, so week values run from 1 to 7; for example week 3 is
        // stored at index 2.
        VWeek[] days = new VWeek[7];
        UI_Menu uiMenu = new UI_Menu(this, UI_Menu.OperModel.OK_Cancel);
        // The menu stays open on each tap so that several days can be toggled before OK.
        uiMenu.setClickClose(false);
        SelectXq_ArrayAdapter selectXq_arrayAdapter = new SelectXq_ArrayAdapter(uiMenu);
        uiMenu.setDataAdapter(selectXq_arrayAdapter);
        uiMenu.show();
        selectXq_arrayAdapter.setDataList(VWeekHelper.getDays(), null);
        uiMenu.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI myUI, Object... rParams) {
                boolean isSelect = (boolean) rParams[0];
                VWeek day = (VWeek) rParams[1];
                if (isSelect) {
                    days[day.week - 1] = day;
                } else {
                    days[day.week - 1] = null;
                }
                // 是否顯示OK
                boolean flag = false;
                // OK is enabled only while at least one of the seven slots is set; clearing the
                // last day disables it again.
                for (VWeek v : days) {
                    if (v != null) {
                        flag = true;
                    }
                }
                uiMenu.setOKEnable(flag);
            }
        });
        uiMenu.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI baseUI) {
                VPlaceHelper.SetZDy(TPlace, days);
                TV_rep.setText(VPlaceHelper.GetRep(TPlace));
                settimerTxt();
            }

        });
    }


    public void settimer() {
        if (TPlace.DO_HOUR != null && TPlace.DO_MIN != null) {
            // Both fields must hold integer strings, because parseInt throws on anything else.
            mUI_timewheel.setCurrentHour(Integer.parseInt(TPlace.DO_HOUR));
            mUI_timewheel.setCurrentMinute(Integer.parseInt(TPlace.DO_MIN));
        }
        settimerTxt();
    }

    public void settimerTxt() {
        TV_timer.setText(VPlaceHelper.getTimerText(TPlace));
        // The save button is enabled only when the helper produced some time text for TPlace.
        if (TextUtils.isEmpty(TV_timer.getText().toString())) {
            top.SetOkEnable(false);
        } else {
            top.SetOkEnable(true);
        }

    }


    @Override
    public void onCreate(View view) {
        RL_rep = view.findViewById(R.id.lblrept);
        TV_rep = view.findViewById(R.id.txt_rept);
        TV_timer = view.findViewById(R.id.timerTxt);
    }
}

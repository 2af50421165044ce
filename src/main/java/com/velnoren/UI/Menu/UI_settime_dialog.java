/*
 * Shows a dialog page for picking a time of day on two looping wheels, hours 00–23 and minutes
 * 00–59, that share one display style. Each selection is parsed from its two-digit label into the
 * public Hour and Mint fields. Pressing OK closes the page and calls doReturn without arguments,
 * so the chosen time is held in those fields rather than passed along.
 */
package com.velnoren.UI.Menu;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Dialog.HairaDialog;
import com.velnoren.Utils.UIHelp;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class UI_settime_dialog extends BaseUI implements IPageUI {
    public static final int layout = R.layout.settime;
    public UI_settime_dialog(BaseUI tar) {
        super(tar, layout);
        HairaDialog d = new HairaDialog(this);
    }

    public static UI_settime_dialog show(BaseUI ui)
    {
        UI_settime_dialog ui1 = new UI_settime_dialog(ui);
        ui1.show();
        return ui1;
    }

    public UI_btn_ok mUI_btn_ok=new UI_btn_ok(this);

    WheelView hourWheelView;
    WheelView minuteWheelView;
    /**
     * Hour and Mint hold the last selected values and keep 0 until a selection callback sets them.
     */
    public int Hour=0;
    public int Mint =0;

     public EditText ET_mc;
     public TextView TV_title;


    @Override
    public void onStart() {
        // One style object is built here and applied to both wheels, so a change to it affects
        // hours and minutes alike.
        WheelView.WheelViewStyle style=new WheelView.WheelViewStyle();
        style.selectedTextColor= Color.parseColor("#26da9b");
        style.textColor=Color.GRAY;
        style.selectedTextSize= UIHelp.getFormatSize(23);
        style.backgroundColor= Color.WHITE;
        style.selectedTextZoom=10f;
        style.textAlpha=0.5f;
        style.holoBorderColor=Color.GRAY;
        style.textSize=UIHelp.getFormatSize(23);
        style.setItemHeight(UIHelp.getFormatSize(45));
        hourWheelView.setStyle(style);
        hourWheelView.setExtraText("时",Color.parseColor("#26da9b"),UIHelp.getFormatSize(getContext(),15,false),UIHelp.getFormatSize(getContext(),30,false));
        hourWheelView.setWheelSize(5);
        // Looping lets the wheel scroll from the last entry back to the first, for example from 23
        // to 00 for hours.
        hourWheelView.setLoop(true);
        hourWheelView.setSkin(WheelView.Skin.Holo);
        hourWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        hourWheelView.setWheelData(getHours());

        minuteWheelView.setWheelSize(5);
        minuteWheelView.setLoop(true);
        minuteWheelView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        minuteWheelView.setSkin(WheelView.Skin.Holo);
        minuteWheelView.setWheelData(getmin());
        minuteWheelView.setStyle(style);
        minuteWheelView.setExtraText("分",Color.parseColor("#26da9b"),UIHelp.getFormatSize(getContext(),15,false),UIHelp.getFormatSize(getContext(),30,false));

    }

    /**
     * Builds the hour labels with a leading zero below ten: 5 gives "05" and 12 gives "12", 24
     * entries in all.
     */
    private List<String> getHours() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * Builds the minute labels the same way, from "00" to "59", 60 entries in all.
     */
    private List<String> getmin() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    @Override
    public void onCreateListener() {

        hourWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Converts the selected label back to a number, so "07" becomes 7. The labels must
                // stay plain digits, or parseInt throws.
                Hour=Integer.parseInt(o.toString());
            }
        });
        minuteWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                Mint=Integer.parseInt(o.toString());
            }
        });

        mUI_btn_ok.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI ui) {

                getThis().close();
                // doReturn gets no value here; the time is read from Hour and Mint.
                doReturn();
            }
        });


    }

    @Override
    public void onCreate(View view) {
        hourWheelView=view.findViewById(R.id.hour_wheelview);
        minuteWheelView=view.findViewById(R.id.minute_wheelview);
    }

    @Override
    public void onDefault() {

    }

    @Override
    protected void onInitTask() {

    }
}

/*
 * Shows two looping wheels for picking an hour (00 to 23) and a minute (00 to 59), and keeps the
 * current choice in Hour and Mint. onCreate finds the wheels, onCreateListener attaches the
 * selection listeners, and onStart styles the wheels and loads their labels. Every wheel selection
 * updates the matching field and then calls doReturn, while setCurrentHour and setCurrentMinute
 * preset both the field and the wheel position.
 */
package com.velnoren.UI.InCludeUI;

import android.graphics.Color;
import android.view.View;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.InCludeUI;
import com.velnoren.Utils.UIHelp;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class UI_timewheel extends InCludeUI {
    public static final int layout= R.layout.timewheel;
    public UI_timewheel(BaseUI baseUI) {
        super(baseUI);
    }
    /**
     * Hour (0 to 23) and Mint (0 to 59) are updated both by the wheel listeners and by the
     * setters, so they always hold the last value chosen either way.
     */
    public int Hour=0;
    public int Mint=0;
    @Override
    public void onStart() {
        // One style object is shared by both wheels, so any change to it applies to the hour and
        // minute wheels alike.
        WheelView.WheelViewStyle style= new WheelView.WheelViewStyle();
        style.selectedTextColor= Color.parseColor("#26da9b");
        style.textColor= Color.GRAY;
        style.selectedTextSize= UIHelp.getFormatSize(23);
        style.backgroundColor= Color.WHITE;
        style.selectedTextZoom=10;
        style.textAlpha=0.5f;
        style.holoBorderColor=Color.GRAY;
        style.textSize=UIHelp.getFormatSize(23);
        style.setItemHeight(UIHelp.getFormatSize(45));
        hourWheelView.setStyle(style);
        hourWheelView.setExtraText("时",Color.parseColor("#26da9b"),
                UIHelp.getFormatSize(getContext(),15,false),
                UIHelp.getFormatSize(getContext(),30,false));
        // Five rows are visible at once, and looping lets 23 scroll on to 00.
        hourWheelView.setWheelSize(5);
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
        minuteWheelView.setExtraText("分",Color.parseColor("#26da9b"),
                UIHelp.getFormatSize(getContext(),15,false),
                UIHelp.getFormatSize(getContext(),30,false));
    }

    /**
     * Builds 24 zero-padded labels in order, so position i shows hour i: 7 becomes "07" and 15
     * stays "15". setCurrentHour relies on this position-equals-value order; getmin does the same
     * for 0 to 59.
     */
    private List<String> getHours() {
        List<String> data = new ArrayList<String>();

        for (int i = 0; i <= 23; i++) {
            if(i<10){
                data.add("0" + i);
            }else{
                data.add("" + i);
            }

        }
        return data;
    }
    private List<String> getmin() {
        List<String> data = new ArrayList<String>();

        for (int i = 0; i <= 59; i++) {
            if(i<10){
                data.add("0" + i);
            }else{
                data.add("" + i);
            }
        }
        return data;
    }

    WheelView hourWheelView;
    WheelView minuteWheelView;
    @Override
    public void onDefault() {

    }

    @Override
    public void onCreateListener() {
        hourWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                // Parses the label back into a number, so "07" gives 7, and then reports the
                // change through doReturn.
                Hour=Integer.parseInt(o.toString());
                doReturn();
            }
        });
        minuteWheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                Mint=Integer.parseInt(o.toString());
                doReturn();
            }
        });
    }

    @Override
    public void onCreate(View rootView) {
        hourWheelView = (WheelView) rootView.findViewById(R.id.hour_wheelview);
        minuteWheelView = (WheelView) rootView.findViewById(R.id.minute_wheelview);
    }

    /**
     * h serves as both the stored hour and the wheel position, which agree because getHours lists
     * hours in order from 0. The wheel must already have been found by onCreate.
     */
    public void setCurrentHour(int h){
        Hour=h;
        hourWheelView.setSelection(h);
    }
    public void setCurrentMinute(int m){
        Mint=m;
        minuteWheelView.setSelection(m);
    }
}

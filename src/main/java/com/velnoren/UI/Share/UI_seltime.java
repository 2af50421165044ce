/*
 * Full-screen dialog for picking a duration as minutes and seconds, each from 0 to 59, and handing
 * the total in seconds back to the parent through doReturn. onCreate finds both pickers, and
 * onStart sets their ranges and the initial OK state. onCreateListener keeps the top bar's OK
 * disabled while both pickers read zero, and on save returns the total and closes.
 */
package com.velnoren.UI.Share;

import android.view.View;
import android.widget.NumberPicker;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;

public class UI_seltime extends BaseUI
{
    public static final int layout = R.layout.seltime;
    /**
     * Built in the field initializer, so the top bar already exists when the constructor body
     * wraps this UI in Dialog_full.
     */
    public UI_dialog_top UI_top = new UI_dialog_top(this, "选择时间", false);

    public NumberPicker NP_min;//分钟

    public NumberPicker NP_sec;//秒钟

    public UI_seltime(BaseUI parentUI)
    {
        super(parentUI, layout);
        new Dialog_full(this);


    }

    @Override
    public void onStart()
    {
        NP_min.setMinValue(0);
        NP_min.setMaxValue(59);
        NP_sec.setMinValue(0);
        NP_sec.setMaxValue(59);
        SetEnable(NP_min.getValue(), NP_sec.getValue());
    }

    /**
     * 获取选中的总秒数
     */

    public int getMs()
    {
        // For example, 2 minutes and 5 seconds gives 2 * 60 + 5 = 125; the largest value is 59 *
        // 60 + 59 = 3599.
        return NP_min.getValue() * 60 + NP_sec.getValue();
    }

    @Override
    public void onCreate(View parentView)
    {
        NP_min = (NumberPicker) parentView.findViewById(R.id.fz);

        NP_sec = (NumberPicker) parentView.findViewById(R.id.ms);


    }

    @Override
    public void onCreateListener()
    {
        UI_top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener()
        {
            @Override
            public void onSaveClick(BaseUI ui)
            {
                // The result is handed back before the dialog closes.
                doReturn(getMs());
                close();
            }
        });
        NP_min.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
        {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1)
            {
                // i1 is the picker's new value; the other picker's current value completes the
                // pair.
                SetEnable(i1, NP_sec.getValue());
            }
        });
        NP_sec.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
        {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1)
            {
                SetEnable(NP_min.getValue(), i1);
            }
        });

    }

    void SetEnable(int min, int sec)
    {
        // Only 0:00 disables OK; any other pair, such as 0 minutes 1 second, enables it.
        if (min == sec && sec == 0)
        {
            UI_top.SetOkEnable(false);
        }
        else UI_top.SetOkEnable(true);
    }

    @Override
    protected void onDefault()
    {

    }

    @Override
    protected void onInitTask()
    {

    }

    /**
     * Creates and shows the dialog in one call and returns it, so the caller can keep a reference.
     */
    public static UI_seltime show(BaseUI parentoveUI)
    {
        UI_seltime foverlay = new UI_seltime(parentoveUI);
        foverlay.show();
        return foverlay;
    }
}

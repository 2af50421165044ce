/*
 * Dialog for choosing a duration with two number pickers, minutes and seconds, each ranged 0 to
 * 59. Saving passes the total in seconds to doReturn and then closes the dialog, while any change
 * to either picker re-runs SetEnable so that OK stays disabled at 0 min 0 s.
 */
package youdao.haira.smarthome.UI.Share;

import android.view.View;
import android.widget.NumberPicker;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;

public class UI_seltime extends BaseUI {
    public static final int layout = R.layout.seltime;
    public UI_dialog_top UI_top;
    public NumberPicker NP_min,NP_sec;

    public UI_seltime(BaseUI parentFrame) {
        super(parentFrame, layout);
        UI_top=new UI_dialog_top(this, "选择时间",true);
        new Dialog_full(this);
    }


    /**
     * Creates and shows the picker, returning it so the caller keeps a handle on the open dialog.
     */
    public static UI_seltime show(BaseUI ui){
        UI_seltime n= new UI_seltime(ui);
        n.show();
        return n;
    }

    @Override
    protected void onInitTask() {

    }

    /**
     * The ranges are set before the current values are read, so SetEnable sees values inside 0 to
     * 59.
     */
    public void onStart(){
        NP_min.setMinValue(0);
        NP_min.setMaxValue(59);
        NP_sec.setMinValue(0);
        NP_sec.setMaxValue(59);
        SetEnable(NP_min.getValue(),NP_sec.getValue());
    }

    /**
     * Returns seconds, not milliseconds: 2 min 30 s gives 2*60+30 = 150, and the largest result is
     * 59*60+59 = 3599.
     */
    public int getMs(){
        int m=NP_min.getValue();
        int s=NP_sec.getValue();
        return m*60+s;
    }

    @Override
    protected void onDefault() {

    }



    public void onCreateListener(){
        UI_top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener() {
            @Override
            public void onSaveClick(BaseUI frame) {
                doReturn(getMs());
                close();
            }
        });
        NP_min.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                SetEnable(newVal,NP_sec.getValue());
            }
        });
        NP_sec.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                SetEnable(NP_min.getValue(),newVal);
            }
        });
    }

    /**
     * OK is disabled only for 0 min 0 s. This runs on value changes and when the dialog
     * starts.
     */
    void SetEnable(int m,int s){
        if(m==s&&s==0)UI_top.SetOkEnable(false);
        else UI_top.SetOkEnable(true);
    }

    @Override
    public void onCreate(View view) {
        NP_min=(NumberPicker)view.findViewById(R.id.fz);
        NP_sec=(NumberPicker)view.findViewById(R.id.ms);
    }

}

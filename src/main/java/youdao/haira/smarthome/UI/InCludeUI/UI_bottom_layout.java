/*
 * Drives a four-tab bottom navigation bar. A tap or a notify message selects one tab: every icon
 * and label is reset to its grey idle look, and then only the chosen tab is highlighted. Clicks
 * also report the tab index to the parent through doReturn, while notify messages only change the
 * look. currentIndex is the shared state that lets a repeated selection of the same tab skip the
 * redraw.
 */
package youdao.haira.smarthome.UI.InCludeUI;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.InCludeUI;
import youdao.haira.smarthome.UI.Base.MyUI;

public class UI_bottom_layout extends InCludeUI {
    public static final int layout= R.layout.bottom_layout;

public ImageView IV_one,IV_two,IV_thr,IV_four;
public TextView TV_one,TV_two,TV_thr,TV_four;
public LinearLayout LL_one,LL_two,LL_thr,LL_four;

    public UI_bottom_layout(BaseUI parent) { super(parent); }

    @Override
    public void onCreateListener() {
        //通过消息的形式设置底部导航栏状态
        setOnNotifyListener(new IMyUI.OnNotifyListener() {
            @Override
            public Object onNotify(MyUI baseUI, Object... object) {
                // Expects the tab index as an Integer in the first argument. An empty argument
                // list throws an index error, and a null first argument fails on unboxing.
                SelectTab((Integer) object[0]);
                return null;
            }
        });

        // The LL_ fields must already be bound by onCreate, or these calls throw a
        // NullPointerException.
        LL_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(0);//设置脸面选项UI状态
                doReturn(0);//发送返回消息，将结果返回给父窗口
            }
        });

        LL_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(1);//设置脸面选项UI状态
                doReturn(1);//发送返回消息，将结果返回给父窗口
            }
        });

        LL_thr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(2);//设置脸面选项UI状态
                doReturn(2);//发送返回消息，将结果返回给父窗口
            }
        });

        LL_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(3);//设置脸面选项UI状态
                doReturn(3);//发送返回消息，将结果返回给父窗口
            }
        });
    }
    @Override
    public void onCreate(View v) {
        IV_one=v.findViewById(R.id.iv_home);
        IV_two=v.findViewById(R.id.iv_address);
        IV_thr=v.findViewById(R.id.iv_friend);
        IV_four=v.findViewById(R.id.iv_setting);
        TV_one=v.findViewById(R.id.tv_home);
        TV_two=v.findViewById(R.id.tv_address);
        TV_thr=v.findViewById(R.id.tv_friend);
        TV_four=v.findViewById(R.id.tv_setting);
        LL_one=v.findViewById(R.id.ll_home);
        LL_two=v.findViewById(R.id.ll_address);
        LL_thr=v.findViewById(R.id.ll_friend);
        LL_four=v.findViewById(R.id.ll_setting);
    }

    @Override
    protected void onDefault() {
    }

    /**
     * Starts at -1, outside the tab range 0 to 3, so the first SelectTab call always redraws, even
     * for tab 0.
     */
    private int currentIndex=-1;//用于判断是否已经选择了底部导航

    /**
     * Resets all four tabs to their idle icons and grey text. SelectTab calls it before
     * highlighting, so only one tab looks selected at a time.
     */
    private void noSelect(){
        IV_one.setImageResource(R.drawable.cssm1);
        IV_two.setImageResource(R.drawable.cssm2);
        IV_thr.setImageResource(R.drawable.cssm3);
        IV_four.setImageResource(R.drawable.cssm4);
        TV_one.setTextColor(Color.parseColor("#969696"));
        TV_two.setTextColor(Color.parseColor("#969696"));
        TV_thr.setTextColor(Color.parseColor("#969696"));
        TV_four.setTextColor(Color.parseColor("#969696"));
    }

    private void SelectTab(int tab){
        // Reselecting the current tab skips the redraw, but a click still calls doReturn
        // afterwards, so the parent is notified again.
        if (tab != currentIndex) {
            currentIndex = tab;
            noSelect();
            // An index outside 0 to 3, such as 5, is still stored in currentIndex and leaves every
            // tab grey with none highlighted.
            switch (tab){
                case 0:
                    SelectOne();
                    break;
                case 1:
                    SelectTwo();
                    break;
                case 2:
                    SelectThr();
                    break;
                case 3:
                    SelectFour();
                    break;
            }
        }
    }

    private void SelectOne(){
        IV_one.setImageResource(R.drawable.cssm1_1);
        TV_one.setTextColor(Color.parseColor("#26da9b"));
    }
    private void SelectTwo(){
        IV_two.setImageResource(R.drawable.cssm2_1);
        TV_two.setTextColor(Color.parseColor("#26da9b"));
    }
    private void SelectThr(){
        IV_thr.setImageResource(R.drawable.cssm3_1);
        TV_thr.setTextColor(Color.parseColor("#26da9b"));
    }
    private void SelectFour(){
        IV_four.setImageResource(R.drawable.cssm4_1);
        TV_four.setTextColor(Color.parseColor("#26da9b"));
    }

    @Override
    public void onStart() { }
}

/*
 * Draws a five-tab bottom bar and keeps exactly one tab highlighted. Each tab is an icon, a label
 * and a clickable row, and the tabs are numbered 0 to 4. A tap highlights that tab through
 * SelectTab and then passes its index to doReturn. The notify listener lets other UI move the
 * highlight without reporting anything back. currentIndex is the only state shared between the
 * paths, and it lets SelectTab skip repeated selections.
 */
package com.velnoren.UI.InCludeUI;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.InCludeUI;
import com.velnoren.UI.Base.MyUI;

public class UI_bottom_layout extends InCludeUI {
    public static final int layout = R.layout.bottom_layout;

    public UI_bottom_layout(BaseUI BaseUI) {
        super(BaseUI);
    }

    /**
     * The suffixes one, two, thr, for and set match indexes 0, 1, 2, 3 and 4 in SelectTab and in
     * the click handlers; onCreate fills all fifteen fields.
     */
    public LinearLayout LL_one,LL_two,LL_thr,LL_for,LL_set;
    public TextView TV_one,TV_two,TV_thr,TV_for,TV_set;
    public ImageView IV_one,IV_two,

            IV_thr,
            IV_for,
            IV_set;

    @Override
    public void onCreate(View view) {
        IV_one=(ImageView)view.findViewById(R.id.iv_home);
        IV_two=(ImageView)view.findViewById(R.id.iv_address);
        IV_thr=(ImageView)view.findViewById(R.id.iv_friend);
        IV_for=(ImageView)view.findViewById(R.id.iv_jk);
        IV_set=(ImageView)view.findViewById(R.id.iv_setting);

        TV_one=(TextView)view.findViewById(R.id.tv_home);
        TV_two=(TextView)view.findViewById(R.id.tv_address);
        TV_thr=(TextView)view.findViewById(R.id.tv_friend);
        TV_for=(TextView)view.findViewById(R.id.tv_jk);
        TV_set=(TextView)view.findViewById(R.id.tv_setting);

        LL_one=(LinearLayout)view.findViewById(R.id.ll_home);
        LL_two=(LinearLayout)view.findViewById(R.id.ll_address);
        LL_thr=(LinearLayout)view.findViewById(R.id.ll_friend);
        LL_for=(LinearLayout)view.findViewById(R.id.ll_jk);
        LL_set=(LinearLayout)view.findViewById(R.id.ll_setting);
    }

    @Override
    public void onCreateListener() {
        // Lets other UI select a tab from outside. objects[0] must be a boxed Integer or the cast
        // throws. Unlike a tap, this path never calls doReturn, so nothing is reported back.
        setOnNotifyListener(new IMyUI.OnNotifyListener() {
            @Override
            public Object onNotify(MyUI myUI, Object... objects) {
                int index=(int)objects[0];
                SelectTab(index);
                return null;
            }
        });
        // Each row highlights its own tab and then reports its index. doReturn runs even when that
        // tab is already selected, because only SelectTab skips repeats.
        LL_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(0);
                doReturn(0);
            }
        });
        LL_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(1);
                doReturn(1);
            }
        });
        LL_thr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(2);
                doReturn(2);
            }
        });
        LL_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(3);
                doReturn(3);
            }
        });
        LL_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTab(4);
                doReturn(4);
            }
        });
    }

    /**
     * -1 matches no tab, so the first SelectTab call always repaints.
     */
    private int currentIndex=-1;
    /**
     * Puts all five tabs back to their plain icons and the shared unselected text colour.
     * SelectTab calls it before highlighting, so the previous tab is cleared whichever one it was.
     */
    private void noSelect(){
        IV_one.setImageResource(R.drawable.cssm1);
        IV_two.setImageResource(R.drawable.cssm2);
        IV_thr.setImageResource(R.drawable.cssm3);
        IV_set.setImageResource(R.drawable.cssm4);
        IV_for.setImageResource(R.drawable.m5);
        TV_one.setTextColor(Color.parseColor("#969696"));
        TV_two.setTextColor(Color.parseColor("#969696"));
        TV_thr.setTextColor(Color.parseColor("#969696"));
        TV_for.setTextColor(Color.parseColor("#969696"));
        TV_set.setTextColor(Color.parseColor("#969696"));
    }
    /**
     * Repaints only when the index changes. With currentIndex 2, SelectTab(2) does nothing. Any
     * value other than 0 to 3, such as 4, 7 or -1, falls to the default branch and highlights the
     * settings tab, while currentIndex keeps the raw value.
     */
    private void SelectTab(int index) {
        if(index!=currentIndex){
            currentIndex=index;
            noSelect();
            switch (index) {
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
                    SelectFor();
                    break;
                default:
                    SelectSet();
                    break;
            }
        }

    }
    /**
     * Each Select method swaps one tab to its _1 icon variant and the accent text colour. It
     * relies on noSelect having just reset the others.
     */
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
    private void SelectFor(){
        IV_for.setImageResource(R.drawable.m5_1);
        TV_for.setTextColor(Color.parseColor("#26da9b"));
    }
    private void SelectSet(){
        IV_set.setImageResource(R.drawable.cssm4_1);
        TV_set.setTextColor(Color.parseColor("#26da9b"));
    }
    @Override
    protected void onDefault() {

    }

    @Override
    public void onStart() {

    }
}

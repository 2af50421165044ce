/*
 * Settings-style row for one label of a schedule form: "重复" picks a repeat rule, and the other
 * labels, such as the open and close times, hold a time text. The static TPlace and selStr are
 * shared by every instance. TPlace gathers the repeat choice and is reset by each constructor
 * call. selStr holds the label tapped last, which setLeft and setMid highlight. Repeat choices
 * come from a UI_Menu, and "自定义" opens a weekday picker. Results go back through doReturn: TPlace
 * for repeat changes, and no value when a time is cleared.
 */
package com.velnoren.UI.Row;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.VPlaceHelper;
import com.velnoren.Helper.VWeekHelper;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Adapter.SelectXq_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_Menu;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VPlace;
import com.velnoren.VModels.VWeek;

public class kg_dsStr_row extends UI_row {
    public String mItem ;
    public VPlace mPlace = new VPlace();
    public kg_dsStr_row(IRecyclerAdapter adapter, Row_Holder h, int i, String data) {
        super(adapter, h, i, data);

        mItem = data;
        // Every new row resets the shared TPlace, so building the list again discards any repeat
        // choice made before.
        TPlace.DO_DAY="0";
        TPlace.PLA_REPT="0";
        setHasSwipe(false);
    }

    @Override
    protected void onDefault() {
        // "重复" gets its default text, and the two time labels get the unset marker "未设置". Any
        // other label leaves TV_sm unchanged.
        switch (mItem) {
            case "重复":
                mRow_holder.TV_sm.setText("执行一次");
                break;
            case "开启时间":
            case "关闭时间":
                mRow_holder.TV_sm.setText("未设置");
                break;
        }
        mRow_holder.TV_sm.setVisibility(View.VISIBLE);

    }

    @Override
    void setRight(ImageView iv, Button btn) {
        iv.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        if (mItem.equals("重复")) {
            iv.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
            iv.setVisibility(View.VISIBLE);
        } else {
            // The clear button is shown only once a time has been set, which is detected by
            // comparing the shown text with the unset marker.
            if (!mRow_holder.TV_sm.getText().toString().equals("未设置")) {
                btn.setVisibility(View.VISIBLE);
                UIHelp.SetWidthHeight(btn, 80, 40, true);
                btn.setText("清除");
            }
        }
    }

    @Override
    void setEdit() {

    }

    /**
     * Shows the given time text, then refreshes so setRight re-checks the clear button against the
     * new text.
     */
    public void Setsj(String sj) {
        mRow_holder.TV_sm.setText(sj);
        getThis().Refresh();
    }

    @Override
    void setMid(TextView mid, TextView tv) {
        mid.setText(mItem);
        mid.setTextColor(getContext().getResources().getColor(R.color.txtMain));
        // When the label matches the shared selection it is drawn in green instead of the main
        // text color.
        if (mItem.equals(selStr))
            mid.setTextColor(Color.parseColor("#26da9b"));
    }


    public static VPlace TPlace = new VPlace();

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    void setLeft(ImageView iv) {
        UIHelp.SetWidthHeight(iv, 30, 30, true);
        // INVISIBLE rather than GONE keeps the 30x30 space, so unselected labels stay aligned with
        // the selected one.
        iv.setVisibility(View.INVISIBLE);
        if (mItem.equals(selStr)) {
            iv.setImageResource(R.drawable.ic_keyboard_arrow_right_green_24dp);
            iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... params) {

    }

    @Override
    public void onRightClick() {

        // This clears a time row: the text returns to the unset marker, this row's own mPlace hour
        // and minute are emptied, and doReturn reports back with no value.
        if (!mItem.equals("重复")) {
            mRow_holder.TV_sm.setText("未设置");
            mPlace.DO_HOUR = "";
            mPlace.DO_MIN= "";
            Refresh();
            doReturn();
        }
    }

    /**
     * 需要选中值
     */
    public static String selStr = "";

    @Override
    protected void onItemClick() {
        switch (mItem) {
            case "重复":
                UI_Menu uiMenu = UI_Menu.show(getParentUI(), UI_Menu.OperModel.Cancel, VPlaceHelper.getRepItem());
                uiMenu.setOnItemClickListener(new IBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRow row) {
                        String val = row.getData().toString();
                        // SetRep writes the choice into the shared TPlace before the branch, so
                        // both the custom path and the fixed path start from it.
                        VPlaceHelper.SetRep(TPlace, val);
                        if (val.equals("自定义")) {
                            // The repeat menu closes first so that the weekday picker takes its
                            // place.
                            row.getParentUI().close();
                            //执行自定义
                            ShowZDY();
                        } else {
                            mRow_holder.TV_sm.setText(VPlaceHelper.GetRep(TPlace));
                            doReturn(TPlace);
                        }
                    }
                });
                uiMenu.bindData();
                break;
            default:
                // Any other label becomes the selected one, and the adapter refresh redraws the
                // rows with the new highlight.
                selStr = mItem;
                mBaseAdapter.doAsyRefresh();
                break;
        }
    }

    /**
     * 自定义星期
     */
    public void ShowZDY() {
       // There is one slot per weekday, indexed by week - 1, so week runs from 1 to 7. For
       // example, week 3 fills days[2].
       final VWeek[] days = new VWeek[7];
        final UI_Menu uiMenu = new UI_Menu(getParentUI(), UI_Menu.OperModel.OK_Cancel);
        SelectXq_ArrayAdapter adapter = new SelectXq_ArrayAdapter(uiMenu);
        // The menu stays open while days are toggled, and only OK or Cancel ends it.
        uiMenu.setClickClose(false);
        uiMenu.setDataAdapter(adapter);
        uiMenu.show();
        adapter.setDataList(VWeekHelper.getDays(), null);
        uiMenu.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI myUI, Object... params) {
                boolean check = (boolean) params[0];
                VWeek vWeek = (VWeek) params[1];
                if (check)
                    days[vWeek.week - 1] = vWeek;
                else
                    days[vWeek.week - 1] = null;
               // OK is enabled only while at least one slot is non-null, so unchecking the last
               // day disables it again.
               boolean isEnable = false;
               for (VWeek v:days) {
                   if(v != null)
                   isEnable = true;
               }
               uiMenu.setOKEnable(isEnable);
            }
        });
        uiMenu.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI ui) {
                // 确定
                VPlaceHelper.SetZDy(TPlace,days);
                // SetZDy receives the whole array, including nulls for unchecked days, before the
                // summary text is rebuilt from TPlace.
                mRow_holder.TV_sm.setText(VPlaceHelper.GetRep(TPlace));
                //回调
                doReturn(TPlace);
            }
        });


    }

}

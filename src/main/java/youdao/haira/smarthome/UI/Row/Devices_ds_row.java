/*
 * Displays one timed order (VOrder), with its formatted CREATE_TIME as title, its CON text as
 * subtitle and a toggle button that reflects IS_DO. Tapping the button flips IS_DO between "0" and
 * "2" in the held VOrder and sends it through TaskSb.SetEnable on a MyTask. When the task reports
 * true, the parent UI is refreshed so setRight redraws the button from the new value; otherwise an
 * alert is shown. Item clicks and edits do nothing, and swipe is disabled.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.Utils.TimerHelp;
import youdao.haira.smarthome.Utils.UIHelp;
import youdao.haira.smarthome.VModels.VOrder;

public class Devices_ds_row extends UI_row {

    /**
     * Same object that was passed to the constructor and is returned by getOrder; onRightClick
     * changes its IS_DO in place.
     */
    private VOrder mOrder;


    public Devices_ds_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, VOrder vOrder) {
        super(baseAdapter, row_holder, index, vOrder);
        mOrder = vOrder;
        setHasSwipe(false);
    }

    @Override
    public void onDefault() {

    }

    public VOrder getOrder() {
        return mOrder;
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

        // IS_DO "0" selects the csskg_k background and any other value selects csskg_g, so the
        // image follows the last value written by onRightClick.
        if (mOrder.IS_DO.equals("0")) {
            BT_Right.setBackgroundResource(R.drawable.csskg_k);
        } else {
            BT_Right.setBackgroundResource(R.drawable.csskg_g);
        }
        BT_Right.setVisibility(View.VISIBLE);
        // The button serves only as an image toggle, so its text is cleared and the right-hand
        // image view is hidden.
        BT_Right.setText("");
        IV_RightImg.setVisibility(View.GONE);

        UIHelp.SetWidthHeight(BT_Right, 60, 30, true);
    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(TimerHelp.formatDelss(mOrder.CREATE_TIME));
        String sm = mOrder.CON;
        TV_sm.setText(sm);
        TV_sm.setVisibility(View.VISIBLE);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.csscjsz_ico1);
    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    void setEdit() {

    }

    @Override
    public void onRightClick() {
        MyTask SetEnableTask = new MyTask(this);
        SetEnableTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is the mOrder passed to Execute below, already carrying the flipped
                // IS_DO.
                return TaskSb.SetEnable((VOrder) params[0]);
            }
        });

        SetEnableTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // On a true Boolean result the whole parent UI is refreshed, not just this row; a
                // false result shows the failure alert.
                if (TaskHelper.isTaskOK(reParam, false)) {
                    if ((Boolean) reParam.result) {
                        reParam.myUI.Refresh();
                    } else {
                        UIHelp.alert(reParam.context, "设置失败");
                    }
                }
            }
        });
        // Flipped before Execute: "0" becomes "2", and any other value, "2" included, becomes "0".
        if (mOrder.IS_DO.equals("0"))
            mOrder.IS_DO = "2";
        else
            mOrder.IS_DO = "0";
        SetEnableTask.Execute(mOrder);
    }

    @Override
    public void delete() {
        MyTask DelDSTask = new MyTask(this);
        DelDSTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return null;
            }
        });

        DelDSTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {

            }
        });

    }

    @Override
    public void edit(Object... objects) {

    }
}

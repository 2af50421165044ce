/*
 * Describes the device whose type code is "000a" for the device list. It gives its identity and
 * icons to BaseSpec, draws the right-hand state icon, flips its state on tap, and opens UI_sb_ms
 * when an online row is clicked. The toggle and the status text both go through MyTask: the
 * before-listener builds a TaskParam from a TaskSb call, and the after-listener reads the result
 * and the Execute arguments, which arrive in the same order they were passed. RefreshTxtSm and the
 * status callback share the mDevices_row field, so a finished status query can also redraw the
 * right icon.
 */
package com.velnoren.Devices_Spec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.UI_sb_ms;

public class Dev000A extends BaseSpec implements IDevSpec
{

    /**
     * 设备类型编码
     */
    public static final String TypeCode = "000a";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "000a";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "";
    /**
     * 设备名称
     */
    public static final String SBT_NAME = "门锁";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.csskg0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.csskg1;

    public Dev000A()
    {
        super(Dev000A.DEVICEID, Dev000A.ZONETYPE, Dev000A.TypeCode, Dev000A.SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public void setRight(final Devices_row ui)
    {//设置开关
        // The button is hidden and only the image shows the state. SBZ_STATE "1" picks csskg_k,
        // and every other value, "0" included, picks csskg_g.
        ui.getRow_holder().BT_Right.setVisibility(View.GONE);

        if (ui.getDEVICES().SBZ_STATE.equals("1"))
            ui.getRow_holder().IV_RightImg.setImageResource(R.drawable.csskg_k);
        else
            ui.getRow_holder().IV_RightImg.setImageResource(R.drawable.csskg_g);
    }

    @Override
    public void setStep1Img(ImageView img)
    {//设置设备图片
        img.setImageResource(R.drawable.znms);
    }

    @Override
    public void onRightClick(final Devices_row ui)
    {//点击开关,设置设备状态为开或则关
        // Saved before the flip below, so the row's state can be put back if the request fails or
        // reports false.
        final String oldState = ui.getDEVICES().SBZ_STATE;
        MyTask mt = new MyTask(ui);
        mt.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {
            @Override
            public void onAfterTask(TaskParam tp)
            {
                // Success needs a task that TaskHelper accepts and also a Boolean true result.
                // Only then is the new state kept and the row's status text and icon redrawn.
                if (TaskHelper.isTaskOK(tp, true))
                {
                    if ((Boolean) tp.result)
                    {
                        DEVICES dev = ((Devices_row) tp.params[0]).getDEVICES();
                        //更新设备状态的显示
                        setTxtSm(dev, ((Devices_row) tp.params[0]).getRow_holder().TV_sm);
                        setRight(((Devices_row) tp.params[0]));
                        return;
                    }
                }
                // Every other outcome falls through to here and restores the value from before the
                // click. For example, a failed tap on "0" leaves SBZ_STATE at "0" again.
                ui.getDEVICES().SBZ_STATE = oldState;
            }
        });
        mt.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
        {
            @Override
            public TaskParam onBefore(Object... objects)
            {
                return TaskSb.SetState(((Devices_row) objects[0]).getDEVICES());
            }
        });
        // The state is flipped in the model before Execute, so TaskSb.SetState sends the new
        // value. "0" becomes "1", and any other value becomes "0".
        if (ui.getDEVICES().SBZ_STATE.equals("0"))
            ui.getDEVICES().SBZ_STATE = "1";
        else
            ui.getDEVICES().SBZ_STATE = "0";

        mt.Execute(ui);
    }

    @Override
    public BaseUI onItemClick(Devices_row u)
    {//点击设备列表中单个设备的事件
        // Only IS_ONLINE "1" opens the detail screen; any other value shows the offline notice.
        if (u.getDEVICES().IS_ONLINE.equals("1"))
            return UI_sb_ms.show(u.getParentUI(), u.getDEVICES());
        else
            return ShowOffLineInfo(u.getParentUI());
    }

    @Override
    public void RefreshRightButton(Devices_row ui)
    {//显示右边按钮的图标
        setRight(ui);
    }

    @Override
    public void RefreshTxtSm(Devices_row ui)
    {//设置设备列表的设备状态文字
        // Set so that the status callback started just below also refreshes this row's right icon.
        mDevices_row = ui;
        setTxtSm(ui.getDEVICES(), ui.getRow_holder().TV_sm);
    }

    /**
     * Row waiting for a right-icon refresh after the next status result. Only RefreshTxtSm sets
     * it, and the setTxtSm callback resets it to null whether or not the query succeeded.
     */
    Devices_row mDevices_row = null;

    @Override
    public void setTxtSm(DEVICES dev, TextView txt)
    {//设置设备状态文字
        MyTask mt = new MyTask(txt.getContext());
        mt.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
        {
            @Override
            public TaskParam onBefore(Object... objects)
            {
                return TaskSb.getDoorState(((DEVICES) objects[0]));
            }
        });
        mt.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {
            @Override
            public void onAfterTask(TaskParam tp)
            {
                if (TaskHelper.isTaskOK(tp, true))
                {

                    // The door-state result is compared as text: "1" shows "可控", and anything else
                    // shows "不可控". When the task fails, the text and its visibility are left as
                    // they were.
                    if (tp.result.toString().equals("1"))
                        ((TextView) tp.params[1]).setText("可控");
                    else
                        ((TextView) tp.params[1]).setText("不可控");

                    ((TextView) tp.params[1]).setVisibility(View.VISIBLE);
                    // Null when setTxtSm was not reached through RefreshTxtSm; in that case only
                    // the text is updated.
                    if (mDevices_row != null)
                        RefreshRightButton(mDevices_row);
                }
                mDevices_row = null;
            }
        });
        mt.Execute(dev, txt);
    }

}

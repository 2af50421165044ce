/*
 * Handles the device with type code "0161": an online click opens UI_ykq with the device. The
 * row's status text shows how many entries TaskSb.hwb_getYkqList returns. The count is fetched
 * through MyTask: the before-listener runs the list query on the device, and the after-listener
 * writes the text into the TextView passed as the second Execute argument.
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
import com.velnoren.UI.UI_ykq;

import java.util.List;

public class Dev0161 extends BaseSpec implements IDevSpec {
    /**
     * 设备类型编码
     */
    public static final String TypeCode = "0161";
    /**
     * 不同类设备的编码
     */
    public static final String DEVICEID = "0161";
    /**
     * 一类设备中的二级分区
     */
    public static final String ZONETYPE = "";
    /**
     * 设备名称
     */
    public static final String SBT_NAME = "红外宝";
    /**
     * 设备离线图标
     */
    public static final int offLineImg = R.drawable.csshwb0;
    /**
     * 设备在线图标
     */
    public static final int onLineImg = R.drawable.csshwb1;

    public Dev0161() {
        super(Dev0161.DEVICEID, Dev0161.ZONETYPE, Dev0161.TypeCode, Dev0161.SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public BaseUI onItemClick(Devices_row ui) {
        if (ui.getDEVICES().IS_ONLINE.equals("1"))
            return UI_ykq.show(ui.getParentUI(), ui.getDEVICES());
        else
            return super.ShowOffLineInfo(ui.getParentUI());
    }

    @Override
    public void setStep1Img(ImageView img) {
        img.setImageResource(R.drawable.hwb1);
    }

    @Override
    public void RefreshTxtSm(Devices_row ui) {
        // Refreshes only the status text, from the row's model and text view; the right-hand icon
        // is left as it is.
        setTxtSm(ui.getDEVICES(), ui.getRow_holder().TV_sm);
    }

    @Override
    public void setTxtSm(DEVICES dev, TextView txt) {

        MyTask mt = new MyTask(txt.getContext());
        mt.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam tp) {
                if (TaskHelper.isTaskOK(tp, true)) {
                    // The result is used as a raw List and only its size matters. For example,
                    // three entries give "已有3个遥控器".
                    List ykqs = (List) tp.result;
                    // A null list and an empty list both show "未添加遥控器". If the task itself fails,
                    // no text is written and visibility does not change.
                    if(ykqs != null && ykqs.size()>0) {
                        ((TextView) tp.params[1]).setText("已有" + ykqs.size() + "个遥控器");
                    }else
                        ((TextView) tp.params[1]).setText("未添加遥控器");
                    ((TextView) tp.params[1]).setVisibility(View.VISIBLE);
                }
            }
        });
        mt.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.hwb_getYkqList(((DEVICES) objects[0]));
            }
        });
        // Argument order matters: the before-listener reads objects[0] as DEVICES, and the
        // after-listener reads params[1] as the TextView.
        mt.Execute(dev, txt);
    }


}

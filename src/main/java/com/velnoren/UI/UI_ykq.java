/*
 * Dialog listing the entries that TaskSb.hwb_getYkqList returns for one DEVICES item, with an add
 * button in its top bar. The constructor stores the device as GetListTask's parameter, so every
 * list load is for that device. Tapping add opens a name dialog. The entered name and the device
 * go to setNameTask, which calls TaskSb.hwb_addYkq and, when the result is non-empty, refreshes
 * the dialog so the list reloads.
 */
package com.velnoren.UI;

import android.text.TextUtils;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Sb_hwb_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.Utils.UIHelp;

import java.util.List;

public class UI_ykq extends UI_list_dialog implements Devices_row.IDevice
{
    public UI_ykq(BaseUI ui, DEVICES mDEVICES)
    {
        super(ui, mDEVICES.SBZ_NAME, UI_dialog_top.OperModel.add);
        this.mDEVICES = mDEVICES;
        mBaseAdapter = new Sb_hwb_ArrayAdapter(this);
        // onBefore below expects the device at params[0], matching this one-element array.
        GetListTask.setParams(new Object[]{this.mDEVICES});
    }

    DEVICES mDEVICES;

    public static UI_ykq show(BaseUI ui, DEVICES mDEVICES)
    {
        UI_ykq ykq = new UI_ykq(ui, mDEVICES);
        ykq.show();
        return ykq;
    }

    @Override
    protected void onCreateListener()
    {
        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener()
        {
            @Override
            public void onAddClick(BaseUI ui)
            {
                UI_setname_dialog.show(ui, "设置名称", "", "遥控器名称")
                        .setOnReturnListeners(new IMyUI.OnReturnListener()
                        {
                            @Override
                            public void onReturn(MyUI ui, Object... params)
                            {
                                // params[0] is the name entered in the dialog. It is sent after
                                // the device, so setNameTask's onBefore finds them at params[0]
                                // and params[1].
                                setNameTask.Execute(mDEVICES, params[0].toString());
                            }
                        });
            }
        });
    }

    MyTask setNameTask = new MyTask(this);

    @Override
    protected void onInitTask()
    {
        setNameTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
        {
            @Override
            public TaskParam onBefore(Object... params)
            {
                return TaskSb.hwb_addYkq((DEVICES) params[0], params[1].toString());
            }
        });
        setNameTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {
            @Override
            public void onAfterTask(TaskParam param)
            {
                if (TaskHelper.isTaskOK(param, true))
                {
                    // A non-empty result string counts as success and reloads the list through the
                    // dialog's Refresh; an empty one shows an alert.
                    if (!TextUtils.isEmpty(param.result.toString()))
                    {
                        param.myUI.Refresh();
                    } else
                    {
                        UIHelp.alert(param.context, "添加失败");
                    }
                }
            }
        });
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {
            @Override
            public void onAfterTask(TaskParam param)
            {
                if (TaskHelper.isTaskOK(param, true))
                {
                    List list = (List) param.result;
                    // Only successful loads rebind. After a failed load this callback leaves the
                    // previous rows in place.
                    mBaseAdapter.setDataList(list, "未添加遥控器");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
        {
            @Override
            public TaskParam onBefore(Object... params)
            {
                return TaskSb.hwb_getYkqList((DEVICES) params[0]);
            }
        });
    }

    @Override
    public DEVICES getDEVICES()
    {
        // Lets each Devices_row reach the device this dialog was opened for, through
        // Devices_row.IDevice.
        return mDEVICES;
    }
}

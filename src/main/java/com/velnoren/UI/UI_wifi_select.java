/*
 * Dialog listing nearby Wi-Fi networks, built on UI_list_dialog with a wifi_ArrayAdapter. When
 * GetListTask finishes, the scan results are read through cmd.getWifiList and bound. Choosing a
 * row passes that row's parameters back to the opener through doReturn.
 */
package com.velnoren.UI;

import android.net.wifi.ScanResult;

import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.wifi_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.Utils.cmd;

import java.util.Collection;

public class UI_wifi_select extends UI_list_dialog
{

    public UI_wifi_select(BaseUI ui)
    {
        super(ui, "选择网络");
        // Assigned after the base constructor has run, so this dialog uses the wifi adapter for
        // its list.
        mBaseAdapter = new wifi_ArrayAdapter(this);
    }

    /**
     * Creates and shows the dialog in one call. The instance is returned so the caller can attach
     * a return listener.
     */
    public static UI_wifi_select show(BaseUI ui)
    {
        UI_wifi_select wifi_select = new UI_wifi_select(ui);
        wifi_select.show();
        return wifi_select;
    }

    @Override
    protected void onCreateListener()
    {
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener()
        {
            @Override
            public void onReturn(BaseRow row, Object... params)
            {
                doReturn(params);
            }
        });
    }

    @Override
    protected void onInitTask()
    {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {
            @Override
            public void onAfterTask(TaskParam param)
            {
                // The task's own result is not used here. The list comes from cmd.getWifiList,
                // called with the task's context.
                Collection<ScanResult> scanResults = cmd.getWifiList(param.context);
                mBaseAdapter.setDataList(scanResults, "未找到可用网络");
            }
        });
    }
}

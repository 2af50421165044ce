/*
 * A list dialog for choosing a device model. GetListTask's execute hook calls TaskSb.GetXH and
 * uses no parameters, so none are set in the constructor. The after-hook loads the result into the
 * adapter once TaskHelper.isTaskOK accepts it. A row picked in the adapter is handed back to the
 * opener through doReturn.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Sb_XH_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_dialog;

import java.util.List;

public class UI_sb_XH extends UI_list_dialog
{
	public UI_sb_XH(BaseUI mContext)
	{
		super(mContext, "选择设备型号");
 		mBaseAdapter = new Sb_XH_ArrayAdapter(this);
	}

	public static UI_sb_XH show(BaseUI baseContext)
	{
		UI_sb_XH ui = new UI_sb_XH(baseContext);
		ui.show();
		return ui;
	}

	@Override
	protected void onCreateListener()
	{
		mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener()
		{
			@Override
			public void onReturn(BaseRow item, Object... obj)
			{
				// Forwards the adapter's values unchanged; the picked row itself is not returned.
				doReturn(obj);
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
				if (TaskHelper.isTaskOK(param, true))
				{
					List list = (List) param.result;
					mBaseAdapter.setDataList(list, "暂无型号可选");
				}
			}
		});

		GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
		{
			@Override
			public TaskParam onBefore(Object... obj)
			{
				return TaskSb.GetXH();
			}
		});
	}
}

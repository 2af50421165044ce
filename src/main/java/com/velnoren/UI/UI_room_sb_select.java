/*
 * A list dialog that loads the devices belonging to one FJ and hands the user's pick back to the
 * code that opened it. The constructor stores the FJ and sets it as the single GetListTask
 * parameter. The execute hook reads that parameter back as obj[0] and calls TaskRoom.GetSb. The
 * after-hook fills the adapter, and the adapter's return listener forwards the selection through
 * doReturn.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.FJ;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Room_SB_select_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_dialog;

import java.util.List;

public class UI_room_sb_select extends UI_list_dialog
{
	FJ mFJ;

	public UI_room_sb_select(BaseUI mContext, FJ fj)
	{
		super(mContext, "选择设备");
 		mFJ = fj;
		mBaseAdapter = new Room_SB_select_ArrayAdapter(this);
		// The execute hook casts obj[0] to FJ, so this array carries exactly that one element.
		GetListTask.setParams(new Object[]{mFJ});
	}

	public static UI_room_sb_select show(BaseUI baseContext, FJ fj)
	{
		UI_room_sb_select ui = new UI_room_sb_select(baseContext, fj);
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
				// Only the adapter's extra values are forwarded; the clicked row itself is not
				// passed on.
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
					mBaseAdapter.setDataList(list, "暂无设备可选");
				}
			}
		});

		GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
		{
			@Override
			public TaskParam onBefore(Object... obj)
			{
				return TaskRoom.GetSb((FJ) obj[0]);
			}
		});
	}
}

/*
 * Second step of adding a device. Pressing the button disables it, shows a waiting text and starts
 * sbAddTask, a MyForTask built with RunContext.sbAddTimer that calls TaskSb.getAddnum for the
 * device. A result accepted by TaskHelper.isTaskOK with a status above zero is returned to the
 * opener. When the task finishes, doReturn is called with no values, which UI_sb_add_step1 treats
 * as failure.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.IasTask;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.VModels.VSB;

public class UI_sb_add_step2 extends BaseUI
{
	public UI_dialog_top top = new UI_dialog_top(this, "新增设备");

	public UI_sb_add_step2(BaseUI mContext, VSB dEVICES)
	{
		super(mContext, layout);
		mDEVICES = dEVICES;
	}

	@Override
	public void onDefault()
	{
		new Dialog_full(this);
		if (mDEVICES.spec != null)
		{
			// Shows the same step-one image as the previous step, and only when spec is set.
			mDEVICES.spec.setStep1Img(IV_kg);
		}
	}

	@Override
	public void onInitTask()
	{
		sbAddTask.setOnFinishListener(new IasTask.OnFinishListener()
		{
			@Override
			public void onFinish(IasTask task)
			{
 				doReturn();
			}
		});

		sbAddTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
		{
			@Override
			public void onAfterTask(TaskParam param)
			{
				if (TaskHelper.isTaskOK(param, true))
				{
					if (param.result != null)
					{
						Integer status = (Integer) param.result;
						// Only a status above zero is returned, so a status of 1 is passed back as
						// 1 while 0 or a negative value returns nothing here.
						if (status > 0)
						{
							doReturn(status);
						}
					}
				}
			}
		});

		sbAddTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
		{

			@Override
			public TaskParam onBefore(Object... obj)
			{
				return TaskSb.getAddnum(mDEVICES);
			}
		});
	}

	public static UI_sb_add_step2 show(BaseUI baseContext, VSB mDEVICES)
	{
		UI_sb_add_step2 ui = new UI_sb_add_step2(baseContext, mDEVICES);
		ui.show();
		return ui;
	}

	@Override
	public void onCreateListener()
	{
		BT_xyb.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				BT_xyb.setText("设备添加中，请稍等");
				// The button stays disabled from here on, so further presses cannot start the task
				// again.
				BT_xyb.setEnabled(false);
				sbAddTask.Execute();
			}
		});
	}

	//<editor-fold desc="代码生成区域">
	public static final int layout = R.layout.sb_add_step2;

	public Button BT_xyb;
	private ImageView IV_kg;
	private VSB mDEVICES;

	@Override
	public void onCreate(View mHeaderView)
	{
		BT_xyb = (Button) mHeaderView.findViewById(R.id.xyb);
		IV_kg = (ImageView) mHeaderView.findViewById(R.id.kg);
 	}

	@Override
	public void onStart()
	{

	}

	/**
	 * Built with the RunContext.sbAddTimer timer next to this dialog; the finish hook that follows
	 * this task's end is attached in onInitTask.
	 */
	public MyForTask sbAddTask = new MyForTask(this, RunContext.sbAddTimer);
	//</editor-fold>
}

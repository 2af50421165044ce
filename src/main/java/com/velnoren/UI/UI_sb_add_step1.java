/*
 * First step of adding a device: a full-screen dialog shows the device spec's step-one image and
 * runs doAddFirstTask, which calls TaskSb.AddFirst for the stored VSB, when the button is pressed.
 * A true result opens UI_sb_add_step2 for the same device. If step two returns no values it is
 * closed and UI_sb_add_fail is shown; otherwise its values are passed on to this dialog's opener
 * through doReturn. A false result does nothing and leaves this dialog open.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.VModels.VSB;

public class UI_sb_add_step1 extends BaseUI
{
	private VSB mDEVICES;
	public UI_dialog_top top = new UI_dialog_top(this, "新增准备");

	public UI_sb_add_step1(BaseUI mContext, VSB dEVICES)
	{
		super(mContext, layout);
		this.mDEVICES = dEVICES;
	}

	@Override
	protected void onInitTask()
	{
  		doAddFirstTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
		{
			@Override
			public TaskParam onBefore(Object... obj)
			{
				return TaskSb.AddFirst(mDEVICES);
			}
		});

		doAddFirstTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
		{
			@Override
			public void onAfterTask(TaskParam param)
			{ 
				if(TaskHelper.isTaskOK(param, true))
				{
 					Boolean result=(Boolean)param.result;
 					if(result){
 						 UI_sb_add_step2.show(UI_sb_add_step1.this,mDEVICES).setOnReturnListeners(new IMyUI.OnReturnListener()
						{
							@Override
							public void onReturn(MyUI mUI, Object... obj)
							{
 								// Step two calls doReturn with no arguments from its finish hook,
 								// and that is the case treated here as failure; a positive status
 								// is the only non-empty return it makes.
 								if(obj == null || obj.length== 0)
 								{
 									((BaseUI) mUI).close();
									UI_sb_add_fail.show(getThis());
								}
                                else
 								{
 									doReturn(obj);
								}
							}
						});
					}
 				}
			}
		});
	}

	public static UI_sb_add_step1 show(BaseUI baseContext, VSB dEVICES)
	{
		UI_sb_add_step1 ui = new UI_sb_add_step1(baseContext, dEVICES);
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
 				// Execute takes no arguments; the execute hook reads the device from mDEVICES
 				// instead.
 				doAddFirstTask.Execute();
			}
		});
	}

	//<editor-fold desc="代码生成区域">
	public static final int layout = R.layout.sb_add_step1;

	public Button BT_xyb;
	public ImageView IV_kg;

	@Override
	public void onCreate(View mHeaderView)
	{
		BT_xyb = (Button) mHeaderView.findViewById(R.id.xyb);
		IV_kg = (ImageView) mHeaderView.findViewById(R.id.kg);
 
	}

	@Override
	protected void onDefault()
	{
		new Dialog_full(this);
		// spec may be null, in which case no step-one image is set on the view.
		if (mDEVICES.spec != null)
		{
			mDEVICES.spec.setStep1Img(IV_kg);
		}
	}

	@Override
	public void onStart()
	{

	}
	
	public MyTask doAddFirstTask = new MyTask(this);
	//</editor-fold>
}

/*
 * A full-screen dialog that reports a failed device add and offers one button that closes it.
 * onCreate binds the button from the layout, onDefault wraps the dialog in Dialog_full, and
 * onCreateListener makes a click call close. No task is set up, and onInitTask and onStart do
 * nothing.
 */
package com.velnoren.UI;

import android.view.View;
import android.widget.Button;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;

public class UI_sb_add_fail extends BaseUI
{
	public UI_dialog_top top=new UI_dialog_top(this,"新增失败");

	public UI_sb_add_fail(BaseUI mContext)
	{ 
		// layout is a static constant, so it can be passed to super before any instance field
		// exists.
		super(mContext, layout);
	}

	public static UI_sb_add_fail show(BaseUI baseContext)
	{
		UI_sb_add_fail ui = new UI_sb_add_fail(baseContext);
		ui.show();
		return ui;
	}

	@Override
	protected void onInitTask()
	{

	}

	@Override
	protected void onDefault()
	{
 		new Dialog_full(this);
	}

	@Override
	public void onCreateListener()
	{
  		BT_xyb.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				close();
			}
		});
	}

	//<editor-fold desc="代码生成区域">
	public static final int layout = R.layout.sb_add_fail;


	public Button BT_xyb;

	@Override
	public void onCreate(View mHeaderView)
	{
		BT_xyb = (Button) mHeaderView.findViewById(R.id.xyb);
	}

	@Override
	public void onStart()
	{

	}
	//</editor-fold>
}

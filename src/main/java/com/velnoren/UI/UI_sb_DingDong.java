/*
 * A list dialog of DingDong speakers whose add button opens the scan screen; the scanned code
 * comes back through the notify listener. A code that passes the notify check goes to
 * TaskDingDong.add through addGateTask. The reply is either a numeric status shown as an alert, or
 * a six-character value that opens UI_dd_add_step1, after which the list is refreshed. GetListTask
 * loads the speaker list from TaskDingDong.getList.
 */
package com.velnoren.UI;

import android.content.Intent;
import android.text.TextUtils;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MainActivity;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskDingDong;
import com.velnoren.UI.Adapter.DingDong_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VDingDong;

import java.util.List;

public class UI_sb_DingDong extends UI_list_dialog
{

	public MyTask addGateTask=new MyTask(this);
	public UI_sb_DingDong(BaseUI mContext)
	{
		super(mContext, "叮咚列表", UI_dialog_top.OperModel.add);
		mBaseAdapter=new DingDong_ArrayAdapter(this);
	}

	public static UI_sb_DingDong show(BaseUI baseContext)
	{
		UI_sb_DingDong ui = new UI_sb_DingDong(baseContext);
		ui.show();
		return ui;
	}

	@Override
	protected void onCreateListener()
	{
		setOnNotifyListener(new IMyUI.OnNotifyListener()
		{
			@Override
			public Object onNotify(MyUI mUI, Object... obj)
			{
				String str=obj[0].toString();

				if(TextUtils.isEmpty(str)){
					UIHelp.alert(getContext(),"条形码错误");
				}else if(str.startsWith("SA") && str.length()==16){
					addGateTask.Execute(str);
				}
				else
				{
					UIHelp.alert(getContext(),str+"该码不是SN号");
				}
 				return null;
			}
		});

		UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener()
		{
			@Override
			public void onAddClick(final BaseUI ui)
			{
				MainActivity __activity = (MainActivity) getActivity();
				// Records this dialog as the activity's current dialog before the scan screen is
				// started with request code 2.
				__activity.currentDialog = getThis();

				final Intent intent = new Intent();
				// 打开扫码界面
				intent.setClass(getThis().getActivity(), UI_capt.class);
				// 该语句表示：若intent对应的activity已经存在，则关闭该activity; 在这个基础上, 再启动该activity
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// 传值操作
				intent.putExtra("hasRight", true);
				// 启动该activity
				getThis().getActivity().startActivityForResult(intent, 2);
			}
		});
	}

	@Override
	protected void onInitTask()
	{
		addGateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
		{
			@Override
			public void onAfterTask(TaskParam param)
			{
				if(TaskHelper.isTaskOK(param, true)){
					String rt=param.result.toString();
					// The reply is compared as a string, and codes 0, 2, 3, 4 and 5 each map to a
					// fixed alert. Any other value counts as a code only if it has exactly 6
					// characters, so a reply of "1" or a 7-character reply ends in the "cannot get
					// code" alert.
					switch (rt){
						case "0":
							UIHelp.alert(param.context,"账号错误");
							break;
						case "2":
							UIHelp.alert(param.context,"获取失败");
							break;
						case "3":
							UIHelp.alert(param.context,"60秒内不能重复提交");
							break;
						case "4":
							UIHelp.alert(param.context,"手机号码不正确");
							break;
						case "5":
							UIHelp.alert(param.context,"该号码已被拉入黑名单，其他绑定口令。");
							break;
						default:
							if(rt.length()==6){
							// The six-character value goes to the next step, and closing that
							// dialog reloads this list.
							UI_dd_add_step1.show(getThis(),rt).setOnCloseListener(new IBaseUI.OnCloseListener()
							{
								@Override
								public void OnClose(BaseUI baseUI)
								{
									getThis().Refresh();
								}
							});
							}else{
								UIHelp.alert(param.context,"无法获取验证码");
							}
							break;
					}
				}
			}
		});


		addGateTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
		{
			@Override
			public TaskParam onBefore(Object... obj)
			{
				// Receives the scanned code that the notify listener passed to Execute.
				return TaskDingDong.add(obj[0].toString());
			}
		});

		GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
		{
			@Override
			public void onAfterTask(TaskParam param)
			{
				if (TaskHelper.isTaskOK(param, true))
				{
					List<VDingDong> list = (List<VDingDong>) param.result;

					// A lone row with an empty SN is dropped, so the adapter receives an empty
					// list rather than one row without an SN. Single rows that have an SN, and
					// lists of any other size, pass through unchanged.
					if(list!=null && list.size()==1){
						if(TextUtils.isEmpty(list.get(0).SN)){
							list.remove(0);
						}
					}

					mBaseAdapter.setDataList(list, "未添加音箱");
				}
			}
		});

		GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
		{
			@Override
			public TaskParam onBefore(Object... obj)
			{
				return TaskDingDong.getList();
			}
		});
	}

}

/*
 * Describes the scene-switch type "0004", a device that triggers a bound scene (Place). The row's
 * description TextView also holds the binding: its tag carries the bound Place, and a null tag
 * means no scene is set. setTxtSm resets the text and tag and then starts a background fetch that
 * fills both. A click on an online device opens scene selection when unbound, or asks to trigger
 * the scene when bound. A long click on a bound device offers removing the binding, after which
 * the list refreshes.
 */
package com.velnoren.Devices_Spec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.Place;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_Menu;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.UI_cj_select;
import com.velnoren.Utils.UIHelp;

import java.util.List;

public class Dev0004 extends BaseSpec implements IDevSpec {

	public static final String SBT_NAME = "场景开关";
	public static final int offLineImg = R.drawable.csscjkg0;
	public static final int onLineImg = R.drawable.csscjkg1;
	public static final String TypeCode = "0004";
	public static final String ZONETYPE = "";
	public static final String DEVICEID = "0004";

	public Dev0004() {
		super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
	}

	@Override
	public void setStep1Img(ImageView img) {
		img.setImageResource(R.drawable.cjmb);
	}

	@Override
	public void onRightClick(Devices_row row) {

	}

	@Override
	public Boolean onItemLongClick(final Devices_row row) {
		// With no tag no scene is bound, so there is nothing to cancel and the long click is
		// reported unhandled.
		if (row.getRow_holder().TV_sm.getTag() == null) {
			return false;
		} else {
			UI_Menu menu = UI_Menu.show(row.getParentUI(),
					UI_Menu.OperModel.Cancel, new String[] { "取消设置场景"});
			menu.setOnItemClickListener(new IBaseAdapter.OnItemClickListener() {

				@Override
				public void onItemClick(BaseRow row_) {
					String value = row_.getData().toString();
					// Matched on the menu text, so this label must stay identical to the one
					// passed to UI_Menu.show.
					switch (value) {
					case "取消设置场景":
						doDelBindTask(row);
						break;
					default:
						break;
					}
				}
			});
			menu.bindData();
			return true;
		}
	}

	@Override
	public BaseUI onItemClick(final Devices_row row) {

		if (row.getDEVICES().IS_ONLINE.equals("1")) {
			if (row.getRow_holder().TV_sm.getTag() == null) {
				// 设置场景
				return setCj(row);
			} else {
				// 设置过场景,单击执行场景
				UI_confirm_dialog dlg = UI_confirm_dialog.show(
						row.getParentUI(), "是否触发场景?");
				dlg.setOnOKClickListener(new IMenu.OnOKClickListener() {
					@Override
					public void onOKClick(final BaseUI ui) {
						dokgTask(row);
					}
				});
				// The confirm dialog is shown but not returned; the scene fires only when OK is
				// pressed.
				return null;
			}
		} else {
			return ShowOffLineInfo(row.getParentUI());
		}
	}

	public BaseUI setCj(final Devices_row row) {
		UI_cj_select cj = UI_cj_select.show(row.getParentUI());
		cj.setOnReturnListeners(new IMyUI.OnReturnListener() {

			@Override
			public void onReturn(MyUI ui, Object... params) {
				// params[0] is the Place picked in the selector, which is closed right after the
				// bind task is started.
				doBindCjTask(row, (Place) params[0]);
				((BaseUI) ui).close();

			}
		});
		return cj;
	}

	@Override
	public void setTxtSm(DEVICES obj, TextView sm_view) {
		sm_view.setText("未设置场景");
		sm_view.setVisibility(View.VISIBLE);
		// Clearing the tag means the row behaves as unbound until the fetch below returns, and no
		// earlier scene lingers.
		sm_view.setTag(null);
		this.getCjSmTask(obj, sm_view);
	}

	private void dokgTask(final Devices_row row) {
		MyTask task = new MyTask(row);
		task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
			@Override
			public void onAfterTask(TaskParam param) {
				if (TaskHelper.isTaskOK(param, true)) {
					if ((boolean) param.result) {
						// 触发成功
						UIHelp.alert(param.context, "触发成功");
					} else {
						// 触发失败
						UIHelp.alert(param.context, "触发失败");
					}
				}
			}
		});
		task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
			@Override
			public TaskParam onBefore(Object... params) {
				return TaskSb.cjkg_do((DEVICES) params[0]);
			}
		});

		// The DEVICES model is passed rather than the row, which is why onBefore casts params[0]
		// to DEVICES.
		task.Execute(row.getDEVICES());
	}

	private void getCjSmTask(final DEVICES row, final TextView mTxtSm) {
		MyTask task = new MyTask(mTxtSm.getContext());
		task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
			@Override
			public void onAfterTask(TaskParam param) {
				if (TaskHelper.isTaskOK(param, true)) {
					List<Place> obj = (List<Place>) param.result;
					// A null or empty list leaves the unset text and null tag from setTxtSm in
					// place; only the first Place is used.
					if (obj != null && obj.size() > 0) {
						mTxtSm.setTag(obj.get(0));
						mTxtSm.setText(obj.get(0).PLA_NAME);
					}
				}
			}
		});
		task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
			@Override
			public TaskParam onBefore(Object... params) {
				return TaskSb.cjkg_getcj((DEVICES) params[0]);
			}
		});

		task.Execute(row);

	}

	private void doBindCjTask(final Devices_row row, final Place place) {
		MyTask task = new MyTask(row);
		task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
			@Override
			public void onAfterTask(TaskParam param) {
				if (TaskHelper.isTaskOK(param, true)) {
					// Only a false result alerts. Success shows the bound Place on the row.
					if (!(boolean) param.result) {
						// 设置失败
						UIHelp.alert(param.context, "绑定失败");
					} else {
						row.getRow_holder().TV_sm.setTag(place);
						row.getRow_holder().TV_sm.setText(place.PLA_NAME);
					}
				}
			}
		});
		task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
			@Override
			public TaskParam onBefore(Object... params) {
				return TaskSb.cjkg_Bind((DEVICES) params[0], (Place) params[1]);
			}
		});

		// Device and place are passed in this order to match params[0] and params[1] in onBefore.
		task.Execute(row.getDEVICES(), place);
	}

	private void doDelBindTask(final Devices_row row) {
		MyTask task = new MyTask(row);
		task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
			@Override
			public void onAfterTask(TaskParam param) {
				if (TaskHelper.isTaskOK(param, true)) {
					// On success the whole list is refreshed instead of clearing this row's tag
					// and text locally.
					if ((boolean) param.result) {
						// 删除成功
						// 刷新列表
						param.myUI.Refresh();
					} else {
						// 删除失败
						UIHelp.alert(param.context, "取消设置场景失败");
					}
				}
			}
		});
		task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
			@Override
			public TaskParam onBefore(Object... params) {
				return TaskSb.cjkg_delBind((DEVICES) params[0]);
			}
		});

		task.Execute(row.getDEVICES());
	}

}

/*
 * Describes the plain on/off switch type "0002". Its row shows an icon and text for the sub-state
 * SBZ_STATE, where "1" means on and any other value means off. A click opens the switch screen
 * when IS_ONLINE is "1" and the shared offline alert otherwise. onRightClick flips SBZ_STATE at
 * once, sends it through a background task and restores the old value if the task fails or returns
 * false. RefreshTxtSm fetches the device's current state and redraws the text and icon.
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
import com.velnoren.UI.UI_sb_kg;
import com.velnoren.VModels.VKGXX;

/**
 * These static constants hide BaseSpec's same-named instance fields; the no-argument constructor
 * passes them up, so the getters return these values.
 */
public class Dev0002 extends BaseSpec implements IDevSpec {
	public static final String SBT_NAME = "开关";
	public static final int offLineImg = R.drawable.csskg0;
	public static final int onLineImg = R.drawable.csskg1;
	public static final String TypeCode = "0002";
	public static final String ZONETYPE = "";
	public static final String DEVICEID = "0002";

	/**
	 * Lets a subclass such as the socket type reuse this switch behaviour with its own name, codes
	 * and icons.
	 */
	public Dev0002(String deviceid, String zonetype, String typecode,
			String sb_name, int off, int on) {
		super(deviceid, zonetype, typecode, sb_name, off, on);
	}

	/**
	 * Only cleared, in RefreshTxtSm's completion.
	 */
	Devices_row mDevices_row = null;

	public Dev0002() {
		super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
	}

	@Override
	public BaseUI onItemClick(final Devices_row row) {
		if (row.getDEVICES().IS_ONLINE.equals("1")) {
			// 在线
			return UI_sb_kg.show(row.getParentUI(), row.getDEVICES());

		} else {
			return ShowOffLineInfo(row.getParentUI());
		}
	}

	@Override
	public void setStep1Img(final ImageView img) {
		img.setImageResource(R.drawable.dkkg);
	}

	@Override
	public void setRight(final Devices_row row) {
		row.getRow_holder().BT_Right.setVisibility(View.GONE);
		if (row.getDEVICES().SBZ_STATE.equals("1")) {
			row.getRow_holder().IV_RightImg.setImageResource(R.drawable.csskg_k);
		} else {
			row.getRow_holder().IV_RightImg.setImageResource(R.drawable.csskg_g);
		}
	}

	@Override
	public void onRightClick(final Devices_row row) {
		MyTask task = new MyTask(row);
		// Captured before the flip below so the completion can put it back if the change fails.
		final String oldState = row.getDEVICES().SBZ_STATE;
		task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
			@Override
			public void onAfterTask(TaskParam param) {
				boolean ok = false;
				if (TaskHelper.isTaskOK(param, true)) {
					if ((boolean) param.result) {
						ok = true;
						// 设置成功
						DEVICES obj = ((Devices_row) param.params[0])
								.getDEVICES();
						setTxtSm(
								obj,
								((Devices_row) param.params[0])
										.getRow_holder().TV_sm);
						setRight(((Devices_row) param.params[0]));
					}
				}
				// Covers both a failed task and a false result; only the model value is restored
				// and the icon is not redrawn.
				if (!ok) {
					row.getDEVICES().SBZ_STATE = oldState;
				}
			}
		});
		task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {

			@Override
			public TaskParam onBefore(Object... params) {
				return TaskSb.SetState(((Devices_row) params[0]).getDEVICES());
			}
		});
		// 改变子状态
		if (row.getDEVICES().SBZ_STATE.equals("0")) {
			row.getDEVICES().SBZ_STATE = "1";
		} else {
			row.getDEVICES().SBZ_STATE = "0";
		}

		task.Execute(row);

	}

	@Override
	public void RefreshRightButton(final Devices_row row) {
		setRight(row);
	}

	@Override
	public void RefreshTxtSm(final Devices_row row) {
		MyTask task = new MyTask(row.getContext());
		task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {

			@Override
			public TaskParam onBefore(Object... params) {
				DEVICES pam = ((Devices_row) params[0]).getDEVICES();
				return TaskSb.GetKG_XX(pam);
			}
		});
		task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {

			@Override
			public void onAfterTask(TaskParam param) {
				if (TaskHelper.isTaskOK(param, true)) {
					VKGXX obj = (VKGXX) param.result;
					DEVICES row_obj = ((Devices_row) param.params[0])
							.getDEVICES();
					// The fetched state is copied into the row's model so the next toggle flips
					// from the device's real value.
					row_obj.SBZ_STATE = obj.SBZ_STATE;
					setTxtSm(
							row_obj,
							((Devices_row) param.params[0]).getRow_holder().TV_sm);
					// 重新设置Right状态
					RefreshRightButton(((Devices_row) param.params[0]));
				}
				mDevices_row = null;
			}
		});
		task.Execute(row);
	}

	@Override
	public void setTxtSm(final DEVICES obj, TextView TV_sm) {
		if (obj.SBZ_STATE.equals("1")) {
			TV_sm.setText("开关已开启");
		} else {
			TV_sm.setText("开关已关闭");
		}
	}

}

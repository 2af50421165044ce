/*
 * Default behaviour shared by device-type descriptions: it holds a type's name, codes and offline
 * and online icon resources. It supplies empty or minimal handlers for a device row's click, long
 * click, right button and description text, which subclasses override. ShowOffLineInfo is the
 * common offline path: it lists things to check and, on OK, refreshes the parent UI and closes the
 * dialog. showAddDialog opens the first add step and passes whatever it returns on to the row's
 * doNotify.
 */
package com.velnoren.Devices_Spec;

import android.view.View;
import android.widget.ImageView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_alert_dialog;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Row.Devices_xh_row;
import com.velnoren.UI.UI_sb_add_step1;

public abstract class BaseSpec implements IBaseSpec {
	int onLineImg;
	int offLineImg;
	String SBT_NAME;
	String TypeCode;
	String DEVICEID;
	String ZONETYPE;
	String txtSm;

	public BaseSpec() {
	}

	BaseUI ShowOffLineInfo(BaseUI ui) {
		String msg = "1.设备是否连接电源";
		msg += "\n2.路由器是否能连接外网";
		msg += "\n3.尝试断电重启设备";

		UI_alert_dialog dlg = UI_alert_dialog.show(ui, "设备已离线,请检查",
				msg + "\n检查完毕,请重新刷新列表");
		dlg.setOKText("刷新列表");
		dlg.setOnOKClickListener(new IMenu.OnOKClickListener() {

			@Override
			public void onOKClick(BaseUI ui) {
				ui.getParentUI().Refresh();
				// The parent list is refreshed before the dialog closes, so the list is reloaded
				// once the user confirms the checks.
				ui.close();
			}
		});
		// Returns null although a dialog is showing, so a subclass that returns this from
		// onItemClick hands back no UI.
		return null;
	}

	public BaseSpec(String deviceid, String zonetype, String typecode,
			String sb_name, int off, int on) {
		DEVICEID = deviceid;
		ZONETYPE = zonetype;
		TypeCode = typecode;
		SBT_NAME = sb_name;
		offLineImg = off;
		onLineImg = on;
	}

	@Override
	public String getDEVICEID() {
		return DEVICEID;
	}

	@Override
	public String getZONETYPE() {
		return ZONETYPE;
	}

	@Override
	public int getOffLineImg() {
		return offLineImg;
	}

	@Override
	public int getOnLineImg() {
		return onLineImg;
	}

	@Override
	public String getTypeCode() {
		// Always lower-cased, so a code given as "000200FF" comes back as "000200ff".
		return TypeCode.toLowerCase();
	}

	@Override
	public void setRight(final Devices_row row) {
		row.getRow_holder().BT_Right.setVisibility(View.GONE);
	}

	@Override
	public Boolean onItemLongClick(final Devices_row row) {
		// false reports the long click as unhandled.
		return false;
	}

	@Override
	public String getSBT_NAME() {
		return SBT_NAME;
	}

	@Override
	public void showAddDialog(final Devices_xh_row baseRow) {
		UI_sb_add_step1.show(baseRow.getParentUI(), baseRow.mVSB)
				.setOnReturnListeners(new IMyUI.OnReturnListener() {

					@Override
					public void onReturn(MyUI ui, Object... params) {
						baseRow.doNotify(ui, params);
					}
				});
	}

	@Override
	public void RefreshRightButton(final Devices_row row) {

	}

	@Override
	public void RefreshTxtSm(final Devices_row row) {

	}

	@Override
	public BaseUI onItemClick(final Devices_row row) {
		return null;
	}

	@Override
	public void onRightClick(final Devices_row row) {

	}

	@Override
	public void setStep1Img(final ImageView img) {
		img.setImageResource(R.drawable.csskg);
	}

}

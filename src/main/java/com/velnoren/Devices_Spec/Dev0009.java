/*
 * Describes the smart-socket type "0009" by reusing the switch type's toggle and state-refresh
 * behaviour under its own name, codes and icons. It overrides only the online click target (the
 * socket screen), the add-step image and the on/off description text.
 */
package com.velnoren.Devices_Spec;

import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.UI_sb_cz;

public class Dev0009 extends Dev0002 {
	// 智能插座
	public static final String SBT_NAME = "智能插座";
	public static final int offLineImg = R.drawable.csscz0;
	public static final int onLineImg = R.drawable.csscz1;
	public static final String TypeCode = "0009";
	public static final String ZONETYPE = "";
	public static final String DEVICEID = "0009";

	public Dev0009() {
		super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
	}

	@Override
	public BaseUI onItemClick(final Devices_row row) {
		if (row.getDEVICES().IS_ONLINE.equals("1")) {
			// 在线
			return UI_sb_cz.show(row.getParentUI(), row.getDEVICES());

		} else {
			return ShowOffLineInfo(row.getParentUI());
		}
	}

	@Override
	public void setStep1Img(final ImageView img) {
		img.setImageResource(R.drawable.zncz);
	}

	@Override
	public void setTxtSm(final DEVICES obj, TextView TV_sm) {
		// Same rule as the switch: "1" reads as on, and any other value, including empty, reads as
		// off.
		if (obj.SBZ_STATE.equals("1")) {
			TV_sm.setText("插座已开启");
		} else {
			TV_sm.setText("插座已关闭");
		}
	}

}

package com.velnoren.BLL;

import android.content.Context;

import com.velnoren.DAL.RWifi;
import com.velnoren.MODELS.kt_wifi;

/**
 * Keeps the one saved Wi-Fi setting of the air-con panel setup in the local kt_wifi table.
 */
public class Bwifi {

	public Context cn;

	public Bwifi(Context mContext) {

		this.cn=mContext;
	}

	private RWifi getRs() {
		return new RWifi(this.cn);
	}

	public Boolean Save(kt_wifi wifi) {
		getRs().del(null,null);
		getRs().inser(wifi);
		return true;
	}

	public kt_wifi Search() {		// 读取网络设置
		return getRs().searchobj("",null);
	}

}

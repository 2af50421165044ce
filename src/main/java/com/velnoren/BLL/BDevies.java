/*
 * Gives callers device rows through RDEVICES, which each method creates afresh from the stored
 * Context. The list queries return Cursors, either unfiltered, by room code or by a fixed DV_TYPE
 * value, while init upserts a DEVICES keyed on SBZ_CODE.
 */
package com.velnoren.BLL;

import android.content.Context;
import android.database.Cursor;

import com.velnoren.DAL.RDEVICES;
import com.velnoren.MODELS.DEVICES;

public class BDevies {

	public String surl="";
	public Context cn;


	public BDevies(Context mContext) {

		this.cn=mContext;
	}

	private RDEVICES getRs() {
		return new RDEVICES(this.cn);
	}

	public Cursor Searchsb() throws Exception {		// 读取设备
		// IS_ONLINE desc puts online devices first, then ties break by type, name and device id.
		return  getRs().searchobjs("" ,"IS_ONLINE desc,SBZ_TYPE asc,SBZ_NAME asc,DEVICEID asc",  null);
	}

	public Cursor Search(String rm) throws Exception {   //设备
		return  getRs().searchobjs("ROO_CODE=?" ,"IS_ONLINE desc,SBZ_TYPE asc,SBZ_NAME asc,DEVICEID asc",  new String[]{rm});
	}

	public DEVICES Searchsb( long id) throws Exception {		// 读取设备
		return getRs().searchobj("DV_ID=?",""+ id);
	}

	public Cursor Searchfj() throws Exception {		// 读取设备
		return  getRs().searchobjs("DV_TYPE=?" ,"",  new String[]{"4"});
	}
	public Cursor Searchld() throws Exception {		// 读取设备
		return  getRs().searchobjs("DV_TYPE=?" ,"",  new String[]{"5"});
	}
	public Cursor Searchcj() throws Exception {		// 读取设备
		return  getRs().searchobjs("DV_TYPE=?" ,"",  new String[]{"3"});
	}

	public boolean Delsb() {
		return getRs().del(null,null);
	}

	public  void init(DEVICES dev){

		DEVICES lu=  getRs().searchobj("SBZ_CODE=?",String.valueOf(dev.SBZ_CODE));
		// A found row whose SBZ_CODE is null still counts as absent, so the device is inserted.
		if(lu!=null&&lu.SBZ_CODE!=null) {
			getRs().up(dev);
		}else {

			getRs().inser(dev);
		}
	}

}

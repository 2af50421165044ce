/*
 * Reads and writes place rows through a new RPlace per call: a listing sorted by type then name, a
 * lookup by _id, and init, which updates when a row with the same PLA_CODE exists and inserts
 * otherwise.
 */
package com.velnoren.BLL;

import android.content.Context;
import android.database.Cursor;

import com.velnoren.DAL.RPlace;
import com.velnoren.MODELS.Place;

public class BPlace {

	public String surl="";
	public Context cn;


	public BPlace(Context mContext) {

		this.cn=mContext;
	}

	private RPlace getRs() {
		return new RPlace(this.cn);
	}

	public Cursor Searchp() throws Exception {		// 读取场所
		return  getRs().searchobjs("" ,"PLA_TYPE asc ,PLA_NAME asc",  null);
	}
	public Place Searchp( long id) throws Exception {		// 读取场所
		return getRs().searchobj("_id=?",""+ id);
	}
	public boolean DelCj() {
		return getRs().del(null,null);
	}

	public  void init(Place dev){

		Place lu=  getRs().searchobj("PLA_CODE=?",String.valueOf(dev.PLA_CODE));
		if(lu!=null&&lu.PLA_CODE!=null) {
			getRs().up(dev);
		}else {

			getRs().inser(dev);
		}
	}

}

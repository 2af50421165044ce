/*
 * Handles login and the locally kept user: Login authenticates through SUser with this device's IP
 * and MAC, then caches the result in RUSERS, updating or inserting by GUS_CODE.
 */
package com.velnoren.BLL;

import android.content.Context;

import com.velnoren.DAL.RUSERS;
import com.velnoren.MODELS.Users;
import com.velnoren.Utils.cmd;

public class BUsers {

	public String surl="";
	public Context cn;


	public BUsers(Context mContext) {

		this.cn=mContext;
	}

	private RUSERS getRs() {
		return new RUSERS(this.cn);
	}
	private SUser getSRs() {
		return new SUser();
	}

	public Users Login(final String code, String pwd) throws Exception {	//LOGIN
		Users su= null;
		try {
			String macAddress = cmd.getMacAddress(this.cn);
			String ip =cmd.getIpAddress(this.cn);
			su = getSRs().Login(code,pwd,ip,macAddress,"0");
		} catch (Exception e) {
			throw e;
		}
		// A response without GUS_CODE counts as a failed login and yields null.
		if(su!=null&&su.GUS_CODE!=null) {
			Users lu=  getRs().search("GUS_CODE=?",String.valueOf(su.GUS_CODE));
			// The entered password and login code are copied onto the server result, and it is su,
			// not lu, that gets written back.
			su.PWD=pwd;
			su.Login_CODE=code;
			if(lu!=null&&lu.GUS_CODE!=null) {
				lu.PWD=pwd;
				lu.Login_CODE=code;
				getRs().up(su);
			}else {

				su=getRs().inser(su);
			}
		}else {
			su=null;
		}

		return su;
	}

	public Boolean Save(Users user) {
		getRs().del(null,null);
		getRs().inser(user);
		return true;
	}

	public Users Search() {		// 读取用户
		Users lu=  getRs().search("",null);
		return lu;
	}

}

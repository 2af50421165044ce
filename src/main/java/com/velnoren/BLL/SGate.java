/*
 * Applies the same request pattern as SF to gateway (Gate) and doorbell (VDingDong) records. Each
 * method fills a URL template with the user's GUS_CODE and record codes, sends it via Hp.getDt,
 * and handles the reply in one of four ways. It may clean the reply and parse it into a list,
 * return it as text, parse it as a boolean, or, in addGate, parse it as an int. List reads return
 * null when the reply holds nothing but an empty-table marker or {}. Every method rethrows
 * whatever it catches, unchanged.
 */
package com.velnoren.BLL;

import com.velnoren.MODELS.Gate;
import com.velnoren.MODELS.Users;
import com.velnoren.VModels.VDingDong;

import java.net.URLEncoder;
import java.util.List;

public class SGate {
	public static String delName= "http://service.example/SocketService.svc/DoRetBool/DelSB_WG/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
	public static String setName= "http://service.example/SocketService.svc/DoRetBool/SetSB_WG/@code/0/@user/0/@name/0/-1/-1/-1/-1";
	public static String addName= "http://service.example/SocketService.svc/DoRetString/AddWG/@user/0/@code/0/@pwd/2/@name/0/-1/-1";
	public static String getName= "http://service.example/SocketService.svc/DoRetDataset/GetSB_WG/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
	
	public static String delDD= "http://service.example/SocketService.svc/DoRetBool/DelDDYX/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
	public static String setDD= "http://service.example/SocketService.svc/DoRetBool/SetDDYX/@code/0/@user/0/@name/0/-1/-1/-1/-1";
	public static String getDD= "http://service.example/SocketService.svc/DoRetDataset/GetDDYX/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
	public static String addDD= "http://service.example/SocketService.svc/DoRetString/GET_BDKL/1/0/@user/0/@code/0/-1/-1/-1/-1";
	
	
	/** 添加门铃 **/
	public  String AddDD(String code,Users us) throws Exception{
		// Both placeholders are filled without encoding, and the cleaned reply text is returned
		// as-is.
		String date = addDD.replace("@user", us.GUS_CODE).replace("@code", code);
		
		try{
			String add=Hp.getDt(date);
			add = add.replace("\\\"", "\"");//取消字符转义
			add = add.replace("\\\\\\/", "/");//取消字符转义
			add = add.replace("\\/", "/");//取消字符转义
			if(add.startsWith("\"")){
				add = add.replaceFirst("\"", "");
			}
			if(add.endsWith("\"")){
				add = add.substring(0, add.length() - 1);
			}
			add=add.replace("{\"Table\":]}", "");//去特殊数据
			// An empty reply comes back as an empty string, not null.
			return add;    					
			 }catch(Exception e){
				throw e;
	}
		
	}
	/** 获取当前用户的门铃列表 **/
	public  List<VDingDong> getDDs(Users usert) throws Exception {
		
		String adddd=getDD.replace("@code", usert.GUS_CODE);
		try {			
			String dd= Hp.getDt(adddd);	
			dd = dd.replace("\\\"", "\"");//取消字符转义
			dd = dd.replace("\\\\\\/", "/");//取消字符转义
			dd = dd.replace("\\/", "/");//取消字符转义
			if(dd.startsWith("\"")){
				dd = dd.replaceFirst("\"", "");
			}
			if(dd.endsWith("\"")){
				dd = dd.substring(0, dd.length() - 1);
			}
		 dd=dd.replace("{\"Table\":]}", "");//去特殊数据
		 // Every {} in the text is removed, not only a whole-reply {}. A reply of {} becomes an
		 // empty string and the method returns null, but an empty object inside a longer list
		 // would also disappear.
		 dd=dd.replace("{}", "");//去特殊数据
		 if(!dd.isEmpty())
		   return JoH.<VDingDong> getObjList(VDingDong.class, dd);
		 return null;  
			       
		} catch (Exception e) {
			
			throw e;
		} 
}
	/** 删除门铃**/
	public Boolean DelDD(VDingDong dd,Users us) throws Exception{
		String adddd = delDD.replace("@code", dd.DDU_CODE)
				.replace("@user", us.GUS_CODE);
		 
	    try {
			String pos = Hp.getDt(adddd);
			// Only a raw reply equal to true, ignoring case, gives true; the reply is not
			// unescaped first.
			Boolean id = Boolean.parseBoolean(pos);
			return id;
		} catch (Exception e) {
			throw e;
		}
		
	}
	/** 设置门铃**/
	public Boolean SetDD(VDingDong dd,Users us) throws Exception{
		// The title is URL-encoded as UTF-8 for the path; the doorbell code and the user code are
		// not.
		String adddd = setDD.replace("@code", dd.DDU_CODE)
				.replace("@name", URLEncoder.encode(dd.TITLE, "utf-8"))				
				.replace("@user", us.GUS_CODE);
        try {
			String pos = Hp.getDt(adddd);
			Boolean id = Boolean.parseBoolean(pos);
			return id;
		} catch (Exception e) {
			throw e;
		}
		
	}
	/** 获取网关列表 **/
	 public List<Gate> getList(Users us) throws Exception{
		String addef = getName.replace("@code", us.GUS_CODE);
	    try {
			String ress = Hp.getDt(addef);				
			ress = ress.replace("\\\"", "\"");//取消字符转义
			ress = ress.replace("\\\\\\/", "/");//取消字符转义
			ress = ress.replace("\\/", "/");//取消字符转义
			if(ress.startsWith("\"")){
				ress = ress.replaceFirst("\"", "");
			}
			if(ress.endsWith("\"")){
				ress = ress.substring(0, ress.length() - 1);
			}					
			ress=ress.replace("{\"Table\":]}", "");//去特殊数据
			// Same {} removal as in getDDs: a bare {} reply yields null.
			ress=ress.replace("{}", "");//去特殊数据
			if (!ress.isEmpty()) 
			return JoH.<Gate> getObjList(Gate.class, ress);
			return null;
	}catch(Exception e){
		throw e;
	}
		
}
	/** 删除网关**/
	 public  Boolean DelGate(Gate gate,Users us) throws Exception{
		
		String url = delName.replace("@code", gate.SBW_CODE)
				.replace("@user", us.GUS_CODE);
	 
	    try {
			String pos = Hp.getDt(url);
			Boolean id = Boolean.parseBoolean(pos);
			return id;
		} catch (Exception e) {
			throw e;
		}
		
	}
		/** 添加网关 **/
		public  int addGate(String code,String pwd,String name,Users us) throws Exception{
			// The password goes into the URL unencoded, and only the name is URL-encoded.
			String addCode = addName.replace("@code", code)
					.replace("@user", us.GUS_CODE)
					.replace("@pwd", pwd)
					.replace("@name", URLEncoder.encode(name, "utf-8"));				
	 try{
			String pos = Hp.getDt(addCode);
			pos = pos.replace("\\\"", "\"");//取消字符转义
			pos = pos.replace("\\\\\\/", "/");//取消字符转义
			pos = pos.replace("\\/", "/");//取消字符转义
			if(pos.startsWith("\"")){
				pos = pos.replaceFirst("\"", "");
			}
			if(pos.endsWith("\"")){
				pos = pos.substring(0, pos.length() - 1);
			}
				pos=pos.replace("{\"Table\":]}", "");
			// The cleaned reply must be a plain integer, e.g. 12 gives 12. An empty or non-numeric
			// reply throws NumberFormatException, which the catch rethrows.
			int ss =Integer.parseInt(pos);
			return ss;
		}catch(Exception e){
			throw e;
		}
	}
		/** 设置网关**/
		 public  Boolean setGate(Gate gate,Users us) throws Exception{
			
			// The gateway name is URL-encoded as UTF-8; the gateway code and the user code are
			// inserted as-is.
			String seturl = setName.replace("@code", gate.SBW_CODE)
					.replace("@name", URLEncoder.encode(gate.SBW_NAME, "utf-8"))
					.replace("@user", us.GUS_CODE);
		 
		    try {
				String pos = Hp.getDt(seturl);
				Boolean id = Boolean.parseBoolean(pos);
				return id;
			} catch (Exception e) {
				throw e;
			}
			
		}
}

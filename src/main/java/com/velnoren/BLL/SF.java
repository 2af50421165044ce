/*
 * Wraps remote service calls that read and change FJ records and the Place and DEVICES records
 * linked to them. Each method fills the placeholders (@user, @FJ, @code and so on) in one of the
 * static URL templates, sends the URL through Hp.getDt, and turns the text reply into a result.
 * List queries unescape the reply, strip its outer quotes and its empty-table markers, and pass
 * the rest to JoH.getObjList. They return null when nothing is left. Add, edit, delete and order
 * calls parse the raw reply with Boolean.parseBoolean, except AddFJ, which returns the cleaned
 * text. The shown code only reads the shared templates, because String.replace returns a new
 * string.
 */
package com.velnoren.BLL;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.FJ;
import com.velnoren.MODELS.Place;
import com.velnoren.MODELS.Users;

import java.net.URLEncoder;
import java.util.List;

public class SF {

	public static String getPlaceName = "http://service.example/SocketService.svc/DoRetDataSet/GetPLACE_BY_ROOMS/@user/0/@FJ/0/-1/-1/-1/-1/-1/-1";
	public static String sbName = "http://service.example/SocketService.svc/DoRetDataset/GetSB_ZD_BY_ROOMS/@user/0/@code/0/-1/-1/-1/-1/-1/-1";
	public static String addName = "http://service.example/SocketService.svc/DoRetString/AddROOM/@user/0/@name/0/-1/-1/-1/-1/-1/-1";	
	public static String addcjName = "http://service.example/SocketService.svc/DoRetBool/AddROOM_PLA/@CJ/0/@FJ/0/@user/0/-1/-1/-1/-1";	
	public static String addsbName = "http://service.example/SocketService.svc/DoRetBool/AddROOM_ZD/@SB/0/@FJ/0/@user/0/-1/-1/-1/-1";
	
	public static String delName = "http://service.example/SocketService.svc/DoRetBool/DelROOMS/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
	public static String editName = "http://service.example/SocketService.svc/DoRetBool/SetROOMS/@code/0/@user/0/@mc/0/-1/-1/-1/-1";
	public static String delcjName = "http://service.example/SocketService.svc/DoRetBool/DelROOM_PLA/@FJ/0/@CJ/0/@user/0/-1/-1/-1/-1";
	public static String delsbName = "http://service.example/SocketService.svc/DoRetBool/DelROOM_ZD/@FJ/0/@SB/0/@user/0/-1/-1/-1/-1";
	
	public static String sbseqName = "http://service.example/SocketService.svc/DoRetBool/SetROOM_ZD_SEQ/@user/0/@id/1/@px/1/-1/-1/-1/-1";
	public static String seqName = "http://service.example/SocketService.svc/DoRetBool/SetROOMS_SEQ/@user/0/@id/1/@px/1/-1/-1/-1/-1";
	
	public static String cjName = "http://service.example/SocketService.svc/DoRetDataset/GetROOM_PLAS/@user/0/@fj/0/-1/-1/-1/-1/-1/-1";

	public static String pName = "http://service.example/SocketService.svc/DoRetDataSet/GetJUSTROOMS/@user/0/@lx/0/-1/-1/-1/-1/-1/-1";
	public static String psName = "http://service.example/SocketService.svc/DoRetDataSet/GetROOM_SBS/@user/0/@fj/0/-1/-1/-1/-1/-1/-1";

	public List<Place> getPlace(String usercode,FJ sb) throws Exception {
		String jsonString = getPlaceName.replace("@user", usercode)
				.replace("@FJ", sb.ROO_CODE);
		try {
			String getpl=Hp.getDt(jsonString);
			// The three unescape steps must run in this order: the reply text \\\/ becomes / in
			// the second step, whereas running the \/ step first would turn it into \\/ and leave
			// stray backslashes.
			getpl = getpl.replace("\\\"", "\"");//取消字符转义
			getpl = getpl.replace("\\\\\\/", "/");//取消字符转义
			getpl = getpl.replace("\\/", "/");//取消字符转义
			// The reply comes wrapped as one quoted string, so exactly one leading and one
			// trailing quote are removed, e.g. "[{...}]" becomes [{...}].
			if(getpl.startsWith("\"")){
				getpl = getpl.replaceFirst("\"", "");
			}
			if(getpl.endsWith("\"")){
				getpl = getpl.substring(0, getpl.length() - 1);
			}
			// An empty result arrives as the marker {"Table":]}; removing it leaves an empty
			// string, which the next check turns into a null return instead of an empty list, so
			// callers must test for null.
			getpl=getpl.replace("{\"Table\":]}", "");//去特殊数据
			if (!getpl.isEmpty()) 
			    return JoH.<Place>getObjList(Place.class, getpl);
			return null;
		} catch (Exception e) {
			// The catch only rethrows, so failures from Hp.getDt or JoH reach the caller
			// unchanged; every method in this class repeats this pattern.
			throw e;
		}

	}
	/** 添加楼层 **/
	public String AddFJ(String name,String usercode) throws Exception{
		// The name is URL-encoded as UTF-8 (spaces become +) so it fits in a path segment; the
		// user code is inserted as-is.
		String url = addName.replace("@user", usercode)
				.replace("@name", URLEncoder.encode(name, "utf-8"));		
		try {
			String add = Hp.getDt(url);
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
		    // Unlike the list queries, an empty reply is returned as an empty string, not null.
		    return add;		
		} catch (Exception e) {
			throw e;
		}
		
	}
		/** 添加楼层的场景 **/
	 public boolean AddPlace(FJ fj,Place cd,String user) throws Exception {
		    // Adding a scene sends the Place's PLA_ID, while DelCJ sends its PLA_CODE.
		    String url = addcjName.replace("@user", user)
			.replace("@CJ", cd.PLA_ID)
			.replace("@FJ", fj.ROO_CODE);
		     
		    try{
			String result = Hp.getDt(url);
			// The reply is parsed without unescaping, so only text equal to true, ignoring case,
			// gives true; anything else, including a quoted "true", gives false.
			boolean ss =Boolean.parseBoolean(result);
			return ss;
		    }catch(Exception e){
		    	throw e;
		    }    
		}	
		/** 添加楼层的设备 **/
		public boolean AddSB(FJ fj,DEVICES sb,String user) throws Exception {
		String url = addsbName.replace("@user", user)				
		.replace("@SB", sb.SBZ_CODE)
		.replace("@FJ", fj.ROO_CODE);
	  
	    try {
	    	String result = Hp.getDt(url);
			boolean ss =Boolean.parseBoolean(result);
			return ss;
	    } catch (Exception e) {
		throw e;
	   }
	}
		public boolean DelSB(FJ fj,DEVICES sb,String user) throws Exception {
			String url = delsbName.replace("@user", user)
			.replace("@SB", sb.SBZ_CODE)
			.replace("@FJ", fj.ROO_CODE);

			try {
			String result = Hp.getDt(url);
			boolean ss =Boolean.parseBoolean(result);
			return ss;	    
		} catch (Exception e) {
			throw e;
		}
	}
		/**编辑楼层**/
		public boolean EditFJ(FJ fj,String user) throws Exception {
			// Only the new name is URL-encoded; the record code goes into the path unchanged.
			String url = editName.replace("@user", user)
					     .replace("@code", fj.ROO_CODE)	
					     .replace("@mc",URLEncoder.encode(fj.ROO_NAME, "utf-8"));
		    try{
			String result = Hp.getDt(url);
			boolean ss =Boolean.parseBoolean(result);
			return ss;		    				
		    }catch(Exception e){
		    	throw e;
		    }
		}
		/**删除楼层**/
		public boolean DelFJ(FJ fj,String user) throws Exception {
			String url = delName.replace("@user", user).replace("@code", fj.ROO_CODE);		
		    try {
			String result = Hp.getDt(url);
			boolean ss =Boolean.parseBoolean(result);
			return ss;		    
		    } catch (Exception e) {
			throw e;
		   }

		}
		
		/** 获取楼层设备列表 **/
		public List<DEVICES> Searchsb(String usercode,FJ fj) throws Exception{
			// The template is filled in two steps, first the user code and then the FJ code; the
			// result is the same as one chained replace.
			String cx = sbName.replace("@user", usercode);
			String c = cx.replace("@code", fj.ROO_CODE);//查询相关房间
			   try {
			String slist = Hp.getDt(c);				
			slist = slist.replace("\\\"", "\"");//取消字符转义
			slist = slist.replace("\\\\\\/", "/");//取消字符转义
			slist = slist.replace("\\/", "/");//取消字符转义
			if(slist.startsWith("\"")){
				slist = slist.replaceFirst("\"", "");
			}
			if(slist.endsWith("\"")){
				slist = slist.substring(0, slist.length() - 1);
			}
			slist=slist.replace("{\"Table\":]}", "");//去特殊数据
			if (!slist.isEmpty()) 
			 return JoH.<DEVICES> getObjList(DEVICES.class, slist);
			return null;
	   } catch (Exception e) {
		throw e;
	   }
		    				
		}
		/** 获取楼层的设备 **/
		public List<DEVICES> Search(String usercode,String fj) throws Exception{
			String ps = psName.replace("@user", usercode);
			String c = ps.replace("@fj", fj);//查询相关房间
		    try {
			String slist = Hp.getDt(c);				
			slist = slist.replace("\\\"", "\"");//取消字符转义
			slist = slist.replace("\\\\\\/", "/");//取消字符转义
			slist = slist.replace("\\/", "/");//取消字符转义
			if(slist.startsWith("\"")){
				slist = slist.replaceFirst("\"", "");
			}
			if(slist.endsWith("\"")){
				slist = slist.substring(0, slist.length() - 1);
			}
			// The Table1 marker must go first. A reply of {"Table":],"Table1":]} becomes
			// {"Table":]} and then an empty string, so null is returned; in the reverse order,
			// neither marker would match.
			slist=slist.replace(",\"Table1\":]", "");//去特殊数据
			slist=slist.replace("{\"Table\":]}", "");//去特殊数据
			if (!slist.isEmpty()) 
			 return JoH.<DEVICES> getObjList(DEVICES.class, slist);
			return null;
	   } catch (Exception e) {
		throw e;
	   }
		}
		/** 获取楼层 **/
	public List<FJ> SearchFJ(String usercode,String lx) throws Exception{
		String ac3 = null;
		ac3 = pName.replace("@user", usercode);
		String bc = ac3.replace("@lx", lx);//查询相关房间
	    try {
			String pw = Hp.getDt(bc);				
			pw = pw.replace("\\\"", "\"");//取消字符转义
			pw = pw.replace("\\\\\\/", "/");//取消字符转义
			pw = pw.replace("\\/", "/");//取消字符转义
			if(pw.startsWith("\"")){
				pw = pw.replaceFirst("\"", "");
			}
			if(pw.endsWith("\"")){
				pw = pw.substring(0, pw.length() - 1);
			}					
			// Same two-marker cleanup as in Search, so a reply with empty Table and Table1 parts
			// yields null.
			pw=pw.replace(",\"Table1\":]", "");//去特殊数据
            pw=pw.replace("{\"Table\":]}", "");//去特殊数据

			if (!pw.isEmpty()) 
			return JoH.<FJ> getObjList(FJ.class, pw);
			return null;
	}catch(Exception e){
		throw e;
	}		
	}
		 
		/** 获取楼层的场景列表 **/
		public List<Place> GetPlaceList(String usercode,String fj) throws Exception{
			String ace = cjName.replace("@user", usercode);
			String ef = ace.replace("@fj", fj);//查询相关房间
		    try {
			    String cx = Hp.getDt(ef);				
		     	cx = cx.replace("\\\"", "\"");//取消字符转义
		     	cx = cx.replace("\\\\\\/", "/");//取消字符转义
		     	cx = cx.replace("\\/", "/");//取消字符转义
		     	if(cx.startsWith("\"")){
					cx = cx.replaceFirst("\"", "");
				}
		     	if(cx.endsWith("\"")){
					cx = cx.substring(0, cx.length() - 1);
				}					
		     	// Same two-marker cleanup as in Search, so a reply with empty Table and Table1
		     	// parts yields null.
		     	cx=cx.replace(",\"Table1\":]", "");//去特殊数据
                cx=cx.replace("{\"Table\":]}", "");//去特殊数据
		    
		     	if (!cx.isEmpty()) 
			    	 return JoH.<Place> getObjList(Place.class, cx);
			    return null;
		}catch(Exception e){
    	throw e;
    }				
		}
		
		/** 处理楼层的设备排序顺序 **/
		public  Boolean setSbSeq( String id,String px,Users us) throws Exception{
			// The user code comes from the Users object rather than a string argument; id and px
			// are inserted unencoded.
			String url = sbseqName.replace("@user", us.GUS_CODE)
					.replace("@id", id)
					.replace("@px", px);
		 	try{
				String result = Hp.getDt(url);				
				// The method is declared to return a boxed Boolean, but parseBoolean always yields
				// true or false, so the result is never null.
				boolean ss =Boolean.parseBoolean(result);
				return ss;
			}catch(Exception e){
				throw e;
			}
		}
		/** 处理楼层的排序顺序 **/
		public  Boolean setSeq( String id,String px,Users us) throws Exception{
			String url = seqName.replace("@user", us.GUS_CODE)
					.replace("@id", id)
					.replace("@px", px);
		 	try{
				String result = Hp.getDt(url);				
				boolean ss =Boolean.parseBoolean(result);
				return ss;
			}catch(Exception e){
				throw e;
			}
		}
		/** 删除楼层的场景 **/
		 public boolean DelCJ(FJ fj,Place cd, String user) throws Exception {
		// Removing a scene sends the Place's PLA_CODE where AddPlace sends PLA_ID, so the Place
		// passed in needs PLA_CODE set.
		String url = delcjName.replace("@user", user)
			.replace("@CJ", cd.PLA_CODE)
			.replace("@FJ", fj.ROO_CODE);				
		try {
			String cjs = Hp.getDt(url);				
			boolean pcj =Boolean.parseBoolean(cjs);
			return pcj;
		} catch (Exception e) {
			throw e;
		}

	}
		
}

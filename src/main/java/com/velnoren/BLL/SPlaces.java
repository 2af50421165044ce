/*
 * Builds service URLs by filling @-prefixed tokens in fixed string templates, sends each URL
 * through Hp.getDt, and turns the reply into a boolean, a string or a typed list. Each public
 * method picks one template and fills its tokens from its arguments or model fields with
 * String.replace, so every value it inserts must be non-null. Most methods first clean the reply:
 * they unescape quotes and slashes, strip one outer pair of quotes and remove the {"Table":]}
 * marker. List methods pass the cleaned text and an element class to JoH.getObjList, and return
 * null when the cleaned text is empty. The static template fields are the only state the methods
 * share.
 */
package com.velnoren.BLL;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.Place;
import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.MODELS.Users;
import com.velnoren.VModels.VCJ;
import com.velnoren.VModels.VLD;
import com.velnoren.VModels.VPlace;
import com.velnoren.VModels.VSBZL;

import java.net.URLEncoder;
import java.util.List;

public class SPlaces {

    public static String sbName = "http://sv.service-host.example/SocketService.svc/DoRetDataSet/GetSB_ZD_BY_ORDER/@user/0/-1/-1/-1/-1/-1/-1/-1/-1";
    //获取指令
    public static String zlName = "http://sv.service-host.example/SocketService.svc/DoRetDataSet/GetSB_ORDER_BY_CODE/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";

    //获取所有指令及设备
    public static String sbzlName = "http://sv.service-host.example/SocketService.svc/DoRetDataSet/GetSB_ZD_AND_ORDER/@user/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String delName= "http://sv.service-host.example/SocketService.svc/DoRetBool/DelPLACE/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    /**
     * Template for Addsb; the name is URL-encoded, and the other tokens fall back to -1 when their
     * field is null.
     */
    public static String addName= "http://sv.service-host.example/SocketService.svc/DoRetString/AddPLACE/@user/@name/@lx/@rep/@doDay/@hour/@min/@zl/-1/-1";
    public static String saveName= "http://sv.service-host.example/SocketService.svc/DoRetString/SavePLACE/@user/0/@code/0/@cjmc/0/@sj/0/@ms/@mj";
    public static String pName= "http://sv.service-host.example/SocketService.svc/DoRetDataSet/GetPlace/@code/0/null/1/@flag/0/-1/-1/-1/-1";
    public static String setName= "http://sv.service-host.example/SocketService.svc/DoRetBool/SetPLACE/@cj/0/@user/0/@enable/0/-1/-1/-1/-1";
    //点击执行
    public static String doName= "http://sv.service-host.example/SocketService.svc/DoRetBool/AddOP_LOG_BY_HAND/@cj/0/@user/0/-1/-1/-1/-1/-1/-1";

    //获取指定模式的详情
    public static String getName= "http://sv.service-host.example/SocketService.svc/DoRetDataSet/GetSB_ORDER_BY_PLACE/@cj/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String editName= "http://sv.service-host.example/SocketService.svc/DoRetBool/SetPLACE_NAME/@code/0/@user/0/@mc/0/-1/-1/-1/-1";
    public static String getPlaceName= "http://sv.service-host.example/SocketService.svc/DoRetDataSet/GetPLACE_INFO/@code/0/@user/0/@SJ/0/-1/-1/-1/-1";
  //设备时序
    public static String SbseqName= "http://sv.service-host.example/SocketService.svc/DoRetBool/SetPLACE_INFO_SEQ/@user/0/@id/1/@px/1/-1/-1/-1/-1";
    //删除明细
    public static String delPLA_mxName= "http://sv.service-host.example/SocketService.svc/DoRetBool/DelPLA_INFO/@id/1/@user/0/-1/-1/-1/-1/-1/-1";

    //排序
    public static String seqName= "http://sv.service-host.example/SocketService.svc/DoRetBool/SetPLACE_SEQ/@user/0/@id/1/@px/1/-1/-1/-1/-1";

    //设置触发类型
    public static String setPLA_TYPEName= "http://sv.service-host.example/SocketService.svc/DoRetBool/SetPLA_TYPE/@code/0/@sj/0/@doDay/@ds/@hour/@hs/@min/@ms";
    /**
     * Template for getLds; filled only with the user's GUS_CODE.
     */
    public static String ldName= "http://sv.service-host.example/SocketService.svc/DoRetDataSet/GetSB_ZD_LD/@user/0/-1/-1/-1/-1/-1/-1/-1/-1";

//设置设备
    public static String setPLA_SBOName= "http://sv.service-host.example/SocketService.svc/DoRetBool/SetPLA_SBO_S/@code/0/@sj/0/@zl/0/@sec/1/-1/-1";
    public static String setPLA_SECName= "http://sv.service-host.example/SocketService.svc/DoRetBool/SetPLA_SEC/@code/0/@sj/0/@sec/1/@seq/1/-1/-1";

    public static String CJFG= "http://sv.service-host.example/SocketService.svc/DoRetBool/SetCJSFFG/@user/0/@cj/0/@fg/0/-1/-1/-1/-1";

    /**
     * Inserts the user's GUS_CODE, PLA_CODE and T2 unencoded. Boolean.parseBoolean yields true
     * only for the text "true" in any letter case; every other reply gives false.
     */
    public Boolean setCJFG(Users user, Place cj) throws Exception {
        String url = CJFG.replace("@user",user.GUS_CODE).replace("@cj",cj.PLA_CODE).replace("@fg",cj.T2);
        try {
            return Boolean.parseBoolean(Hp.getDt(url));
        }
        catch (Exception e)
        {
            // The exception is rethrown as it is, so callers see the original failure type and
            // message.
            throw e;
        }
    }
    public Boolean setSbSeq(String id,String seq,Users user) throws Exception {
        String url = SbseqName.replace("@user", user.GUS_CODE).replace("@id",id).replace("@px",seq);
        try {
            return Boolean.parseBoolean(Hp.getDt(url));
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Same shape as setSbSeq, but it uses seqName.
     */
    public Boolean setSeq(String id,String seq,Users user) throws Exception {
        String url = seqName.replace("@user", user.GUS_CODE).replace("@id",id).replace("@px",seq);
        try {
            return Boolean.parseBoolean(Hp.getDt(url));
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Returns a VLD list, or null rather than an empty list when the cleaned reply is empty.
     */
    public List<VLD> getLds(Users user) throws Exception {
        List<VLD> obj = null;
        String url = ldName.replace("@user", user.GUS_CODE);
        String json = "";
        try {
            String dt = Hp.getDt(url);
            // Trace: a reply "[{\"A\":1}]" wrapped in outer quotes becomes [{"A":1}] after this
            // unescape and the two quote strips below.
            dt = dt.replace("\\\"", "\"");
            // The three-backslash-slash form must be replaced before the plain \/ form. In the
            // other order, \\\/ would become \\/ and keep two backslashes.
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            // Only one leading quote and one trailing quote are removed, so quotes inside the
            // payload are kept.
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            // Removes the literal {"Table":]} wherever it occurs. If the reply was only that
            // marker, nothing remains, and the empty check below returns null.
            dt = dt.replace("{\"Table\":]}", "");
            json = dt;
        }
        catch (Exception e)
        {
            throw e;
        }


        if (!json.equals("")) {
            obj = JoH.getObjList(VLD.class, json);
            return obj;
        }

        return obj;
    }

    /**
     * URLEncoder.encode turns @ into %40, so the encoded name cannot bring a new token into the
     * URL. The cleaned reply text itself is returned.
     */
    public String save(Place cj,String user,String ds,int hour) throws Exception {
        String url = saveName.replace("@code",cj.PLA_CODE).replace("@sj",ds).replace("@user",user).replace("@cjmc",URLEncoder.encode(cj.PLA_NAME,"utf-8"));
        // When hour is -1, both @ms and @mj become -1. Any other hour is prefixed with 0 (hour 7
        // gives @ms=07), and @mj becomes 0.
        if(hour==-1)
            url=url.replace("@ms","-1").replace("@mj","-1");
        else
            url=url.replace("@ms","0"+hour).replace("@mj", "0");
        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            return dt;
        }
        catch (Exception e)
        {
            throw e;
        }
    }
    /**
     * Cleans the reply like the list methods, then returns true only if what remains reads "true",
     * ignoring case.
     */
    public boolean delPLA_mx(Users user,String id) throws Exception {
        String url = delPLA_mxName.replace("@user", user.GUS_CODE).replace("@id",id);

        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            boolean result=Boolean.parseBoolean(dt);
            return result;
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    public boolean setPLA_SEC(SB_ORDER Sch,String code, String ds) throws Exception {
        String url = setPLA_SECName.replace("@code",code).replace("@sj",ds).replace("@sec",Sch.SBO_NAME.replace("秒","")).replace("@seq",Sch.seq_no);

        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            boolean result=Boolean.parseBoolean(dt);
            return result;
        }
        catch (Exception e)
        {
            throw e;
        }

    }
    /**
     * All four strings are inserted unencoded. The result follows the same cleanup and
     * parseBoolean rule as delPLA_mx.
     */
    public boolean setPLA_SBO(String zl,String sec,String code, String ds) throws Exception {
        String url = setPLA_SBOName.replace("@code",code).replace("@sj",ds).replace("@zl",zl).replace("@sec",sec);


        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            boolean result=Boolean.parseBoolean(dt);
            return result;
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    public boolean setPLA_TYPE(VPlace Sch,String code, String ds) throws Exception {
        // For each of DO_DAY, DO_HOUR and DO_MIN, a null value sets both the value token and its
        // flag token to -1. Otherwise the value is used, with flag 0 for the day and 1 for the
        // hour and minute. For example, DO_DAY null, DO_HOUR "8" and DO_MIN "30" give @doDay=-1,
        // @ds=-1, @hour=8, @hs=1, @min=30, @ms=1.
        String url = setPLA_TYPEName.replace("@code",code).replace("@sj",ds).replace("@doDay",Sch.DO_DAY==null?"-1":Sch.DO_DAY).replace("@ds",Sch.DO_DAY==null?"-1":"0").replace("@hour",Sch.DO_HOUR==null?"-1":Sch.DO_HOUR).replace("@hs",Sch.DO_HOUR==null?"-1":"1").replace("@min",Sch.DO_MIN==null?"-1":Sch.DO_MIN).replace("@ms",Sch.DO_MIN==null?"-1":"1");


        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            boolean result=Boolean.parseBoolean(dt);
            return result;
        }
        catch (Exception e)
        {
            throw e;
        }
    }
    public List<VCJ> getPlace(Users user,String code, String flag) throws Exception {
        List<VCJ> obj = null;
        String url = getPlaceName.replace("@user",user.GUS_CODE).replace("@code", code).replace("@SJ", flag);
        String json = "";
        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            json = dt;
        }
        catch (Exception e)
        {
            throw e;
        }


        if (!json.equals("")) {
            obj = JoH.getObjList(VCJ.class, json);
            return obj;
        }

        return obj;
    }
//修改场景名称
    public boolean EditCJ(Place cj,String user) throws Exception {
        // Only the name is URL-encoded; the user and PLA_CODE go in as they are. PLA_NAME must be
        // non-null, since URLEncoder.encode throws on null.
        String url = editName.replace("@user",user).replace("@code",cj.PLA_CODE).replace("@mc",URLEncoder.encode(cj.PLA_NAME,"utf-8"));

        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            boolean result=Boolean.parseBoolean(dt);
            return result;
        }
        catch (Exception e)
        {
            throw e;
        }
    }

//获取模式下的指令清单
    public List<SB_ORDER> GetZL(Place cj,String user) throws Exception {
        // Lists the SB_ORDER rows for cj.PLA_CODE. Null, not an empty list, signals an empty
        // cleaned reply.
        List<SB_ORDER> obj = null;
        String url = getName.replace("@cj",cj.PLA_CODE).replace("@user",user);
        String json = "";
        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            json = dt;
        }
        catch (Exception e)
        {
            throw e;
        }


        if (!json.equals("")) {
            obj = JoH.getObjList(SB_ORDER.class, json);
            return obj;
        }

        return obj;
    }

//点击执行
    public Boolean DoCj(Place cj,String user) throws Exception {
        // The reply is parsed exactly as received, without the quote cleanup; only a reply equal
        // to "true" in any case returns true.
        String url = doName.replace("@cj",cj.PLA_CODE).replace("@user",user);
        try {
            return Boolean.parseBoolean(Hp.getDt(url));
        }
        catch (Exception e)
        {
            throw e;
        }

    }
//修改激活状态
    public Boolean SetEnable(Place cj,String user) throws Exception {
        // IS_ENABLE is sent as its text value and must be non-null.
        String url = setName.replace("@cj",cj.PLA_CODE).replace("@enable", cj.IS_ENABLE).replace("@user",user);
        try {
            return Boolean.parseBoolean(Hp.getDt(url));
        }
        catch (Exception e)
        {
            throw e;
        }

    }
    //新建模式
    public Boolean Addsb(VPlace cj,String user,int hour) throws Exception {
        // PLA_NAME and PLA_TYPE must be non-null. PLA_REPT, DO_DAY, DO_HOUR, DO_MIN and zl each
        // fall back to -1 when null.
        String url = addName.replace("@user", user).replace("@name", URLEncoder.encode(cj.PLA_NAME,"utf-8")).replace("@lx", cj.PLA_TYPE).replace("@rep", (cj.PLA_REPT==null?"-1":cj.PLA_REPT)).replace("@doDay", (cj.DO_DAY == null ? "-1" : cj.DO_DAY)).replace("@hour", (cj.DO_HOUR == null ? "-1" : cj.DO_HOUR)).replace("@min", (cj.DO_MIN == null ? "-1" : cj.DO_MIN)).replace("@zl", cj.zl==null?"-1":cj.zl);



        if(hour==-1)
            url=url.replace("@ms","-1").replace("@mj","-1");
        else
            url=url.replace("@ms",""+hour).replace("@mj", "0");
        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }

            // Success means the cleaned text is exactly "1". The text "true" or anything else
            // returns false.
            if(dt.equals("1"))
                return true;
            return false;
        }
        catch (Exception e)
        {
            throw e;
        }

    }

    //删除模式
    public Boolean Delsb(String id,String user) throws Exception {
        // id fills @code and user fills @user. The reply is parsed with parseBoolean without
        // cleanup.
        String url = delName.replace("@code", id).replace("@user", user);
        try {
            return Boolean.parseBoolean(Hp.getDt(url));
        }
        catch (Exception e)
        {
            throw e;
        }

    }

    //获取所有的模式指令
    public List<VSBZL> SearchSbZl(String user) throws Exception {
        // Returns a VSBZL list for the user, or null when the cleaned reply is empty.
        List<VSBZL> obj = null;
        String url = sbzlName.replace("@user",user);
        String json = "";
        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            json = dt;
        }
        catch (Exception e)
        {
            throw e;
        }


        if (!json.equals("")) {
            obj = JoH.getObjList(VSBZL.class, json);
            return obj;
        }

        return obj;

    }

    public List<SB_ORDER> SearchZL(String id) throws Exception {
        List<SB_ORDER> obj = null;
        // id fills @code unencoded, and the rows are mapped to SB_ORDER. An empty reply yields
        // null.
        String url = zlName.replace("@code",id);
        String json = "";
        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            json = dt;
        }
        catch (Exception e)
        {
            throw e;
        }


        if (!json.equals("")) {
            obj = JoH.getObjList(SB_ORDER.class, json);
            return obj;
        }

        return obj;
    }

    public List<DEVICES> Searchsb(String user) throws Exception {
        List<DEVICES> obj = null;
        // Maps the cleaned reply to DEVICES objects; null is returned for an empty reply.
        String url = sbName.replace("@user",user);
        String json = "";
        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            json = dt;
        }
        catch (Exception e)
        {
            throw e;
        }


        if (!json.equals("")) {
            obj = JoH.getObjList(DEVICES.class, json);
            return obj;
        }

        return obj;
    }


    public List<Place> Searchcj(String id,String flag) throws Exception {
        List<Place> obj = null;
        // Both id and flag are inserted without encoding. Rows map to Place objects, and null is
        // returned on an empty reply.
        String url = pName.replace("@code", id).replace("@flag",flag);
        String json = "";
        try {
            String dt = Hp.getDt(url);
            dt = dt.replace("\\\"", "\"");
            dt = dt.replace("\\\\\\/", "/");
            dt = dt.replace("\\/", "/");
            if (dt.startsWith("\"")) {
                dt = dt.replaceFirst("\"", "");
            }
            if (dt.endsWith("\"")) {
                dt = dt.substring(0, dt.length() - 1);
            }
            dt = dt.replace("{\"Table\":]}", "");
            json = dt;
        }
        catch (Exception e)
        {
            throw e;
        }


        if (!json.equals("")) {
            obj = JoH.getObjList(Place.class, json);
            return obj;
        }

        return obj;
    }
}

/*
 * Wraps calls to the SocketService endpoints named in the URL templates below. Each method copies
 * one template and swaps its @-placeholders for codes or URL-encoded text from the model objects.
 * It then hands the finished URL to Hp.getDt and works on the string that comes back. Boolean
 * endpoints pass that string straight to Boolean.parseBoolean. The other methods first strip
 * escaping and outer quotes and remove the empty-table marker, then parse an int, return the text,
 * or pass it to JoH.getObjList. There are no instance fields, so calls need no particular order,
 * and every failure propagates to the caller.
 */
package youdao.haira.smarthome.BLL;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.List;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.DJS;
import youdao.haira.smarthome.MODELS.KTXX;
import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.MODELS.Users;
import youdao.haira.smarthome.MODELS.YKQ;
import youdao.haira.smarthome.MODELS.ZL;
import youdao.haira.smarthome.VModels.VOrder;
import youdao.haira.smarthome.VModels.VSB;
import youdao.haira.smarthome.VModels.Vshares;

public class SDevies {
    public static String pName = "http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetDataset/GetSB_ZD/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String addName = "http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/SetYXRW/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String delName = "http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/DelSB_ZD/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String pName1 = "http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/SetSB_ZD_STATE/@code/0/@user/0/@state/0/-1/-1/-1/-1";
    public static String ykqName = "http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetDataSet/GetCONTROLLER/@mDEVICES/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String zlName = "http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetDataSet/GetSB_ORDER_BY_CONTROLLER/@ykq/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String sykqName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetString/AddCONTROLLER/@User/0/@mc/0/@code/0/-1/-1/-1/-1";
    public static String dykqName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/DelCONTROLLER/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String addzlName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/AddSB_ORDER_BY_CONTROLLER/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String zxzlName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/AddOP_LOG_BY_ORDER/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String delzlName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/DelSB_ORDER_BY_CODE/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String editzlName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/SetSB_ORDER_NAME/@code/0/@user/0/@name/0/-1/-1/-1/-1";
    public static String editsbName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/SetSB_ZD/@code/0/@user/0/@name/0/-1/-1/-1/-1";
    public static String setDSName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/SetSB_ZD_STATE/@code/0/@user/0/@state/1/@ms/1/-1/-1";
    public static String setcjName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/AddPLACE_CJKG/@sb/0/@cj/0/@user/0/-1/-1/-1/-1";
    public static String docjName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/AddOP_LOG_BY_CJKG/@sb/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String getcjName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetDataSet/GetPLACE_CJKG/@sb/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String delcjName ="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/DelPLACE_CJKG/@sb/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String kgdsName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetDataSet/GetSB_ZD_KG_LOG/@mDEVICES/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String sbzlName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/SetSB_ZD_KG_LOG/@ord/0/@user/0/@state/1/-1/-1/-1/-1";
    public static String XHName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetDataset/GetSB_TYPE/@user/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String gxName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetDataset/GetSB_ZD_BY_GX/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String sbgxlbName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetDataset/GetSB_GX/@code/0/@sb/0/-1/-1/-1/-1/-1/-1";
    public static String gxAddName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetString/SetSB_GX/@code/0/@sb/0/@user/0/@lx/1/-1/-1";
    public static String DelGxName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/DelSB_GX/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String GetKtXXName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetDataSet/GetKTMB_INFO/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    /**
     * GetAddName and gethwbzlNum call the same GetADD_SB_NUM path. GetAddNum fills one slot with
     * the user's GUS_CODE. gethwbzl_num fills two: the controller's CON_CODE and the user code.
     */
    public static String GetAddName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetString/GetADD_SB_NUM/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String setKtXXName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetBool/AddOP_LOG_BY_KTMB/@code/0/@user/0/@zl/0/@wd/@lx/-1/-1";
    public static String gethwbzlNum="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetString/GetADD_SB_NUM/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String addKtName="http://demo.smarthome.example/znjjservice/SocketService.svc/DoRetString/BindMODBUS/@user/0/@dz/0/-1/-1/-1/-1/-1/-1";
    public int addKT(Users dev,String dz) throws Exception
    {
        int result=0;
        String page=addKtName;
        String ut=page;
        ut=ut.replace("@dz",dz);
        ut=ut.replace("@user",dev.GUS_CODE);
        try {
            String rt=Hp.getDt(ut);
            // Order matters here. The three-backslash-slash form is collapsed before the single
            // backslash-slash form. If the short form were replaced first, the long form would
            // lose only its last backslash and keep two stray backslashes before the slash.
            rt=rt.replace("\\\"","\"");
            rt=rt.replace("\\\\\\/","/");
            rt=rt.replace("\\/", "/");
            // Only one quote is removed at each end, so a body wrapped in a single pair of quotes
            // becomes bare text while quotes inside it stay.
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            // Erasing the {"Table":]} marker turns a reply that is only that marker into the empty
            // string. The following check treats that string as no value and keeps the default
            // result.
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals(""))
            {
               result=Integer.parseInt(rt);
            }
        }
        catch (Exception e1)
        {
            // Rethrowing unchanged means errors from Hp.getDt or parseInt reach the caller. The
            // value 0 is returned only when the call succeeds with an empty cleaned reply.
            throw e1;
        }
        return result;
    }
    public int gethwbzl_num(YKQ dev,Users user) throws Exception
    {
        int result=0;
        String page=gethwbzlNum;
        String ut=page;
        ut=ut.replace("@code",dev.CON_CODE);
        ut=ut.replace("@user",user.GUS_CODE);
        try {
            String rt=Hp.getDt(ut);
            rt=rt.replace("\\\"","\"");
            rt=rt.replace("\\\\\\/","/");
            rt=rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals(""))
            {
                result=Integer.parseInt(rt);
            }
        }
        catch (Exception e1)
        {
            throw e1;
        }
        return result;
    }
    public Boolean setKtXX(DEVICES dev,String user_code,String zl,String wd) throws Exception
    {
        Boolean result=false;
        String page=setKtXXName;
        String ut=page;
        ut=ut.replace("@code",dev.SBZ_CODE).replace("@user",user_code);
        // URLEncoder turns spaces, slashes and @ into %-escapes. This keeps the text from adding
        // path segments or forming a placeholder that a later replace would match.
        ut=ut.replace("@zl", URLEncoder.encode(zl,"utf-8"));
        // TextUtils.isEmpty treats null and "" alike. For example, wd "26" yields the segments
        // 26/1, while a null or empty wd yields -1/-1.
        if(TextUtils.isEmpty(wd))
        {
            wd="-1";
            ut=ut.replace("@lx","-1");
        }
        else
        {
            ut=ut.replace("@lx","1");
        }
        // @wd is filled after @lx. The values inserted for @lx contain no @, so this order does
        // not change the result.
        ut=ut.replace("@wd",wd);
        try {
            String rt=Hp.getDt(ut);
            result=Boolean.parseBoolean(rt);
        }
        catch (Exception e1)
        {
            throw e1;
        }
        return result;
    }
    /**
     * Returns the number GetADD_SB_NUM reports for the user's GUS_CODE, after the usual cleanup.
     * There is no empty check here, unlike addKT. A reply that cleans down to an empty string
     * reaches Integer.parseInt and throws NumberFormatException to the caller.
     */
    public int GetAddNum(Users users) throws Exception
    {
        int ret=0;
        String page=GetAddName;
        String ut=page;
        ut=ut.replace("@code",users.GUS_CODE);
        try {
            String rt=Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}", "");
            ret=Integer.parseInt(rt);
        }
        catch (Exception e1)
        {
            throw  e1;
        }
        return ret;
    }
    /**
     * Cleans the reply for the device's SBZ_CODE and keeps only the first KTXX that JoH.getObjList
     * returns. An empty cleaned reply or an empty list gives null, so callers must check before
     * reading fields.
     */
    public KTXX GxKTXX(DEVICES dev) throws Exception
    {
        KTXX ret=null;
        String page=GetKtXXName;
        String ut=page;
        ut=ut.replace("@code",dev.SBZ_CODE);
        try {
            String rt=Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}", "");
            if(!rt.equals(""))
            {
                List<KTXX> items=JoH.getObjList(KTXX.class, rt);
                if(items.size()>0){
                    ret=items.get(0);
                }
            }
        }
        catch (Exception e1)
        {
            throw e1;
        }
        return ret;
    }
    public String GxAdd(Vshares shares,String user_code,DEVICES dev) throws Exception
    {
        String result="";
        String page=gxAddName;
        String ut=page;
        ut=ut.replace("@code",user_code);
        ut=ut.replace("@sb",dev.SBZ_CODE);
        ut=ut.replace("@user",shares.ZH);
        ut=ut.replace("@lx",shares.SBG_TYPE);
        try
        {
            String rt=Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            result=rt;
            result=result.replace("{\"Table\":]}", "");
        }
        catch (Exception e)
        {
            throw e;
        }
        return result;
    }
    /**
     * Deletes the share by its SBG_CODE. The raw reply is parsed as a boolean, so only the bare
     * word true, in any case, counts as success.
     */
    public Boolean DelGx(Vshares dev,String user_code) throws Exception
    {
        Boolean result = false;
        String page = DelGxName;
        String ut = page;
        ut = ut.replace("@code", dev.SBG_CODE).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            result = Boolean.parseBoolean(rt);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
    /**
     * Lists the shares of one device for the given user code through GetSB_GX. It returns null,
     * not an empty list, when nothing remains after cleanup, so callers must null-check before
     * iterating.
     */
    public List<Vshares> sbgxlb(String user_code, DEVICES dev) throws Exception {
        List<Vshares> ret=null;
        String page = sbgxlbName;
        String ut = page;
        ut = ut.replace("@code", user_code);
        ut = ut.replace("@sb", dev.SBZ_CODE);
        try {
            String rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals("")) {
                ret = JoH.getObjList(Vshares.class, rt);
            }
        }
        catch (Exception e1)
        {
            throw e1;
        }
        return ret;
    }
    /**
     * Fetches the devices linked to the user code through GetSB_ZD_BY_GX. The cleanup and the
     * null-on-empty rule are the same as in sbgxlb.
     */
    public List<DEVICES> gxsb(String user_code) throws Exception
    {
        List<DEVICES> ret=null;
        String page=gxName;
        String ut=page;
        ut=ut.replace("@code",user_code);
        try {
            String rt=Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals("")) {
                ret = JoH.getObjList(DEVICES.class, rt);
            }
        }
        catch (Exception e1)
        {
            throw e1;
        }
        return ret;
    }
    public List<VSB> Getsbs(String code) throws Exception
    {
        List<VSB> ret=null;
        String page=XHName;
        String ut=page;
        ut=ut.replace("@user",code);
        try {
            String rt=Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals("")) {
                ret = JoH.getObjList(VSB.class, rt);
            }
        }
        catch (Exception e1)
        {
            throw e1;
        }
        return ret;
    }
    public List<VOrder> Getds(DEVICES dev,String code) throws Exception
    {
        List<VOrder> ret=null;
        String page=kgdsName;
        String ut=page;
        ut=ut.replace("@mDEVICES",dev.SBZ_CODE).replace("@user",code);
        try {
            String rt=Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals("")) {
                ret = JoH.getObjList(VOrder.class, rt);
            }
        }
        catch (Exception e1)
        {
            throw e1;
        }
        return ret;
    }
    public Boolean zxzl(VOrder dev,String user_code) throws Exception
    {
        Boolean ret=false;
        String page=sbzlName;
        String ut=page;
        ut=ut.replace("@ord",dev.OPL_CODE).replace("@user",user_code);
        ut=ut.replace("@state",dev.IS_DO);
        try {
            String rt=Hp.getDt(ut);
            ret=Boolean.parseBoolean(rt);
        }
        catch (Exception e1)
        {
            throw e1;
        }
        return ret;
    }
    /**
     * Removes the PLACE_CJKG entry for the device's SBZ_CODE and user. It returns true only when
     * the raw reply is the word true in any case.
     */
    public Boolean delCJ(DEVICES dev,String user_code) throws Exception
    {
        Boolean result = false;
        String page = delcjName;
        String ut = page;
        ut = ut.replace("@sb", dev.SBZ_CODE).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            result = Boolean.parseBoolean(rt);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
    /**
     * Reads the PLACE_CJKG places for the device and user. It applies the shared cleanup and
     * returns null when nothing remains.
     */
    public List<Place> getCJ(DEVICES dev,String user_code) throws Exception{
        List<Place> ret=null;
        String page=getcjName;
        String ut=page;
        ut=ut.replace("@sb",dev.SBZ_CODE).replace("@user",user_code);
        try {
            String rt=Hp.getDt(ut);
            rt=rt.replace("\\\"","\"");
            rt=rt.replace("\\\\\\/","/");
            rt=rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals("")) {
                ret=JoH.getObjList(Place.class,rt);
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return ret;
    }
    /**
     * Posts an AddOP_LOG_BY_CJKG call for the device and user and reports the parsed boolean
     * reply.
     */
    public Boolean doCJ(DEVICES dev,String user_code) throws Exception
    {
        Boolean ret=false;
        String page=docjName;
        String ut=page;
        ut=ut.replace("@sb",dev.SBZ_CODE).replace("@user",user_code);
        try {
            String rt=Hp.getDt(ut);
            ret=Boolean.parseBoolean(rt);
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return ret;
    }
    public Boolean setBdCJ(DEVICES dev,Place p,String user_code) throws Exception
    {
        Boolean ret=false;
        String page=setcjName;
        String ut=page;
        ut=ut.replace("@sb",dev.SBZ_CODE).replace("@user",user_code);
        ut=ut.replace("@cj",p.PLA_CODE);
        try {
            String rt=Hp.getDt(ut);
            ret=Boolean.parseBoolean(rt);
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return ret;
    }
    public Boolean setDSSB(DJS p,String user_code) throws Exception
    {
        Boolean ret=false;
        String page=setDSName;
        String ut=page;
        ut=ut.replace("@code",p.CODE).replace("@user",user_code);
        ut=ut.replace("@ms",p.MS);
        ut=ut.replace("@state",p.State);
        try {
            String rt=Hp.getDt(ut);
            ret=Boolean.parseBoolean(rt);
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return ret;
    }
    /**
     * Only the new name is URL-encoded; the codes are inserted as given. The name is filled last,
     * after the codes. A null SBZ_NAME makes URLEncoder.encode throw a NullPointerException before
     * any call is made.
     */
    public Boolean EditSB(DEVICES p,String user_code) throws  Exception
    {
        Boolean result = false;
        String page = editsbName;
        String ut = page;
        ut = ut.replace("@code", p.SBZ_CODE).replace("@user", user_code);
        ut = ut.replace("@name", URLEncoder.encode(p.SBZ_NAME,"utf-8"));
        try {
            String rt = Hp.getDt(ut);
            result = Boolean.parseBoolean(rt);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
    /**
     * Renames the order identified by SBO_CODE, encoding SBO_NAME the same way EditSB encodes the
     * device name.
     */
    public Boolean EditYKQZL(ZL p,String user_code) throws  Exception
    {
        Boolean result = false;
        String page = editzlName;
        String ut = page;
        ut = ut.replace("@code", p.SBO_CODE).replace("@user", user_code);
        ut = ut.replace("@name", URLEncoder.encode(p.SBO_NAME,"utf-8"));
        try {
            String rt = Hp.getDt(ut);
            result = Boolean.parseBoolean(rt);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
    /**
     * Deletes the order by its SBO_CODE for the user and parses the raw reply as a boolean.
     */
    public Boolean DelYKQZL(ZL p,String user_code) throws  Exception
    {
        Boolean result = false;
        String page = delzlName;
        String ut = page;
        ut = ut.replace("@code", p.SBO_CODE).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            result = Boolean.parseBoolean(rt);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
    /**
     * Logs the order identified by SBO_CODE through AddOP_LOG_BY_ORDER. Success is the bare word
     * true in the reply.
     */
    public Boolean DoYKQZL(ZL p,String user_code) throws  Exception
    {
        Boolean result = false;
        String page = zxzlName;
        String ut = page;
        ut = ut.replace("@code", p.SBO_CODE).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            result = Boolean.parseBoolean(rt);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
    //AddSB_ORDER_BY_CONTROLLER
    public Boolean AddYKQZL(YKQ p,String user_code) throws  Exception
    {
        Boolean result = false;
        String page = addzlName;
        String ut = page;
        ut = ut.replace("@code", p.CON_CODE).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            result = Boolean.parseBoolean(rt);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
    /**
     * Deletes the controller by CON_CODE for the user. Any reply other than the word true gives
     * false.
     */
    public Boolean DelYKQ(YKQ p,String user_code) throws  Exception
    {
        Boolean result = false;
        String page = dykqName;
        String ut = page;
        ut = ut.replace("@code", p.CON_CODE).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            result = Boolean.parseBoolean(rt);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
    public String SaveYKQ(DEVICES dev,String mc,String code) throws Exception
    {
        String result="";
        String page=sykqName;
        String ut=page;
        ut=ut.replace("@User",code);
        ut=ut.replace("@mc",URLEncoder.encode(mc,"utf-8"));
        ut=ut.replace("@code",dev.SBZ_CODE);
        try
        {
            String rt=Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            result=rt;
        }
        catch (Exception e)
        {
            throw e;
        }
        return result;
    }
    //GetSB_ORDER_BY_CONTROLLER
    public List<ZL> GetZL(YKQ dev) throws Exception{
        List<ZL> ret=null;
        String page=zlName;
        String ut=page;
        ut=ut.replace("@ykq",dev.CON_CODE);
        try {
            String rt=Hp.getDt(ut);
            rt=rt.replace("\\\"","\"");
            rt=rt.replace("\\\\\\/","/");
            rt=rt.replace("\\/","/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals("")) {
                ret=JoH.getObjList(ZL.class,rt);
            }

        }
        catch (Exception ex)
        {
            throw ex;
        }
        return ret;
    }
    //GetCONTROLLER
    public List<YKQ> GetYKQ(DEVICES dev,String user) throws Exception{
        List<YKQ> ret=null;
        String page=ykqName;
        String ut=page;
        ut=ut.replace("@user",user);
        ut=ut.replace("@mDEVICES",dev.SBZ_CODE);
        try {
            String rt=Hp.getDt(ut);
            rt=rt.replace("\\\"","\"");
            rt=rt.replace("\\\\\\/","/");
            rt=rt.replace("\\/","/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals("")) {
                ret=JoH.getObjList(YKQ.class,rt);
            }

        }
        catch (Exception ex)
        {
            throw ex;
        }
        return ret;
    }
    //DelSB_ZD
    public Boolean Delsb(String code,String user_code) throws Exception
    {
        Boolean result = false;
        String page = delName;
        String ut = page;
        ut = ut.replace("@code", code).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            result = Boolean.parseBoolean(rt);
        } catch (Exception ex) {
            throw ex;
        }
        return result;
    }
    public Boolean addsb(String user_code) throws Exception
    {
        Boolean ret=false;
        String page=addName;
        String ut=page;
        ut=ut.replace("@code",user_code);
        try {
            String rt=Hp.getDt(ut);
            ret=Boolean.parseBoolean(rt);
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return ret;
    }
    //GetSB_ZD
    public List<DEVICES> Searchbs(String user_code) throws Exception
    {
        List<DEVICES> ret=null;
        String page=pName;
        String ut=page;
        ut=ut.replace("@code",user_code);
        try {
            String rt=Hp.getDt(ut);
            rt=rt.replace("\\\"","\"");
            rt=rt.replace("\\\\\\/","/");
            rt=rt.replace("\\/","/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
            if(rt.endsWith("\""))
            {
                rt=rt.substring(0,rt.length()-1);

            }
            rt=rt.replace("{\"Table\":]}","");
            if(!rt.equals("")) {
                ret=JoH.getObjList(DEVICES.class,rt);
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        return ret;
    }
    /**
     * Fills code, user and state into pName1 in one chained replace. Unlike the other boolean
     * methods, it strips escapes and outer quotes before parsing. It does not remove the Table
     * marker.
     */
    public Boolean setState(String code,String user_code,String state) throws Exception
    {
        String pt=pName1;
        String ut=pt;
        ut=ut.replace("@code",code).replace("@user",user_code).replace("@state",state);
        try {
            String rt=Hp.getDt(ut);
            rt=rt.replace("\\\"","\"");
            rt=rt.replace("\\\\\\/","/");
            rt=rt.replace("\\/","/");
            if(rt.startsWith("\"")){
                rt=rt.replaceFirst("\"","");
            }
           if(rt.endsWith("\""))
           {
               rt=rt.substring(0,rt.length()-1);

           }
            // Because the quotes were stripped first, a reply of true wrapped in quotes parses as
            // true here. Every other text, including an empty reply, gives false.
            return Boolean.parseBoolean(rt);
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
}

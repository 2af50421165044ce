/*
 * Builds request addresses for a set of remote service operations and turns their replies into
 * Java values for the app's device, remote, door, music, scene and sharing features. Each static
 * field is an address template; its @-prefixed tokens are swapped by String.replace for values
 * taken from arguments or model objects, and the rest stays as written. Each instance method fills
 * one template and passes it to Hp.getDt. It then parses the reply as a boolean, returns cleaned
 * text or an int, or hands the cleaned text to JoH.getObjList for a list of models. Several list
 * readers also drop rows for which Device_SpecHelper.getSpec returns null, and every caught
 * exception is rethrown unchanged.
 */
package com.velnoren.BLL;

import android.text.TextUtils;

import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.DJS;
import com.velnoren.MODELS.KTXX;
import com.velnoren.MODELS.Place;
import com.velnoren.MODELS.Users;
import com.velnoren.MODELS.YKQ;
import com.velnoren.MODELS.ZL;
import com.velnoren.VModels.VKGXX;
import com.velnoren.VModels.VLockUser;
import com.velnoren.VModels.VMusic;
import com.velnoren.VModels.VOrder;
import com.velnoren.VModels.VPlace;
import com.velnoren.VModels.VSB;
import com.velnoren.VModels.VYY;
import com.velnoren.VModels.Vshares;

import java.net.URLEncoder;
import java.util.List;

/**
 * Keeps no instance state, so calls can be made in any order and from any instance. The templates
 * are static and not final, and each method reads a template's current value at the moment it
 * builds its address.
 */
public class SDevies {

    public static String pName ="http://api.smartlink.example/SocketService.svc/DoRetDataset/GetSB_ZD/@code/0/@px/0/@mac/@ml/-1/-1/-1/-1";

    public static String pNameb ="http://api.smartlink.example/SocketService.svc/DoRetDataset/GetSB_ZD/@code/0/@px/0/@mac/@ml/@dID/0/@zt/0";

    public static String qyZLName="http://api.smartlink.example/SocketService.svc/DoRetBool/SetKG_STATUS/@bh/0/@user/0/@qy/0/-1/-1/-1/-1";

    public static String delZLName="http://api.smartlink.example/SocketService.svc/DoRetBool/DelKG_PLAN/@bh/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String sPlanName="http://api.smartlink.example/SocketService.svc/DoRetBool/SetKG_PLAN/@dev/0/@lx/0/@zq/0/@xs/1/@fz/1";

    /**
     * Read by GetKGXX, which keeps only the first row of the parsed reply.
     */
    public static String getKgXXName="http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetSB_ZD_KG/@dev/0/@user/0/-1/-1/-1/-1/-1/-1";

    /**
     * Read by GetMusicState; only its first row is used.
     */
    public static String getMusicName="http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetMUSIC_INFO/@user/0/@code/0/-1/-1/-1/-1/-1/-1";

    public static String getTsName ="http://api.smartlink.example/SocketService.svc/DoRetBool/SetLightColor/@code/0/@user/0/@ts/0/@bhd/0/-1/-1";

    public static String setTgName ="http://api.smartlink.example/SocketService.svc/DoRetBool/SetLightBright/@code/0/@user/0/@ld/0/-1/-1/-1/-1";
    /**
     * The last four tokens are handled as a block by setMusic: either all carry mode and loop
     * values with "1" companions, or all four become "-1".
     */
    public static String mName ="http://api.smartlink.example/SocketService.svc/DoRetBool/SetMUSIC_ORDER/@user/0/@sb/0/@zl/0/@ms/@mzl/@xh/@xzl";

    /**
     * Filled by bindMusic, whose reply is read as an int.
     */
    public static String setMusicName ="http://api.smartlink.example/SocketService.svc/DoRetString/BingMUSIC/@user/0/@code/0/-1/-1/-1/-1/-1/-1";

    /**
     * Read by Getds, which parses each row as a VOrder.
     */
    public static String kgdsName = "http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetSB_ZD_KG_PLAN/@dev/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String setDjsName = "http://api.smartlink.example/SocketService.svc/DoRetBool/SetKG_DJS/@sb/0/@user/0/@zl/0/@xs/1/@fz/1";

    /**
     * Filled by setDoorState with only the device and user codes.
     */
    public static String setDoorStateName = "http://api.smartlink.example/SocketService.svc/DoRetBool/SetSB_MS_OPEN/@sb/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String setDoorPwdName = "http://api.smartlink.example/SocketService.svc/DoRetBool/SetSB_MS_PWD/@sb/0/@user/0/@pwd/4/-1/-1/-1/-1";

    /**
     * Read by getDoorState, whose cleaned reply becomes an int.
     */
    public static String getDoorStateName = "http://api.smartlink.example/SocketService.svc/DoRetString/GetSB_MS_STATUS/@sb/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String setKtXXName = "http://api.smartlink.example/SocketService.svc/DoRetBool/AddOP_LOG_BY_KTMB/@code/0/@user/0/@zl/0/@wd/@lx/-1/-1";

    /**
     * Read by GxKTXX, which returns the first parsed row or null.
     */
    public static String GetKtXXName = "http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetKTMB_INFO/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";

    public static String AddYy="http://api.smartlink.example/SocketService.svc/DoRetString/AddPLACE_YY/@user/0/@name/0/@cj/0/-1/-1/-1/-1";
    public static String EditYy="http://api.smartlink.example/SocketService.svc/DoRetBool/SetPLACE_YY_NAME/@code/0/@user/0/@name/0/-1/-1/-1/-1";
    public static String DelYy="http://api.smartlink.example/SocketService.svc/DoRetBool/DelPLACE_YY/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String SetYy="http://api.smartlink.example/SocketService.svc/DoRetBool/SetPLACE_YY/@code/0/@user/0/@En/0/-1/-1/-1/-1";
    public static String getYy="http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetYYZL_BY_PLACE/@cj/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String addKtName ="http://api.smartlink.example/SocketService.svc/DoRetString/BingMODBUS/@user/0/@dz/0/-1/-1/-1/-1/-1/-1";

    public static String GetAddName ="http://api.smartlink.example/SocketService.svc/DoRetString/GetADD_SB_NUM/@code/0/@type/0/-1/-1/-1/-1/-1/-1";

    public static String setcjName ="http://api.smartlink.example/SocketService.svc/DoRetBool/AddPLACE_CJKG/@sb/0/@cj/0/@user/0/-1/-1/-1/-1";

    public static String docjName ="http://api.smartlink.example/SocketService.svc/DoRetBool/AddOP_LOG_BY_CJKG/@sb/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String delcjName ="http://api.smartlink.example/SocketService.svc/DoRetBool/DelPLACE_CJKG/@sb/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String getcjName ="http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetPLACE_CJKG/@sb/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String setDSName ="http://api.smartlink.example/SocketService.svc/DoRetBool/SetSB_ZD_STATE/@code/0/@user/0/@state/1/@ms/1/-1/-1";

    /**
     * Filled by setState, the only boolean call here that unwraps the reply before parsing it.
     */
    public static String pName1="http://api.smartlink.example/SocketService.svc/DoRetBool/SetSB_ZD_STATE/@code/0/@user/0/@state/0/-1/-1/-1/-1";

    /**
     * Filled by EditSB with the device's encoded SBZ_NAME.
     */
    public static String editsbName ="http://api.smartlink.example/SocketService.svc/DoRetBool/SetSB_ZD/@code/0/@user/0/@name/0/-1/-1/-1/-1";

    /**
     * Filled by EditYKQZL with the ZL's encoded SBO_NAME.
     */
    public static String editzlName ="http://api.smartlink.example/SocketService.svc/DoRetBool/SetSB_ORDER_NAME/@code/0/@user/0/@name/0/-1/-1/-1/-1";

    public static String delzlName ="http://api.smartlink.example/SocketService.svc/DoRetBool/DelSB_ORDER_BY_CODE/@code/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String zxzlName ="http://api.smartlink.example/SocketService.svc/DoRetBool/AddOP_LOG_BY_ORDER/@code/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String addzlName ="http://api.smartlink.example/SocketService.svc/DoRetBool/AddSB_ORDER_BY_CONTROLLER/@code/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String dykqName ="http://api.smartlink.example/SocketService.svc/DoRetBool/DelCONTROLLER/@code/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String sykqName ="http://api.smartlink.example/SocketService.svc/DoRetString/AddCONTROLLER/@User/0/@mc/0/@code/0/-1/-1/-1/-1";

    /**
     * Filled by GetZL with the remote's CON_CODE.
     */
    public static String zlName ="http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetSB_ORDER_BY_CONTROLLER/@ykq/0/-1/-1/-1/-1/-1/-1/-1/-1";

    public static String ykqName ="http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetCONTROLLER/@mDEVICES/0/@user/0/-1/-1/-1/-1/-1/-1";

    /**
     * Read by GetSBLX; rows without a device spec are dropped after parsing.
     */
    public static String getsblx = "http://api.smartlink.example/SocketService.svc/DoRetDataset/GetSB_TYPE_BY_USER/@user/0/-1/-1/-1/-1/-1/-1/-1/-1";

    /**
     * Read by Getsbs, which applies the same spec filter as GetSBLX.
     */
    public static String XHName = "http://api.smartlink.example/SocketService.svc/DoRetDataset/GetSB_TYPE/@user/0/-1/-1/-1/-1/-1/-1/-1/-1";

    public static String gxName = "http://api.smartlink.example/SocketService.svc/DoRetDataset/GetSB_ZD_BY_GX/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";

    public static String gxAddName = "http://api.smartlink.example/SocketService.svc/DoRetString/SetSB_GX/@code/0/@sb/0/@user/0/@lx/1/-1/-1";

    public static String DelGxName = "http://api.smartlink.example/SocketService.svc/DoRetBool/DelSB_GX/@code/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String sbgxlbName = "http://api.smartlink.example/SocketService.svc/DoRetDataset/GetSB_GX/@code/0/@sb/0/-1/-1/-1/-1/-1/-1";

    public static String sbzlName = "http://api.smartlink.example/SocketService.svc/DoRetBool/SetSB_ZD_KG_LOG/@ord/0/@user/0/@state/1/-1/-1/-1/-1";

    public static String addName = "http://api.smartlink.example/SocketService.svc/DoRetBool/SetYXRW/@code/0/@type/0/-1/-1/-1/-1/-1/-1";

    /**
     * Filled by setSeq with the id and position strings as given.
     */
    public static String seqName = "http://api.smartlink.example/SocketService.svc/DoRetBool/SetSB_ZD_SEQ/@user/0/@id/1/@px/1/-1/-1/-1/-1";

    public static String delName = "http://api.smartlink.example/SocketService.svc/DoRetBool/DelSB_ZD/@code/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String getksmlName = "http://api.smartlink.example/SocketService.svc/DoRetString/BingKSML/@user/0/@code/0/-1/-1/-1/-1/-1/-1";

    public static String GetKSML = "http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetKSML/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";

    public static String gethwbzlNum = "http://api.smartlink.example/SocketService.svc/DoRetString/GetADD_SB_NUM/@code/0/@user/0/-1/-1/-1/-1/-1/-1";

    public static String getluser = "http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetMSYH/@user/0/@dev/0/-1/-1/-1/-1/-1/-1";

    public static String addluser = "http://api.smartlink.example/SocketService.svc/DoRetString/AddMSYH/@code/0/@id/0/@name/0/-1/-1/-1/-1";

    public static String editluser = "http://api.smartlink.example/SocketService.svc/DoRetBool/SetMSYH/@user/0/@code/0/@name/0/-1/-1/-1/-1";

    public static String delluser = "http://api.smartlink.example/SocketService.svc/DoRetBool/DelMSYH/@bh/0/@user/0/-1/-1/-1/-1/-1/-1";
    public List<YKQ> GetYKQ(DEVICES dev, String user) throws Exception {
        String url = ykqName.replace("@user",user).replace("@mDEVICES",dev.SBZ_CODE);
        try {
            String result = Hp.getDt(url);

            // The reply comes back as escaped text, so escaped quotes are restored first. The
            // backslash-backslash-backslash-slash run must be replaced before the single
            // backslash-slash pair: doing the short pair first would turn that four-character run
            // into backslash-backslash-slash and leave stray backslashes in the data.
            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            // Drops one wrapping quote at the start. replaceFirst takes a regex, but a quote has
            // no special meaning there, so only the first character is removed.
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            // Drops the closing quote, so a reply such as "[...]" wrapped in quotes reaches the
            // parser as [...].
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            // A reply with no rows reads as this exact text once unquoted; removing it leaves an
            // empty string, which sends control to the null return below.
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                // JoH.getObjList receives the target class and the cleaned text, and its list is
                // returned unchanged.
                List<YKQ> list= JoH.getObjList(YKQ.class,result);
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    public List<ZL> GetZL(YKQ yKQ) throws Exception {
        String url = zlName.replace("@ykq",yKQ.CON_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<ZL> list= JoH.getObjList(ZL.class,result);
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    /**
     * The name is URL-encoded before insertion, so "Hall TV" is sent as Hall+TV. The cleaned reply
     * text is returned as is; unlike the list readers, this method does not remove the empty-table
     * text.
     */
    public String SaveYKQ(DEVICES dev,String mc,String user) throws Exception {
        String url = sykqName.replace("@User",user).replace("@mc", URLEncoder.encode(mc,"utf-8")).replace("@code",dev.SBZ_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The reply is not unwrapped. Boolean.parseBoolean gives true only when the text equals "true"
     * ignoring case, and any other text, including an empty one, gives false.
     */
    public Boolean DelYKQ(YKQ yKQ,String user) throws Exception {
        String url = dykqName.replace("@code",yKQ.CON_CODE).replace("@user",user);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends only the remote's CON_CODE and the user code; the result follows the same parseBoolean
     * rule as DelYKQ.
     */
    public Boolean AddYKQZL(YKQ yKQ, String user) throws Exception {
        String url = addzlName.replace("@code",yKQ.CON_CODE).replace("@user",user);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean DoYKQZL(ZL zl,String user) throws Exception {
        String url = zxzlName.replace("@code",zl.SBO_CODE).replace("@user",user);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Uses the same SBO_CODE as DoYKQZL, so both calls address one ZL entry.
     */
    public Boolean DelYKQZL(ZL zl,String user) throws Exception {
        String url = delzlName.replace("@code",zl.SBO_CODE).replace("@user",user);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The new name comes from zl.SBO_NAME and is URL-encoded before the request is sent; the code
     * is inserted as given.
     */
    public Boolean EditYKQZL(ZL zl,String user) throws Exception {
        String url = editzlName.replace("@code",zl.SBO_CODE).replace("@user",user).replace("@name", URLEncoder.encode(zl.SBO_NAME,"utf-8"));
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean EditSB(DEVICES dev,String user) throws Exception {
        String url = editsbName.replace("@code",dev.SBZ_CODE).replace("@user",user).replace("@name", URLEncoder.encode(dev.SBZ_NAME,"utf-8"));
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public String setDjs(String dev,Users user,String time, String xs,String fz) throws Exception {
        String url = setDjsName.replace("@sb",dev).replace("@user",user.GUS_CODE).replace("@zl",time).replace("@xs",xs).replace("@fz",fz);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean setDoorPwd(DEVICES dev,Users user,String pwd) throws Exception {
        String url = setDoorPwdName.replace("@sb",dev.SBZ_CODE).replace("@user",user.GUS_CODE).replace("@pwd",pwd);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends only the device and user codes; true only when the raw reply text is "true" ignoring
     * case.
     */
    public Boolean setDoorState(DEVICES dev,Users user) throws Exception {
        String url = setDoorStateName.replace("@sb",dev.SBZ_CODE).replace("@user",user.GUS_CODE);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }
    /**
     * An empty cleaned reply maps to 0. Any other text goes to Integer.parseInt, so text such as
     * "abc" throws NumberFormatException, which the catch passes on to the caller.
     */
    public int  getDoorState(DEVICES dev,Users user) throws Exception {
        String url = getDoorStateName.replace("@sb",dev.SBZ_CODE).replace("@user",user.GUS_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(result.equals("")){
                return 0;
            }
            return Integer.parseInt(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * dz is inserted without encoding. The result follows getDoorState's rule: empty gives 0,
     * digits give their value, other text throws.
     */
    public int addKT(Users user,String dz) throws Exception {
        String url = addKtName.replace("@dz",dz).replace("@user",user.GUS_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(result.equals("")){
                return 0;
            }
            return Integer.parseInt(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public int gethwbzl_num(YKQ ykq, Users user) throws Exception {
        String url = gethwbzlNum.replace("@code",ykq.CON_CODE).replace("@user",user.GUS_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(result.equals("")){
                return 0;
            }
            return Integer.parseInt(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean setKtXX(DEVICES dev,String user,String zl,String wd) throws Exception {
        String url = setKtXXName.replace("@code",dev.SBZ_CODE).replace("@user",user).replace("@zl", URLEncoder.encode(zl,"utf-8"));
        if(TextUtils.isEmpty(wd)){
            wd="-1";
            url=url.replace("@lx","-1");
        }else{
            url=url.replace("@lx","1");
        }
        url=url.replace("@wd",wd);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Parses the cleaned reply into KTXX rows and returns only the first. Null comes back both for
     * an empty reply and for a parsed list with no rows.
     */
    public KTXX GxKTXX(DEVICES dev) throws Exception {
        String url = GetKtXXName.replace("@code",dev.SBZ_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<KTXX> list= JoH.getObjList(KTXX.class,result);
                if(list.size()>0){
                    return list.get(0);
                }
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    public List<DEVICES> getKSML(String user) throws Exception {
        String url = GetKSML.replace("@code",user);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<DEVICES> list= JoH.getObjList(DEVICES.class,result);
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    /**
     * A VSB whose DEVICEID is exactly "mqtt" sends type "6", and any other value sends "0". equals
     * is case-sensitive, so "MQTT" gives "0", and a null DEVICEID throws NullPointerException.
     */
    public int GetAddNum(Users user,VSB vsb) throws Exception {
        String xhid = vsb.DEVICEID.equals("mqtt")?"6":"0";
        String url= GetAddName.replace("@code",user.GUS_CODE).replace("@type",xhid);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            // Unlike the other int readers there is no empty check here, so an empty or
            // empty-table reply reaches Integer.parseInt and throws NumberFormatException.
            return Integer.parseInt(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns 0 for an empty cleaned reply and the parsed int otherwise; the code argument goes in
     * as given.
     */
    public int bindMusic(Users user,String code) throws Exception {
        String url= setMusicName.replace("@user",user.GUS_CODE).replace("@code",code);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(result.equals("")){
                return 0;
            }
            return Integer.parseInt(result);
        } catch (Exception e) {
            throw e;
        }
    }


    public Boolean setMusic(Users user, DEVICES dev,String zl,String ms,String xh) throws Exception {
        String url= mName.replace("@user",user.GUS_CODE).replace("@sb",dev.SBZ_CODE).replace("@zl",zl);
        if(!ms.equals("-1")){
            url=url.replace("@ms",ms).replace("@mzl","1").replace("@xh",xh).replace("@xzl","1");
        }else{
            url=url.replace("@ms","-1").replace("@mzl","-1").replace("@xh","-1").replace("@xzl","-1");
        }
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean setSeq(String id,String px,Users user) throws Exception {
        String url = seqName.replace("@user",user.GUS_CODE).replace("@id",id).replace("@px",px);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Every token comes from a VPlace field: PLI_ID, PLA_TYPE, DO_DAY, DO_HOUR and DO_MIN. A null
     * field makes String.replace throw NullPointerException before any request is made.
     */
    public Boolean setkg_plan(VPlace place) throws Exception {
        String url = sPlanName.replace("@dev",place.PLI_ID).replace("@lx",place.PLA_TYPE).replace("@zq",place.DO_DAY).replace("@xs",place.DO_HOUR).replace("@fz",place.DO_MIN);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The enable value sent is vkgxx.SBZ_STATE as stored, so callers set that field before
     * calling.
     */
    public Boolean setZLqy(VKGXX vkgxx, Users user) throws Exception {
        String url = qyZLName.replace("@bh",vkgxx.KGP_CODE).replace("@user",user.GUS_CODE).replace("@qy",vkgxx.SBZ_STATE);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Addresses the entry by vkgxx.KGP_CODE, the same key setZLqy uses.
     */
    public Boolean delZL(VKGXX vkgxx,Users user) throws Exception {
        String url = delZLName.replace("@bh",vkgxx.KGP_CODE).replace("@user",user.GUS_CODE);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the first VKGXX row of the cleaned reply. Null comes back for an empty reply or an
     * empty parsed list.
     */
    public VKGXX GetKGXX(DEVICES dev,Users user) throws Exception {
        String url = getKgXXName.replace("@dev",dev.SBZ_CODE).replace("@user",user.GUS_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<VKGXX> list= JoH.getObjList(VKGXX.class,result);
                if(list.size()>0){
                    return list.get(0);
                }
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    /**
     * Same shape as GetKGXX, but parses VMusic rows; only the first row is kept, and null means no
     * rows.
     */
    public VMusic GetMusicState(DEVICES dev, Users user) throws Exception {
        String url = getMusicName.replace("@code",dev.SBZ_CODE).replace("@user",user.GUS_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<VMusic> list= JoH.getObjList(VMusic.class,result);
                if(list.size()>0){
                    return list.get(0);
                }
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    public Boolean setTs(String dev,String user, String ts,String bhd) throws Exception {
        String url = getTsName.replace("@user",user).replace("@code",dev).replace("@ts",ts).replace("@bhd",bhd);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean setTg(String dev,String user, String guang) throws Exception {
        String url = setTgName.replace("@user",user).replace("@code",dev).replace("@ld",guang);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns the cleaned reply text; an empty-table reply comes back as an empty string rather
     * than null.
     */
    public String bindKsml(String code, Users user) throws Exception {
        String url = getksmlName.replace("@code",code).replace("@user",user.GUS_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            return result;
        } catch (Exception e) {
            throw e;
        }
    }
    /**
     * Parses VSB rows and then removes each row for which Device_SpecHelper.getSpec returns null,
     * so only types with a known spec reach the caller. An empty reply gives null, and a reply
     * whose rows all lack a spec gives an empty list.
     */
    public List<VSB> GetSBLX(Users user) throws Exception {
        String url = getsblx.replace("@user",user.GUS_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<VSB> list= JoH.getObjList(VSB.class,result);
                if(list!=null){
                    // Looping over a snapshot array lets list.remove run without disturbing the
                    // loop; removing from a list while iterating that list directly would make a
                    // standard iterator throw ConcurrentModificationException.
                    VSB[] as = list.toArray(new VSB[0]);
                    for (VSB vs:as) {
                        // drop types that have no known device spec
                        if(Device_SpecHelper.getSpec(vs.DEVICEID, vs.ZONETYPE)==null){
                            list.remove(vs);
                        }
                    }
                }
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    public List<DEVICES> Searchbs(String user,String type,String kw,VSB vsb) throws Exception {
        String px= "0";
        String url = pNameb.replace("@code",user);
        if(!TextUtils.isEmpty(type)){
            px=type;
        }
        url = url.replace("@px",px);
        url = url.replace("@dID",vsb.DEVICEID);
        url = url.replace("@zt",vsb.ZONETYPE);
        if(!TextUtils.isEmpty(kw)){
            url = url.replace("@mac",URLEncoder.encode(kw,"utf-8")).replace("@ml","0");
        }else{
            url = url.replace("@mac","null").replace("@ml","1");
        }


        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<DEVICES> list= JoH.getObjList(DEVICES.class,result);
                if(list!=null){
                    // Iterates a snapshot array so that rows can be removed from the list during
                    // the loop.
                    DEVICES[] as = list.toArray(new DEVICES[0]);
                    for (DEVICES dv:as) {
                        if(Device_SpecHelper.getSpec(dv.DEVICEID, dv.ZONETYPE)==null){
                            list.remove(dv);
                        }
                    }
                }
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    /**
     * Differs from the four-argument overload in two ways: it uses pName, which has no device-type
     * slots, and it inserts kw without URL encoding. A keyword with a space or slash therefore
     * reaches the address unchanged.
     */
    public List<DEVICES> Searchbs(String user,String type,String kw) throws Exception {
        String px= "0";
        String url = pName.replace("@code",user);
        if(!TextUtils.isEmpty(type)){
            px=type;
        }
        url = url.replace("@px",px);
        if(!TextUtils.isEmpty(kw)){
            url = url.replace("@mac",kw).replace("@ml","0");
        }else{
            url = url.replace("@mac","null").replace("@ml","1");
        }


        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                // Parsed rows pass through the same spec filter as the other search, and null is
                // returned only when the cleaned reply is empty.
                List<DEVICES> list= JoH.getObjList(DEVICES.class,result);
                if(list!=null){
                    DEVICES[] as = list.toArray(new DEVICES[0]);
                    for (DEVICES dv:as) {
                        if(Device_SpecHelper.getSpec(dv.DEVICEID, dv.ZONETYPE)==null){
                            list.remove(dv);
                        }
                    }
                }
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    /**
     * The name is URL-encoded, while code and id are inserted as given. Returns the cleaned reply
     * text, so an empty-table reply becomes an empty string.
     */
    public String addLocalUser(String code,String id,String name ) throws Exception {
        String url = addluser.replace("@code",code).replace("@id",id).replace("@name",URLEncoder.encode(name,"utf-8"));

        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");

            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean editLocalUser(String code,String user,String name ) throws Exception {
        String url = editluser.replace("@user",user).replace("@code",code).replace("@name",URLEncoder.encode(name,"utf-8"));

        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Deletes by the bh key; true only for a raw reply of "true" ignoring case.
     */
    public Boolean delLocalUser(String bh,String user ) throws Exception {
        String url = delluser.replace("@user",user).replace("@bh",bh);

        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Parses VLockUser rows for one device and user; an empty or empty-table reply gives null
     * instead of an empty list.
     */
    public List<VLockUser> GetLUser(Users user,DEVICES dev ) throws Exception {
        String url = getluser.replace("@user",user.GUS_CODE).replace("@dev",dev.SBZ_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<VLockUser> list= JoH.getObjList(VLockUser.class,result);
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    /**
     * Encodes the name and returns the cleaned reply text. The empty-table text is removed, so a
     * no-row reply comes back as an empty string.
     */
    public String AddYY(String cj,String user,String name) throws Exception {
        String url = AddYy.replace("@user",user).replace("@cj",cj).replace("@name",URLEncoder.encode(name,"utf-8"));
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Encodes the new name and returns true only when the raw reply is "true" ignoring case.
     */
    public Boolean editYY(String code,String user,String name) throws Exception {
        String url = EditYy.replace("@user",user).replace("@code",code).replace("@name",URLEncoder.encode(name,"utf-8"));
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends the code and user only; the reply is parsed without unwrapping.
     */
    public Boolean delYY(String code,String user) throws Exception {
        String url = DelYy.replace("@user",user).replace("@code",code);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean setYY(String code,String user,String en) throws Exception {
        String url = SetYy.replace("@user",user).replace("@code",code).replace("@En",en);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Parses VYY rows for the given cj value and user; no spec filter is applied, and null means
     * an empty reply.
     */
    public List<VYY> getYY(Users user ,String cj) throws Exception {
        String url = getYy.replace("@user",user.GUS_CODE).replace("@cj",cj);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<VYY> list= JoH.getObjList(VYY.class,result);
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    public Boolean setBdCJ(DEVICES devices,Place place,String user) throws Exception {
        String url = setcjName.replace("@sb",devices.SBZ_CODE).replace("@user",user).replace("@cj",place.PLA_CODE);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Only the device and user are sent; the place comes from no argument here.
     */
    public Boolean doCJ(DEVICES devices,String user) throws Exception {
        String url = docjName.replace("@sb",devices.SBZ_CODE).replace("@user",user);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Parses the cleaned reply into Place rows for the device; null when the text is empty after
     * cleaning.
     */
    public List<Place> getCJ(DEVICES devices, String user) throws Exception {
        String url = getcjName.replace("@sb",devices.SBZ_CODE).replace("@user",user);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<Place> list= JoH.getObjList(Place.class,result);
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    /**
     * Addresses the link by device code and user alone, with the same parseBoolean rule.
     */
    public Boolean delCJ(DEVICES devices, String user) throws Exception {
        String url = delcjName.replace("@sb",devices.SBZ_CODE).replace("@user",user);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean setDSSB(DJS djs,String user) throws Exception {
        String url = setDSName.replace("@code",djs.CODE).replace("@user",user).replace("@ms",djs.MS).replace("@state",djs.State);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Unlike the other boolean calls, this one unwraps the reply before parsing it, so a quoted
     * reply "true" becomes true and parses as true.
     */
    public Boolean setState(String code,String user,String state) throws Exception {
        String url = pName1.replace("@code",code).replace("@user",user).replace("@state",state);
        try {
            String result = Hp.getDt(url);
            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Parses VOrder rows for one device; no spec filter, and null for an empty reply.
     */
    public List<VOrder> Getds(DEVICES ds,String user) throws Exception {
        String url = kgdsName.replace("@dev",ds.SBZ_CODE).replace("@user",user);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<VOrder> list= JoH.getObjList(VOrder.class,result);
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    /**
     * Sends the order's KGP_CODE and its IS_ENABLE text as the state; the raw reply is parsed as a
     * boolean.
     */
    public Boolean zxzl(VOrder vOrder,String user) throws Exception {
        String url = sbzlName.replace("@ord",vOrder.KGP_CODE).replace("@user",user).replace("@state",vOrder.IS_ENABLE);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Same cleaning and spec filter as GetSBLX, but built from XHName; an empty reply gives null.
     */
    public List<VSB> Getsbs(String user) throws Exception {
        String url = XHName.replace("@user",user);
        try {
            String result = Hp.getDt(url);
            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<VSB> list= JoH.getObjList(VSB.class,result);
                if(list!=null){
                    // A snapshot array keeps the loop independent of the removals made from the
                    // list.
                    VSB[] as = list.toArray(new VSB[0]);
                    for (VSB vs:as) {
                        if(Device_SpecHelper.getSpec(vs.DEVICEID, vs.ZONETYPE)==null){
                            list.remove(vs);
                        }
                    }
                }
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    public String GxAdd(Vshares vs,String sb,DEVICES dev) throws Exception {
        String url = gxAddName.replace("@code",sb).replace("@sb",dev.SBZ_CODE).replace("@user",vs.ZH).replace("@lx",vs.SBG_TYPE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Deletes by vs.SBG_CODE; true only for a raw reply of "true" ignoring case.
     */
    public Boolean DelGx(Vshares vs,String user) throws Exception {
        String url = DelGxName.replace("@code",vs.SBG_CODE).replace("@user",user);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public List<Vshares> sbgxlb(String user,DEVICES dev) throws Exception {
        String url = sbgxlbName.replace("@code",user).replace("@sb",dev.SBZ_CODE);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<Vshares> list= JoH.getObjList(Vshares.class,result);
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    public List<DEVICES> gxsb(String user) throws Exception {
        String url = gxName.replace("@code",user);
        try {
            String result = Hp.getDt(url);

            result=result.replace("\\\"","\"");
            result=result.replace("\\\\\\/","/");
            result=result.replace("\\/","/");
            if(result.startsWith("\"")){
                result=result.replaceFirst("\"","");
            }
            if(result.endsWith("\"")){
                result=result.substring(0,result.length()-1);
            }
            result=result.replace("{\"Table\":]}","");
            if(!result.equals("")){
                List<DEVICES> list= JoH.getObjList(DEVICES.class,result);
                if(list!=null){
                    // Copying to an array first lets list.remove be called safely inside the loop.
                    DEVICES[] as = list.toArray(new DEVICES[0]);
                    for (DEVICES dv:as) {
                        if(Device_SpecHelper.getSpec(dv.DEVICEID, dv.ZONETYPE)==null){
                            list.remove(dv);
                        }
                    }
                }
                return list;
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    /**
     * The device code sb and the user are inserted as given; the raw reply is parsed as a boolean.
     */
    public Boolean Delsb(String sb,String user) throws Exception {
        String url = delName.replace("@code",sb).replace("@user",user);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }
    /**
     * Uses the same rule as GetAddNum: a DEVICEID of exactly "mqtt" sends "6", and anything else
     * sends "0". Only sb and that value are sent, with no user code.
     */
    public Boolean addsb(String sb,VSB vs) throws Exception {
        String xhid = vs.DEVICEID.equals("mqtt")?"6":"0";
        String url = addName.replace("@code",sb).replace("@type",xhid);
        try {
            String result = Hp.getDt(url);
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }
}

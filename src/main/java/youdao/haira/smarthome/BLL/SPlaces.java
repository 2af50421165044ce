/*
 * Wraps scene, device, order and VLD queries: each method fills one static URL template with user,
 * scene, host or order values, passes it once to Hp.getDt, and converts the reply text into a
 * Boolean, a string or a list built by JoH.getObjList. Most methods first unescape the reply,
 * turning \" into quotes, collapsing escaped slashes and trimming one outer quote pair, and the
 * list methods map an empty result to null. DoCj, SetEnable and Delsb parse the raw reply without
 * that unescaping. The class keeps no per-call state, so its methods can be called in any order.
 */
package youdao.haira.smarthome.BLL;

import java.net.URLEncoder;
import java.util.List;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.MODELS.SB_ORDER;
import youdao.haira.smarthome.MODELS.Users;
import youdao.haira.smarthome.VModels.VCJ;
import youdao.haira.smarthome.VModels.VLD;
import youdao.haira.smarthome.VModels.VPlace;

/**
 * Places的数据接口类
 *
 */
public class SPlaces {
    public static String pName = "http://service.example/znjjservice/SocketService.svc/DoRetDataSet/GetPlace/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String delName = "http://service.example/znjjservice/SocketService.svc/DoRetBool/DelPLACE/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String sbName = "http://service.example/znjjservice/SocketService.svc/DoRetDataSet/GetSB_ZD_BY_ORDER/@user/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String zlName = "http://service.example/znjjservice/SocketService.svc/DoRetDataSet/GetSB_ORDER_BY_CODE/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    /**
     * Unlike the other templates, the placeholders here sit next to each other with no 0 or 1
     * segments between them; Addsb fills every one, using -1 for a missing optional value.
     */
    public static String addName = "http://service.example/znjjservice/SocketService.svc/DoRetString/AddPLACE/@user/@name/@lx/@rep/@doDay/@hour/@min/@zl/-1/-1";
    public static String setName = "http://service.example/znjjservice/SocketService.svc/DoRetBool/SetPLACE/@cj/0/@user/0/@enable/0/-1/-1/-1/-1";
    public static String doName = "http://service.example/znjjservice/SocketService.svc/DoRetBool/AddOP_LOG_BY_HAND/@cj/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String getName = "http://service.example/znjjservice/SocketService.svc/DoRetDataSet/GetSB_ORDER_BY_PLACE/@cj/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String editName = "http://service.example/znjjservice/SocketService.svc/DoRetBool/SetPLACE_NAME/@code/0/@user/0/@mc/0/-1/-1/-1/-1";
    public static String getPlaceName = "http://service.example/znjjservice/SocketService.svc/DoRetDataSet/GetPLACE_INFO/@code/0/@user/0/@SJ/0/-1/-1/-1/-1";
    public static String setPLA_TYPEName = "http://service.example/znjjservice/SocketService.svc/DoRetBool/SetPLA_TYPE/@code/0/@sj/0/@doDay/@ds/@hour/@hs/@min/@ms";
    public static String setPLA_SBOName = "http://service.example/znjjservice/SocketService.svc/DoRetBool/SetPLA_SBO/@code/0/@sj/0/@zl/1/@sec/1/-1/-1";
    public static String setPLA_SECName = "http://service.example/znjjservice/SocketService.svc/DoRetBool/SetPLA_SEC/@code/0/@sj/0/@sec/1/@seq/1/-1/-1";
    public static String delPLA_mxName = "http://service.example/znjjservice/SocketService.svc/DoRetBool/DelPLA_INFO/@id/1/@user/0/-1/-1/-1/-1/-1/-1";
    public static String saveName = "http://service.example/znjjservice/SocketService.svc/DoRetString/SavePLACE/@user/0/@code/0/@cjmc/0/@sj/0/-1/-1";
    public static String ldName = "http://service.example/znjjservice/SocketService.svc/DoRetDataSet/GetSB_ZD_LD/@user/0/-1/-1/-1/-1/-1/-1/-1/-1";

    /**
     * 获取灯
     *
     * @param users 用户
     */
    public List<VLD> getLds(Users users) throws Exception {
        String page = ldName;
        String ut = page;
        // GUS_CODE must not be null: String.replace throws NullPointerException for a null
        // replacement, before any request is made.
        ut = ut.replace("@user", users.GUS_CODE);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");
        } catch (Exception e) {
            // The catch block rethrows the original exception unchanged, so any failure from
            // Hp.getDt or the string steps reaches the caller with its own type.
            throw e;
        }
        // Null, not an empty list, is returned when the cleaned reply is empty, for example when
        // it was exactly {"Table":]}; the cast to List<VLD> is unchecked.
        return !rt.equals("") ? (List<VLD>) JoH.getObjList(VLD.class, rt) : null;
    }

    /**
     * 保存场景基本信息
     *
     * @param place 场景
     * @param code  用户
     * @param sjcode 主机编号
     */
    public String save(Place place, String code, String sjcode) throws Exception {
        String page = saveName;
        String ut = page;
        // The place code, host code and user code are inserted without URL encoding, while the
        // scene name on the next line is encoded, so a name with spaces or slashes stays within
        // its segment.
        ut = ut.replace("@code", place.PLA_CODE).replace("@sj", sjcode).replace("@user", code);
        // @cjmc is replaced after @code, @sj and @user; none of those names occurs inside @cjmc,
        // so the earlier replacements leave it intact.
        ut = ut.replace("@cjmc", URLEncoder.encode(place.PLA_NAME, "utf-8"));
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");

        } catch (Exception e) {
            throw e;
        }
        // The cleaned reply text is returned without parsing, so an empty string means the reply
        // held nothing but quotes or {"Table":]}.
        return rt;
    }

    /**
     * 删除场景明细
     *
     * @param users 用户
     * @param id 明细编号
     */
    public boolean delPLA_mx(Users users, String id) throws Exception {
        String page = delPLA_mxName;
        String ut = page;
        ut = ut.replace("@user", users.GUS_CODE).replace("@id", id);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");

        } catch (Exception e) {
            throw e;
        }
        // Boolean.parseBoolean runs after unescaping and quote trimming, so a reply of "true" with
        // its quotes still yields true; any other text, including 1, yields false.
        return Boolean.parseBoolean(rt);
    }

    /**
     * 设置场景明细顺序
     *
     * @param order 设备
     * @param sjcode 主机编号
     */
    public boolean setPLA_SEC(SB_ORDER order, String code, String sjcode) throws Exception {
        String page = setPLA_SECName;
        String ut = page;
        ut = ut.replace("@code", code).replace("@sj", sjcode);
        // A name of 30秒 becomes 30 for the @sec segment, since every 秒 is removed; a null SBO_NAME
        // throws NullPointerException.
        ut = ut.replace("@sec", order.SBO_NAME.replace("秒", ""));
        // seq_no goes into @seq here, whereas setPLA_SBO puts seq_no into @sec.
        ut = ut.replace("@seq", order.seq_no);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");

        } catch (Exception e) {
            throw e;
        }
        return Boolean.parseBoolean(rt);
    }

    /**
     * 设置子设备指令组合
     *
     * @param order 设备
     * @param sjcode 主机编号
     */
    public boolean setPLA_SBO(SB_ORDER order, String code, String sjcode) throws Exception {
        String page = setPLA_SBOName;
        String ut = page;
        ut = ut.replace("@code", code).replace("@sj", sjcode);
        // The same placeholder names play different roles here: @zl takes SBO_ID and @sec takes
        // seq_no, not the stripped name used by setPLA_SEC.
        ut = ut.replace("@zl", order.SBO_ID);
        ut = ut.replace("@sec", order.seq_no);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");

        } catch (Exception e) {
            throw e;
        }
        return Boolean.parseBoolean(rt);
    }

    /**
     * 设置场景类型
     *
     * @param vPlace 场景
     * @param code 场景编号
     * @param sjcode 主机编号
     */
    public boolean setPLA_TYPE(VPlace vPlace, String code, String sjcode) throws Exception {
        String page = setPLA_TYPEName;
        String ut = page;
        ut = ut.replace("@code", code).replace("@sj", sjcode);
        // Each value and its flag are chosen together: with DO_DAY null, both @doDay and @ds
        // become -1, and with DO_DAY 5 they become 5 and 0. Hour and minute work the same way, but
        // their flag is 1 when set, so DO_HOUR 8 and DO_MIN null give 8/1 and -1/-1.
        ut = ut.replace("@doDay", vPlace.DO_DAY == null ? "-1" : vPlace.DO_DAY);
        ut = ut.replace("@ds", vPlace.DO_DAY == null ? "-1" : "0");
        ut = ut.replace("@hour", vPlace.DO_HOUR == null ? "-1" : vPlace.DO_HOUR);
        ut = ut.replace("@hs", vPlace.DO_HOUR == null ? "-1" : "1");
        ut = ut.replace("@min", vPlace.DO_MIN == null ? "-1" : vPlace.DO_MIN);
        ut = ut.replace("@ms", vPlace.DO_MIN == null ? "-1" : "1");
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");

        } catch (Exception e) {
            throw e;
        }
        return Boolean.parseBoolean(rt);
    }

    /**
     * 获取场景信息
     *
     * @param users 用户
     * @param code 场景编号
     * @param sjcode 主机编号
     */
    public List<VCJ> getPlace(Users users, String code, String sjcode) throws Exception {
        String page = getPlaceName;
        String ut = page;
        // This template names the host placeholder @SJ in upper case, and this call matches it
        // exactly; a lower-case @sj would leave it in the URL.
        ut = ut.replace("@user", users.GUS_CODE).replace("@code", code).replace("@SJ", sjcode);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");

        } catch (Exception e) {
            throw e;
        }
        // An empty cleaned reply gives null; otherwise JoH.getObjList is given VCJ.class and the
        // text, and its result is cast without a runtime check.
        return !rt.equals("") ? (List<VCJ>) JoH.getObjList(VCJ.class, rt) : null;
    }

    /**
     * 编辑场景
     *
     * @param mc 场景
     * @param code 用户
     */
    public boolean EditCJ(Place mc, String code) throws Exception {
        String page = editName;
        String ut = page;
        ut = ut.replace("@user", code);
        ut = ut.replace("@code", mc.PLA_CODE);
        // Only the scene name is URL-encoded, so a name such as a b travels as a+b, while PLA_CODE
        // and the user code go in raw.
        ut = ut.replace("@mc", URLEncoder.encode(mc.PLA_NAME, "utf-8"));
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");

        } catch (Exception e) {
            throw e;
        }
        return Boolean.parseBoolean(rt);
    }

    /**
     * 获取场景指令
     *
     * @param p 场景
     * @param user_code 用户编号
     */
    public List<SB_ORDER> GetZL(Place p, String user_code) throws Exception {
        String page = getName;
        String ut = page;
        ut = ut.replace("@cj", p.PLA_CODE).replace("@user", user_code);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");

        } catch (Exception e) {
            throw e;
        }
        return !rt.equals("") ? (List<SB_ORDER>) JoH.getObjList(SB_ORDER.class, rt) : null;
    }

    /**
     * 执行场景
     *
     * @param p 场景
     * @param user_code 用户编号
     * @return 是否执行成功
     */
    public Boolean DoCj(Place p, String user_code) throws Exception {
        String page = doName;
        String ut = page;
        ut = ut.replace("@cj", p.PLA_CODE).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            // The raw reply is parsed without unescaping, so the result is true only when the text
            // is exactly true in any letter case.
            return Boolean.parseBoolean(rt);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 设置场景是否使能
     *
     * @param p 场景
     * @param user_code 用户编号
     * @return 是否设置成功
     */
    public Boolean SetEnable(Place p, String user_code) throws Exception {
        String page = setName;
        String ut = page;
        ut = ut.replace("@cj", p.PLA_CODE);
        // IS_ENABLE is inserted verbatim as the @enable segment; a null value throws
        // NullPointerException from String.replace.
        ut = ut.replace("@enable", p.IS_ENABLE).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            return Boolean.parseBoolean(rt);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 添加场景
     *
     * @param vPlace 场景
     * @param user 用户
     * @return 是否添加成功
     */
    public Boolean Addsb(VPlace vPlace, String user) throws Exception {
        String page = addName;
        String ut = page;
        ut = ut.replace("@user", user);
        // The name is URL-encoded while every other value is inserted raw; PLA_TYPE has no -1
        // default, so a null type throws NullPointerException.
        ut = ut.replace("@name", URLEncoder.encode(vPlace.PLA_NAME, "utf-8"));
        ut = ut.replace("@lx", vPlace.PLA_TYPE);
        // Optional fields fall back to -1 when null, so a scene with no repeat, day, hour, minute
        // or order value still yields a URL with every placeholder filled.
        ut = ut.replace("@rep", vPlace.PLA_REPT == null ? "-1" : vPlace.PLA_REPT);
        ut = ut.replace("@doDay", vPlace.DO_DAY == null ? "-1" : vPlace.DO_DAY);
        ut = ut.replace("@hour", vPlace.DO_HOUR == null ? "-1" : vPlace.DO_HOUR);
        ut = ut.replace("@min", vPlace.DO_MIN == null ? "-1" : vPlace.DO_MIN);
        ut = ut.replace("@zl", vPlace.zl == null ? "-1" : vPlace.zl);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            // Success here means the cleaned reply is exactly 1; no {"Table":]} removal is done,
            // and any other text, such as 0 or true, gives false.
            return rt.equals("1") ? true : false;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 删除场景
     *
     * @param code 场景编号
     * @param user_code 用户编号
     * @return 是否删除成功
     */
    public Boolean Delsb(String code, String user_code) throws Exception {
        String page = delName;
        String ut = page;
        ut = ut.replace("@code", code).replace("@user", user_code);
        try {
            String rt = Hp.getDt(ut);
            // Like DoCj and SetEnable, this method parses the raw reply without unescaping.
            return Boolean.parseBoolean(rt);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 获取设备指令
     *
     * @param dev_code 设备编号
     * @return 指令列表
     */
    public List<SB_ORDER> SearchZL(String dev_code) throws Exception {
        String page = zlName;
        String ut = page;
        ut = ut.replace("@code", dev_code);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");
        } catch (Exception e) {
            throw e;
        }
        // The device code went into the URL unencoded; an empty cleaned reply gives null rather
        // than an empty order list.
        return !rt.equals("") ? (List<SB_ORDER>) JoH.getObjList(SB_ORDER.class, rt) : null;
    }

    /**
     * 获取满足条件的设备
     *
     * @param user_code 用户编号
     * @return 设备列表
     */
    public List<DEVICES> Searchsb(String user_code) throws Exception {
        String page = sbName;
        String ut = page;
        ut = ut.replace("@user", user_code);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");
        } catch (Exception e) {
            throw e;
        }
        // l stays null when the cleaned reply is empty, so the method returns null rather than an
        // empty list.
        List l = null;
        if (!rt.equals("")) {
            l = JoH.getObjList(DEVICES.class, rt);
            l = (List<DEVICES>) JoH.getObjList(DEVICES.class, rt);
        }
        return l;
    }

    /**
     * 获取符合条件的场景
     *
     * @param user_code 用户编号
     * @return 场景列表
     */
    public List<Place> Searchcj(String user_code) throws Exception {
        String page = pName;
        String ut = page;
        // In this template the user code fills @code, not @user.
        ut = ut.replace("@code", user_code);
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            rt = rt.replace("{\"Table\":]}", "");
        } catch (Exception e) {
            throw e;
        }
        // The same null-on-empty rule as the other list methods applies: a reply of {"Table":]}
        // gives null.
        return !rt.equals("") ? (List<Place>) JoH.getObjList(Place.class, rt) : null;
    }
}

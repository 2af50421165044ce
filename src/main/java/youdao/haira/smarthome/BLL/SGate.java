/*
 * Builds request URLs for adding, deleting and listing gateways by filling placeholders in static
 * templates, passes each URL to Hp.getDt, and turns the reply text into an int, a Boolean or a
 * list of Gate objects. String.replace returns new strings, so the templates stay unchanged and
 * the methods share no changing state.
 */
package youdao.haira.smarthome.BLL;

import java.net.URLEncoder;
import java.util.List;

import youdao.haira.smarthome.MODELS.Gate;
import youdao.haira.smarthome.MODELS.Users;

/**
 * Gate的数据接口类
 *
 */
public class SGate {

    public static String getName = "http://service.example/znjjservice/SocketService.svc/DoRetDataset/GetSB_WG/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String delName = "http://service.example/znjjservice/SocketService.svc/DoRetBool/DelSB_WG/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String addName = "http://service.example/znjjservice/SocketService.svc/DoRetString/AddWG/@user/0/@code/0/@pwd/2/@name/0/-1/-1";

    /**
     * 添加网关
     *
     * @param code 网关编号
     * @param pwd 网关密码
     * @param name 网关名称
     * @param user 用户
     */
    public int addGate(String code, String pwd, String name, Users user) throws Exception {
        String page = addName;
        String ut = page;
        // Form encoding turns a space into + and a slash into %2F, so a value like a/b cannot
        // split the path segments.
        ut = ut.replace("@code", URLEncoder.encode(code, "utf-8"));
        ut = ut.replace("@user", user.GUS_CODE).replace("@pwd", URLEncoder.encode(pwd, "utf-8")).replace("@name", URLEncoder.encode(name, "utf-8"));
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            // The triple-backslash form must be replaced before the single one: replacing \/ first
            // would turn \\\/ into \\/ and leave stray backslashes behind.
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\""))
                rt = rt.replaceFirst("\"", "");
            if (rt.endsWith("\""))
                rt = rt.substring(0, rt.length() - 1);
            // A reply of exactly {"Table":]} becomes empty here, and Integer.parseInt then throws
            // NumberFormatException, as it does for any non-numeric text; a reply of 12 returns
            // 12.
            rt = rt.replace("{\"Table\":]}", "");
            return Integer.parseInt(rt);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 删除网关
     *
     * @param dev 网关
     * @param user 用户
     */
    public Boolean DelGate(Gate dev, Users user) throws Exception {
        String page = delName;
        String ut = page;
        ut = ut.replace("@code", dev.SBW_CODE);
        ut = ut.replace("@user", user.GUS_CODE);
        try {
            String rt = Hp.getDt(ut);
            // The reply is not unescaped here, so the result is true only when the whole raw text
            // equals true, ignoring case.
            return Boolean.parseBoolean(rt);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 获取该用户创建的网关
     *
     * @param user 用户
     */
    public List<Gate> getList(Users user) throws Exception {
        String page = getName;
        String ut = page;
        ut = ut.replace("@code", user.GUS_CODE);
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
            rt = rt.replace("{\"Table\":]}", "").replace("{}", "");

        } catch (Exception e) {
            throw e;
        }
        // An empty cleaned reply, including a lone {} or {"Table":]}, yields null rather than an
        // empty list, so callers must check for null.
        return !rt.equals("") ? (List<Gate>) JoH.getObjList(Gate.class, rt) : null;
    }
}

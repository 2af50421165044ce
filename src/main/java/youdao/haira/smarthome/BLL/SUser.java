/*
 * Builds service request URLs by putting percent-encoded arguments in place of placeholders in
 * fixed templates, passes each URL to Hp.getDt, and cleans the reply text before using it.
 * Cleaning unescapes quotes and slashes, drops one surrounding pair of quotes and removes an
 * empty-table marker. The templates are public static fields shared by every instance, and the
 * methods keep no instance state, so they can be called in any order. Login turns a non-empty
 * reply into a Users through JoH.getObj, JCLogin and ChangePwd reduce it to a Boolean, and the
 * other methods return the cleaned text. Exceptions from encoding, the call or parsing all reach
 * the caller.
 */
package youdao.haira.smarthome.BLL;

import java.net.URLEncoder;

import youdao.haira.smarthome.MODELS.Users;

public class SUser {

    public static String pName="http://demo.host.example/znjjservice/SocketService.svc/DoRetDataSet/LoginApp/@code/0/@pwd/2/@ip/0/@mac/0/1/0";
    public static String pName1="http://demo.host.example/znjjservice/SocketService.svc/DoRetString/ChangePWD/@code/0/@pwdO/2/@pwdN/2/-1/-1/-1/-1";
    public static String pName2="http://demo.host.example/znjjservice/SocketService.svc/DoRetString/AddUser/@code/0/@pwd/2/@xm/0/@phone/0/@yzm/0";
    public static String pName3="http://demo.host.example/znjjservice/SocketService.svc/DoRetString/GetLoginStatus/@code/0/@id/1/-1/-1/-1/-1/-1/-1";
    public static String pName4="http://demo.host.example/znjjservice/SocketService.svc/DoRetString/tjZCYSJH/@phone/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String pName5="http://demo.host.example/znjjservice/SocketService.svc/DoRetString/tjCZMMSJH/@phone/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String pName6="http://demo.host.example/znjjservice/SocketService.svc/DoRetString/ResetUserPwd/@phone/0/@pwd/2/@yzm/0/-1/-1/-1/-1";

    /**
     * URLEncoder does form encoding, which turns a space into '+', so the pluses are changed to
     * %20 to make the value fit a URL path segment, e.g. "a b" becomes "a%20b". A literal '+' in
     * the input is already encoded as %2B by this point and is not affected.
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }

    //重置密码
    public String newPwd(String phone,String pwd,String yzm)throws Exception
    {   String page = pName6;
        String ut = page;
        ut = ut.replace("@pwd", enc(pwd)).replace("@phone", enc(phone)).replace("@yzm",enc(yzm));
        try {
            String rt = Hp.getDt(ut);
            // Converts \" to a plain quote, then converts backslash-escaped slashes to '/'. The
            // three-backslash form is replaced before the single one, because the other order
            // would leave two stray backslashes.
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            // The reply arrives wrapped as a quoted string, so one leading quote and one trailing
            // quote are removed.
            if (rt.startsWith("\"")) {
                rt = rt.replaceFirst("\"", "");
            }
            if (rt.endsWith("\"")) {
                rt = rt.substring(0, rt.length() - 1);
            }
            // Every occurrence of the literal {"Table":]} is removed, so a reply that held only
            // this marker becomes empty.
            rt = rt.replace("{\"Table\":]}", "");
            return rt;
        }catch (Exception ex)
        {
            throw ex;
        }
    }
    //重置密码验证码
    public  String sendYzm1(String phone) throws Exception
    {   String page = pName5;
        String ut = page;
        ut = ut.replace("@phone", enc(phone));
        try {
            String rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\"")) {
                rt = rt.replaceFirst("\"", "");
            }
            if (rt.endsWith("\"")) {
                rt = rt.substring(0, rt.length() - 1);
            }
            rt = rt.replace("{\"Table\":]}", "");
            return rt;
        }catch (Exception ex)
        {
            throw ex;
        }
    }
    //注册验证码
    public  String sendYzm(String phone) throws Exception
    {   String page = pName4;
        String ut = page;
        ut = ut.replace("@phone", enc(phone));
        try {
            String rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\"")) {
                rt = rt.replaceFirst("\"", "");
            }
            if (rt.endsWith("\"")) {
                rt = rt.substring(0, rt.length() - 1);
            }
            rt = rt.replace("{\"Table\":]}", "");
            return rt;
        }catch (Exception ex)
        {
            throw ex;
        }
    }
    //检查是否已经登录
    public Boolean JCLogin(Users user) throws Exception {
        String page = pName3;
        String ut = page;
        // Reads Login_CODE and GUL from the passed user, so user must not be null.
        ut = ut.replace("@code", enc(user.Login_CODE));
        ut = ut.replace("@id",enc(user.GUL));
        try {
            String rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\"")) {
                rt = rt.replaceFirst("\"", "");
            }
            if (rt.endsWith("\"")) {
                rt = rt.substring(0, rt.length() - 1);
            }
            rt = rt.replace("{\"Table\":]}", "");
            // The cleaned reply must be an integer, or NumberFormatException is thrown. The method
            // returns true for zero or below, e.g. "0" gives true and "3" gives false.
            return (Integer.parseInt(rt) <= 0);
        }catch (Exception ex)
        {
            throw ex;
        }
    }
    /***
     * 注册
     * */
    public String Reg(String code, String pwd, String phone,String yzm)throws Exception {
        String page = pName2;
        String ut = page;
        // The code value fills both @code and @xm.
        ut = ut.replace("@code", enc(code)).replace("@pwd", enc(pwd)).replace("@xm",enc(code)).replace("@phone", enc(phone)).replace("@yzm",enc(yzm));
        try {
            String rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\"")) {
                rt = rt.replaceFirst("\"", "");
            }
            if (rt.endsWith("\"")) {
                rt = rt.substring(0, rt.length() - 1);
            }
            rt = rt.replace("{\"Table\":]}", "");
            return rt;
        }catch (Exception ex)
        {
            throw ex;
        }
    }

    /**
     * 登录
     */
    public Users Login(String code, String pwd, String ip, String mac) throws Exception {
        String page = pName;
        String ut = page;
        ut = ut.replace("@code", enc(code)).replace("@pwd", enc(pwd)).replace("@ip", enc(ip));
        // Colons become hyphens before encoding, e.g. "AA:BB:CC" turns into "AA-BB-CC". URLEncoder
        // leaves the hyphens as they are.
        mac = mac.replace(":", "-");
        ut = ut.replace("@mac", enc(mac));
        // Declared outside the try so the cleaned reply is still available for building the user
        // below.
        String rt = "";
        try {
            rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\"")) {
                rt = rt.replaceFirst("\"", "");
            }
            if (rt.endsWith("\"")) {
                rt = rt.substring(0, rt.length() - 1);
            }
            rt=rt.replace("{\"Table\":]}","");
        }catch (Exception ex)
        {
            throw ex;
        }
        Users user = null;
        // An empty reply, including one that held only the empty-table marker, gives null.
        // Otherwise the code and password passed in are written onto the object that JoH.getObj
        // returned.
        if (!"".equals(rt)) {
            user = new Users();
            user = JoH.getObj(user, rt);
            user.Login_CODE = code;
            user.PWD = pwd;
        }
        return user;
    }
    /**
     * 修改密码
     */
    public Boolean ChangePwd(String code, String pwdO,String pwdN) throws Exception {
        String page = pName1;
        String ut = page;
        ut = ut.replace("@code", enc(code)).replace("@pwdO",enc(pwdO)).replace("@pwdN",enc(pwdN));
        try {
            String rt = Hp.getDt(ut);
            rt = rt.replace("\\\"", "\"");
            rt = rt.replace("\\\\\\/", "/");
            rt = rt.replace("\\/", "/");
            if (rt.startsWith("\"")) {
                rt = rt.replaceFirst("\"", "");
            }
            if (rt.endsWith("\"")) {
                rt = rt.substring(0, rt.length() - 1);
            }
            // Only a reply of exactly "1" counts as success. This method skips the empty-table
            // marker step, so that marker gives false.
            return (rt.equals("1"))? true:false;
        }catch (Exception ex)
        {
            throw ex;
        }
    }

}

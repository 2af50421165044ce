/*
 * Wraps the remote account service: each method fills one of the static URL templates, fetches it
 * through Hp.getDt, unwraps the returned text with the same sequence of string replacements, then
 * either returns it or converts it. getZhs and getFamily map the unwrapped JSON to model lists via
 * JoH, and Login maps it to one Users object. Login copies its code, password and flag arguments
 * into that Users object. JCLogin reads Login_CODE from such an object, so JCLogin needs a Users
 * already filled by Login. Every failure from the fetch is rethrown unchanged to the caller.
 */
package com.velnoren.BLL;

import com.velnoren.MODELS.Users;
import com.velnoren.MODELS.Zhs;
import com.velnoren.VModels.VUSER;

import java.net.URLEncoder;
import java.util.List;

public class SUser {
    /**
     * Each template is a request path whose @-prefixed tokens are swapped in by plain
     * String.replace; the digits and -1 segments between them are sent exactly as written. pNamen
     * and pName differ only in the digit after the password token, and Login chooses between them
     * from its flag argument.
     */
    public static String pNamen = "http://api.smartlink.example/SocketService.svc/DoRetDataSet/LoginApp/@code/0/@pwd/0/@ip/0/@mac/0/1/0";
    public static String pName = "http://api.smartlink.example/SocketService.svc/DoRetDataSet/LoginApp/@code/0/@pwd/2/@ip/0/@mac/0/1/0";
    public static String pName1 = "http://api.smartlink.example/SocketService.svc/DoRetString/ChangePWD/@code/0/@pwdO/2/@pwdN/2/-1/-1/-1/-1";
    public static String pName2 = "http://api.smartlink.example/SocketService.svc/DoRetString/AddUser/@code/0/@pwd/2/@xm/0/@phone/0/@yzm/0";
    public static String pName3 = "http://api.smartlink.example/SocketService.svc/DoRetString/GetLoginStatus/@code/0/@id/1/-1/-1/-1/-1/-1/-1";
    public static String pName4 = "http://api.smartlink.example/SocketService.svc/DoRetString/tjZCYSJH/@phone/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String pName5 = "http://api.smartlink.example/SocketService.svc/DoRetString/tjCZMMSJH/@phone/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String pName6 = "http://api.smartlink.example/SocketService.svc/DoRetString/ResetUserPwd/@phone/0/@pwd/2/@yzm/0/-1/-1/-1/-1";
    public static String pName7 = "http://api.smartlink.example/SocketService.svc/DoRetDataset/GetJTCY/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String pName8 = "http://api.smartlink.example/SocketService.svc/DoRetBool/DelJTCY/@code/0/@user/0/-1/-1/-1/-1/-1/-1";
    public static String pName9 = "http://api.smartlink.example/SocketService.svc/DoRetString/AddJTCY/@user/0/@code/0/@name/0/-1/-1/-1/-1";
    public static String pName10 = "http://api.smartlink.example/SocketService.svc/DoRetDataSet/GetZHQH/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";

    public List<Zhs> getZhs(String code) throws Exception {
        // Colons in the code become dashes before substitution, so "ab:cd" is sent as "ab-cd".
        String url = pName10.replace("@code", code.replace(":", "-"));
        String result = "";
        try {
            result = Hp.getDt(url);
            // Unwraps the reply body, which may arrive as a quoted string with escaped quotes. For
            // example, "{\"a\":\"x\/y\"}" with its outer quotes becomes {"a":"x/y"} once escaped
            // quotes are restored, escaped slashes are restored, and the outer quotes are
            // stripped. Every other method repeats these same steps.
            result = result.replace("\\\"", "\"");
            // The triple-backslash form must be replaced before the single \/ form; in the other
            // order, \\\/ would first turn into \\/ and leave stray backslashes behind.
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            // The literal {"Table":]} marker is erased, so a reply holding only that marker ends
            // up as an empty string, which makes the check below return null.
            result = result.replace("{\"Table\":]}", "");
        } catch (Exception e) {
            throw e;
        }
        // An empty reply gives null rather than an empty list, so callers must test for null.
        if (!result.equals("")) {
            return JoH.getObjList(Zhs.class, result);
        } else return null;
    }

    public String AddFamily(String code, String name, Users user) throws Exception {
        // The name is form-encoded with URLEncoder directly, so a space becomes "+" and not "%20".
        // The code and the user's GUS_CODE are inserted without encoding.
        String url = pName9.replace("@code", code)
                .replace("@name", URLEncoder.encode(name, "utf-8"))
                .replace("@user", user.GUS_CODE);
        try {
            String result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean delFamily(String code, Users user) throws Exception {
        String url = pName8.replace("@user", user.GUS_CODE)
                .replace("@code", code);
        try {
            String result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
            // Boolean.parseBoolean yields true only for the text "true" in any letter case; any
            // other reply, including an empty one, gives false.
            return Boolean.parseBoolean(result);
        } catch (Exception e) {
            throw e;
        }
    }

    public List<VUSER> getFamily(String code) throws Exception {
        String url = pName7.replace("@code", code);
        String result = "";
        try {
            result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
        } catch (Exception e) {
            throw e;
        }
        if (!result.equals("")) {
            return JoH.getObjList(VUSER.class, result);
        } else return null;
    }

    public String newPwd(String phone, String pwd, String yzm) throws Exception {
        // Only the password goes through enc; the phone and the yzm value are inserted as given.
        String url = pName6.replace("@pwd", enc(pwd)).replace("@phone", phone).replace("@yzm", yzm);
        try {
            String result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public String sendYzm1(String phone) throws Exception {
        String url = pName5.replace("@phone", phone);
        try {
            // Returns the unwrapped reply text unchanged; sendYzm below does the same with the
            // pName4 template.
            String result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public String sendYzm(String phone) throws Exception {
        String url = pName4.replace("@phone", phone);
        try {
            String result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    public Boolean JCLogin(Users user) throws Exception {
        // Login_CODE is the value Login copies into the Users object it builds.
        String url = pName3.replace("@code", user.Login_CODE).replace("@id", user.GUL);
        try {
            String result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
            // The reply must be an integer, or parseInt throws NumberFormatException, which is
            // rethrown. A status of "0" or any negative number returns true; "3" returns false.
            int status = Integer.parseInt(result);
            if (status > 0) return false;
            else return true;
        } catch (Exception e) {
            throw e;
        }
    }

    public String Reg(String code, String pwd, String phone, String yzm) throws Exception {
        // The code argument fills both the @code token and the @xm token. The phone and the yzm
        // value are inserted without encoding.
        String url = pName2.replace("@code", enc(code)).replace("@pwd", enc(pwd)).replace("@xm", enc(code)).replace("@phone",
                phone).replace("@yzm", yzm);
        try {
            String result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    /** Percent-encodes a typed value for one path segment. */
    private static String enc(String value) throws Exception {
        // URLEncoder encodes a space as "+", so this rewrites it: "a b" becomes "a+b" and then
        // "a%20b". A literal "+" in the input is already encoded as "%2B", so it is not affected
        // by this replace.
        return URLEncoder.encode(value, "utf-8").replace("+", "%20");
    }

    public Users Login(String code, String pwd, String ip, String mac, String flag) throws Exception {
        String name = pName;
        // Only the exact text "1" selects pNamen; a null flag throws here.
        if (flag.equals("1")) name = pNamen;
        // The code and the password are percent-encoded. The ip is inserted as given, and colons
        // in the mac become dashes.
        String url = name.replace("@code", enc(code)).replace("@pwd", enc(pwd)).replace("@ip", ip).replace("@mac", mac.replace(":", "-"));
        String result = "";
        try {
            result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            result = result.replace("{\"Table\":]}", "");
        } catch (Exception e) {
            throw e;
        }
        if (!result.equals("")) {
            Users users = JoH.getObj(new Users(), result);
            // The parsed object does not carry the login arguments, so they are copied onto it
            // here. JCLogin later uses Login_CODE from this object.
            users.Login_CODE = code;
            users.PWD = pwd;
            users.flag = flag;
            return users;
        } else return null;
    }

    public Boolean ChangePwd(String code, String PWDOld, String PWDNew) throws Exception {
        String url = pName1.replace("@code", enc(code))
                .replace("@pwdO", enc(PWDOld))
                .replace("@pwdN", enc(PWDNew));
        try {
            String result = Hp.getDt(url);
            result = result.replace("\\\"", "\"");
            result = result.replace("\\\\\\/", "/");
            result = result.replace("\\/", "/");
            if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
            if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
            // Only the reply "1" means success. Unlike the other methods, this one does not erase
            // the empty-table marker first.
            if (result.equals("1")) return true;
            else return false;
        } catch (Exception e) {
            throw e;
        }
    }


}

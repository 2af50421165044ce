/*
 * Fetches security-mode data by filling the @user and @ms placeholders of fixed URL templates.
 * getDt unwraps each text reply, and JoH maps its Table rows onto model objects. getList makes two
 * requests in order: the first yields the current mode and the second fetches that mode's places.
 * setMs sends the new mode and maps the places that its reply returns.
 */
package com.velnoren.BLL;

import com.velnoren.MODELS.Place;
import com.velnoren.MODELS.Users;
import com.velnoren.VModels.VT;

import java.util.ArrayList;
import java.util.List;

/**
 * 安防模式: the current mode (0在家 1外出 2睡眠) and the scenes of a mode.
 */
public class SAF {
    //当前模式,T1
    public static String msName = "http://sv.service-host.example/SocketService.svc/DoRetDataSet/GetAF_MS/@user/0/-1/-1/-1/-1/-1/-1/-1/-1";
    //模式的场景
    public static String placeName = "http://sv.service-host.example/SocketService.svc/DoRetDataSet/GetAF_PLACE/@user/0/@ms/1/-1/-1/-1/-1/-1/-1";
    //设置模式,返回该模式的场景
    public static String setName = "http://sv.service-host.example/SocketService.svc/DoRetDataSet/SetAF_MS/@user/0/@ms/1/-1/-1/-1/-1/-1/-1";

    /**
     * [0] List<VT> whose first T1 is the current mode, [1] List<Place> of that mode.
     */
    public List<Object> getList(Users user) throws Exception {
        String result = getDt(msName.replace("@user", user.GUS_CODE));
        List<VT> ms = JoH.getObjList(VT.class, result);
        // With no mode rows the placeholder becomes "-1", so the second request still goes out.
        String mode = ms.size() > 0 ? ms.get(0).T1 : "-1";
        List<Object> list = new ArrayList<>();
        list.add(ms);
        list.add(JoH.getObjList(Place.class, getDt(placeName.replace("@user", user.GUS_CODE).replace("@ms", mode))));
        return list;
    }

    public List<Place> setMs(Users user, int ms) throws Exception {
        String url = setName.replace("@user", user.GUS_CODE).replace("@ms", String.valueOf(ms));
        return JoH.getObjList(Place.class, getDt(url));
    }

    /**
     * The reply is a JSON string literal that wraps JSON. For example, "{\"Table\":[]}" becomes
     * {"Table":[]} once the escaped quotes are restored and the outer quotes stripped.
     */
    private static String getDt(String url) throws Exception {
        String result = Hp.getDt(url);
        result = result.replace("\\\"", "\"");
        // Runs before the single-escape replacement. Doing \/ first would leave a stray backslash
        // from a triple-escaped slash.
        result = result.replace("\\\\\\/", "/");
        result = result.replace("\\/", "/");
        // Only one leading and one trailing quote are removed, so quotes inside the text stay.
        if (result.startsWith("\"")) result = result.replaceFirst("\"", "");
        if (result.endsWith("\"")) result = result.substring(0, result.length() - 1);
        // The text {"Table":]} is not valid JSON. Clearing it to empty text makes JoH return an
        // empty list instead of throwing.
        result = result.replace("{\"Table\":]}", "");
        return result;
    }
}

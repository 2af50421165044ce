/*
 * Fetches records for one code from two service templates and returns them as typed lists:
 * Searchls uses pName and maps rows to SBLS, and Searchls1 uses pName1 and maps rows to NSBLS.
 * Both methods clean the reply the same way before mapping and return null when nothing remains.
 */
package com.velnoren.BLL;

import com.velnoren.MODELS.NSBLS;
import com.velnoren.MODELS.SBLS;

import java.util.List;

public class SSBLS {
    public static String pName= "http://sv.service-host.example/SocketService.svc/DoRetDataset/GetOP_RESPONSE_BYCODE/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public static String pName1= "http://sv.service-host.example/SocketService.svc/DoRetDataset/GetOP_RESPONSE_NEW_BYCODE/@code/0/-1/-1/-1/-1/-1/-1/-1/-1";
    public List<NSBLS> Searchls1(String id) throws Exception {
        List<NSBLS> obj = null;
        // id is inserted into @code without URL encoding.
        String url = pName1.replace("@code",id);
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
            // Removes the literal {"Table":]}; a reply made only of it leaves empty text.
            dt = dt.replace("{\"Table\":]}", "");

            json = dt;
        }
        catch (Exception e)
        {
            throw e;
        }


        // Callers must check for null, which stands for an empty cleaned reply.
        if (!json.equals("")) {
            obj = JoH.getObjList(NSBLS.class, json);
            return obj;
        }

        return obj;
    }

    public List<SBLS> Searchls(String id) throws Exception {
        List<SBLS> obj = null;
        String url = pName.replace("@code",id);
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
            obj = JoH.getObjList(SBLS.class, json);
            return obj;
        }

        return obj;
    }
}

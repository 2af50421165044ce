/*
 * Groups history records into per-day buckets. Days keep the order in which they first appear, and
 * within each day there is one entry per HH:mm minute.
 */
package youdao.haira.smarthome.Helper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import youdao.haira.smarthome.MODELS.SBLS;
import youdao.haira.smarthome.Utils.TimerHelp;
import youdao.haira.smarthome.VModels.VLSRQ;
import youdao.haira.smarthome.VModels.VLSSJ;

public class SBLSHelper {
    public static Collection<VLSRQ> splitSBLS(List<SBLS> sblses) {
        LinkedHashMap<String, VLSRQ> vmain=new LinkedHashMap<>();
        VLSRQ rq;
        for(SBLS sbls:sblses)
        {
            // Dashes and slashes both become dots, so one dotted pattern parses either input
            // style: "yyyy-MM-dd HH:mm" turns into "yyyy.MM.dd HH:mm".
            String time = sbls.CREATE_TIME.replace("-", ".").replace("/", ".");
            String d=TimerHelp.format(time,"yyyy.MM.dd");
            // d is both the map key and the day label, so all records of one calendar day share a
            // single VLSRQ.
            if(vmain.containsKey(d))
            {
                rq=vmain.get(d);
                putsj(sbls, rq, time);
            }
            else
            {
                rq=new VLSRQ();
                rq.rq=TimerHelp.format(time,"yyyy.MM.dd");
                rq.xq=TimerHelp.getWeekStr(TimerHelp.getDate(time,"yyyy.MM.dd"));
                vmain.put(d,rq);
                putsj(sbls, rq, time);
            }
        }
        return vmain.values();
    }

    static void putsj(SBLS sbls, VLSRQ rq, String time) {
        VLSSJ sj=new VLSSJ();
        sj.RET_DEC=sbls.RET_DEC;
        sj.RET_INFO=sbls.RET_INFO;
        sj.sj=TimerHelp.format(TimerHelp.getDate(time,"yyyy.MM.dd HH:mm"),"HH:mm");
        // The first record seen for a given minute wins; later records with the same HH:mm on that
        // day are dropped.
        if(!rq.lssj.containsKey(sj.sj))rq.lssj.put(sj.sj,sj);
    }
}

/*
 * Groups a flat NSBLS list into VLSRQ day entries, in input order. A DATE_TYPE "0" record opens a
 * day keyed by its yyyy.MM.dd date. Every other record adds a VLSSJ time entry under that day
 * through putsj. So a day's "0" row must come before its time rows.
 */
package com.velnoren.Helper;

import com.velnoren.MODELS.NSBLS;
import com.velnoren.Utils.TimerHelp;
import com.velnoren.VModels.VLSRQ;
import com.velnoren.VModels.VLSSJ;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class SBLSHelper {
    public static Collection<VLSRQ> splitSBLS(List<NSBLS> list){
        LinkedHashMap<String,VLSRQ> map = new LinkedHashMap<>();
        if(list!=null) {
            for (NSBLS nsbls : list) {
                String rq = nsbls.DATE_1;
                // Dashes and slashes become dots, so dash-, slash- and dot-separated dates all
                // match the yyyy.MM.dd pattern.
                rq = rq.replace("-", ".").replace("/", ".");
                String day = TimerHelp.format(rq, "yyyy.MM.dd");
                if (nsbls.DATE_TYPE.equals("0")) {
                    VLSRQ v = new VLSRQ();
                    v.rq = TimerHelp.format(rq,"yyyy.MM.dd");
                    v.xq = TimerHelp.getWeekStr(TimerHelp.getDate(rq,"yyyy.MM.dd"));
                    // A second day row for the same date replaces the first and drops the times
                    // already attached to it, while the LinkedHashMap keeps that key's original
                    // position.
                    map.put(day, v);
                } else {
                    String sj = day + " " + nsbls.DATE_2;
                    // A day row for this date must appear earlier in the list; otherwise d is null
                    // when it is handed to putsj.
                    VLSRQ d = map.get(day);
                    putsj(nsbls,d,sj);
                }
            }
        }
        return map.values();
    }

    static void putsj(NSBLS nsbls, VLSRQ d, String sj){
        VLSSJ v = new VLSSJ();
        v.RET_DEC = nsbls.TXT;
        v.RET_INFO = nsbls.TXT;
        v.sj = TimerHelp.format(TimerHelp.getDate(sj,"yyyy.MM.dd HH:mm"),"HH:mm");
        // Only the first record for each HH:mm within a day is kept; later records for the same
        // minute are ignored.
        if(!d.lssj.containsKey(v.sj)){
            d.lssj.put(v.sj,v);
        }
    }
}

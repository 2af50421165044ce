/*
 * Wraps TimerHelp for two time calculations: the gap between the current moment and a given date,
 * and a Date for today set to a chosen hour and minute.
 */
package youdao.haira.smarthome.Helper;

import java.util.Date;

import youdao.haira.smarthome.Utils.TimerHelp;
import youdao.haira.smarthome.VModels.VDate;

public class DSHelper {



    public VDate getToNow(Date fromDate) {
        VDate day = TimerHelp.dateDiff(new Date(), fromDate);
        return day;
    }

    public Date getExistTime(int hour,int min)
    {
        Date day=new Date();
        VDate vday=new VDate();
        vday.hour=hour;
        vday.min=min;

        return TimerHelp.dateSet(day,vday);
    }
}

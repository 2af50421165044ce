/*
 * Wraps TimerHelp for two time calculations: the VDate gap between now and a given exit time, and
 * today's date set to a given hour and minute.
 */
package com.velnoren.Helper;

import com.velnoren.Utils.TimerHelp;
import com.velnoren.VModels.VDate;

import java.util.Date;

public class DSHelper {
    public VDate getToNow(Date exit_time){
        VDate d = TimerHelp.dateDiff(new Date(),exit_time);
        return d;
    }

    public Date getExistTime(int hour,int  min){
        Date date = new Date();
        VDate d = new VDate();
        d.hour = hour;
        d.min = min;
        return TimerHelp.dateSet(date,d);
    }

}

/*
 * Edits and describes a VPlace schedule held as strings. PLA_REPT is the repeat mode, DO_DAY is a
 * comma list of weekday numbers or "0" for once, and DO_HOUR and DO_MIN are the time. Labels from
 * getRepItem go through SetRep(String) into SetRep(int), and SetZDy stores a custom day set.
 * GetRep, GetBreaf and getTimerText turn these fields back into display text.
 */
package com.velnoren.Helper;

import com.velnoren.Utils.TimerHelp;
import com.velnoren.VModels.VDate;
import com.velnoren.VModels.VPlace;
import com.velnoren.VModels.VWeek;

import java.util.Date;

public class VPlaceHelper {

    public static String[] getRepItem(){
        // Label positions 0 to 3 match the int modes of SetRep. The last label, "自定义", is handled
        // by SetZDy, which writes mode 4.
        String[] ps = new String[]{"只执行一次","每天","每个工作日","每周末","自定义"};
        return ps;
    }

    //设置执行模式
    public static void SetRep(VPlace vp,String rep){
        // Labels other than the first four, including "自定义", leave the VPlace unchanged here.
        switch (rep){
            case "只执行一次":
                SetRep(vp,0);
                break;
            case "每天":
                SetRep(vp,1);
                break;
            case "每个工作日":
                SetRep(vp,2);
                break;
            case "每周末":
                SetRep(vp,3);
                break;
        }
    }

    public static String GetBreaf(VPlace vp){
        String breaf = "";
        if(vp.DO_DAY.equals("0")){
            int h = Integer.parseInt(vp.DO_HOUR);
            int m = Integer.parseInt(vp.DO_MIN);
            int nowH = TimerHelp.dateGet("h",new Date());
            // Compares the hour first, then the minute, so a stored time equal to the current
            // minute still reads as today. For example, if dateGet reports 14 and 30, a stored
            // 14:30 gives today and 14:29 gives tomorrow.
            if(h > nowH || (h == nowH && m >= TimerHelp.dateGet("m",new Date()))){
                // DO_HOUR and DO_MIN are printed as stored, so any zero padding depends on how
                // they were saved.
                breaf = "今天"+vp.DO_HOUR+":"+vp.DO_MIN;
            }else {
                breaf = "明天" + vp.DO_HOUR+ ":"  + vp.DO_MIN;
            }
        }else {
            breaf = GetRep(vp) + " " +vp.DO_HOUR+ ":"  + vp.DO_MIN;
        }
        return breaf;
    }

    //获取执行模式
    public static String GetRep(VPlace vp){
        String rep = "";
        if(vp.DO_DAY.equals("0")){
            return "只执行一次";
        }else {
            // Matching uses the exact string, so the same days in another order fall to the
            // default label; "2,4" gives "每周2,4".
            switch (vp.DO_DAY){
                case "1,2,3,4,5,6,7":
                    rep = "每天";
                    break;
                case "1,2,3,4,5":
                    rep = "每个工作日";
                    break;
                case "6,7":
                    rep ="每周末";
                    break;
                default:
                    rep = "每周"+vp.DO_DAY;
                    break;
            }
        }
        return rep;
    }

    //设置自定义
    public static void SetZDy(VPlace vp,VWeek[] days){
        // PLA_REPT 4 marks a custom set. Null slots in days are skipped, so unselected days can be
        // passed as nulls.
        vp.PLA_REPT =4 +"";
        String s = "";
        for(VWeek v : days){
            if(v!=null){
                s = s + "," + v.week;
            }
        }
        // Strips the leading comma left by the join, so days 1 and 3 give ",1,3" and then "1,3".
        // With no non-null days, DO_DAY becomes an empty string.
        s = s.startsWith(",") ? s.replaceFirst(",","") : s;
        vp.DO_DAY = s;
    }

    public static String getTimerText(VPlace d){
        if(d.DO_HOUR!=null && d.PLA_REPT !=null && d.DO_MIN!=null) {
            String exit_time = "";
            Date dNow = new Date();
            int week = TimerHelp.getWeek(dNow);
            int dw = week;
            if (!d.PLA_REPT.equals("0") && d.DO_DAY != null) {
                // Takes the first listed day at or after today's weekday, or else the first listed
                // day, which falls in the next week. The scan stops at the first match, so it
                // relies on DO_DAY being ascending; for example, today 5 with "1,3" gives 1.
                dw = Integer.parseInt(d.DO_DAY.split(",")[0]);
                for (String s : d.DO_DAY.split(",")) {
                    if (Integer.parseInt(s) >= week) {
                        dw = Integer.parseInt(s);
                        break;
                    }
                }
            }
            int h = Integer.parseInt(d.DO_HOUR);
            int m = Integer.parseInt(d.DO_MIN);
            // Wraps across the week: week 5 and dw 1 give 1-5+7 = 3 days ahead. In once mode dw
            // equals week, so 0 days are added.
            Date data_exit = TimerHelp.dateAdd("d", dNow, dw < week ? dw - week + 7 : dw - week);
            data_exit = TimerHelp.dateSet("h", data_exit, h);
            data_exit = TimerHelp.dateSet("m", data_exit, m);
            if (TimerHelp.dateDiff("m", dNow, data_exit) >= 0) {
                data_exit = TimerHelp.dateAdd("d", data_exit, 1);
            }
            VDate dx = TimerHelp.dateDiff(dNow, data_exit);
            // Zero parts are left out. If all three parts are zero, the text stays empty and gets
            // no "后启动" suffix.
            if (dx.day > 0) {
                exit_time = exit_time + dx.day + "天";
            }
            if (dx.hour > 0) {
                exit_time = exit_time + dx.hour + "小时";
            }
            if (dx.min > 0) {
                exit_time = exit_time + dx.min + "分";
            }
            if (!exit_time.equals("")) {
                exit_time += "后启动";
            }
            return exit_time;
        }else {
            return "";
        }
    }

    public static void SetType0(VPlace vp){
        // Sets type 0 and clears every schedule field; PLA_NAME is left unchanged.
        vp.PLA_TYPE = 0+"";
        vp.PLA_REPT = null;
        vp.DO_DAY = null;
        vp.DO_HOUR = null;
        vp.DO_MIN = null;
    }

    public static void SetType1(VPlace vp,VPlace c){
        // Unlike SetType0, this also overwrites PLA_NAME.
        vp.PLA_TYPE = c.PLA_TYPE;
        vp.PLA_REPT = c.PLA_REPT;
        vp.DO_DAY = c.DO_DAY;
        vp.DO_HOUR = c.DO_HOUR;
        vp.DO_MIN = c.DO_MIN;
        vp.PLA_NAME = c.PLA_NAME;
    }

    /**
     * 设置重复类型
     * @param vp
     * @param rep
     */
    public static void SetRep(VPlace vp,int rep){
        vp.PLA_REPT = rep + "";
        // A mode outside 0 to 3 still sets PLA_REPT but leaves DO_DAY as it was.
        switch (rep){
            case 0:
                vp.DO_DAY ="0";
                break;
            case 1:
                vp.DO_DAY ="1,2,3,4,5,6,7";
                break;
            case 2:
                vp.DO_DAY ="1,2,3,4,5";
                break;
            case 3:
                vp.DO_DAY ="6,7";
                break;
        }
    }
}

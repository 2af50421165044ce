/*
 * Reads and writes the schedule fields of a VPlace (PLA_REPT, DO_DAY, DO_HOUR, DO_MIN) and renders
 * them as text. The repeat labels from getRepItem map by position to PLA_REPT codes 0 to 4 in
 * SetRep, and GetRep maps DO_DAY back to those labels. Code 4 is the custom choice, whose DO_DAY
 * SetZDy fills from the selected weekdays. GetBreaf and getTimerText turn the schedule into a
 * short description and a countdown to the next run, both relative to the current time.
 */
package youdao.haira.smarthome.Helper;

import java.util.Date;

import youdao.haira.smarthome.Utils.TimerHelp;
import youdao.haira.smarthome.VModels.VDate;
import youdao.haira.smarthome.VModels.VPlace;
import youdao.haira.smarthome.VModels.VWeek;

public class VPlaceHelper {

    public static String[] getRepItem()
    {
        // Order matters: index i of this array is PLA_REPT code i, and SetRep(VPlace,String) and
        // GetRep rely on these exact strings.
        return new String[]{"只执行一次","每天","每个工作日","每周末","自定义"};
    }


    public static void SetRep(VPlace tPlace,String name)
    {
         switch (name)
         {
             case "只执行一次":
                 SetRep(tPlace,0);
                 break;
             case "每天":
                 SetRep(tPlace,1);
                 break;
             case "每个工作日":
                 SetRep(tPlace,2);
                 break;
             case "每周末":
                 SetRep(tPlace,3);
                 break;
             // The custom label changes nothing here because SetZDy sets the code and days later;
             // an unrecognised label likewise leaves tPlace unchanged.
             case "自定义":
                 break;
         }
    }

    public static void SetRep(VPlace tPlace,int flag)
    {
        // PLA_REPT is written before the switch, so flag 4 or any unlisted value updates the code
        // but keeps the existing DO_DAY.
        tPlace.PLA_REPT=""+flag;
        switch (flag)
        {
            case 0:
                tPlace.DO_DAY="0";
                break;
            case 1:
                tPlace.DO_DAY="1,2,3,4,5,6,7";
                break;
            case 2:
                tPlace.DO_DAY="1,2,3,4,5";
                break;
            case 3:
                tPlace.DO_DAY="6,7";
                break;
            case 4:
                break;
        }
    }


    public static String GetBreaf(VPlace vPlace)
    {
        String s="";

        // For a one-off schedule the prefix is today if the set time has not yet passed, otherwise
        // tomorrow. If TimerHelp.dateGet gives hour 14 and minute 30 now, DO_HOUR "14" with DO_MIN
        // "45" yields "今天14:45", while DO_MIN "10" yields "明天14:10". Both fields must parse as
        // integers.
        if(vPlace.DO_DAY.equals("0"))
        {
            int hour=Integer.parseInt(vPlace.DO_HOUR);
            int min=Integer.parseInt(vPlace.DO_MIN);

            if(hour>=TimerHelp.dateGet("h",new Date()))
            {
                if(hour>TimerHelp.dateGet("h",new Date()) || min>=TimerHelp.dateGet("m",new Date()))
                {
                    s+="今天"+vPlace.DO_HOUR+":"+vPlace.DO_MIN;
                }
                else
                {
                    s+="明天"+vPlace.DO_HOUR+":"+vPlace.DO_MIN;
                }
            }
            else
            {
                s+="明天"+vPlace.DO_HOUR+":"+vPlace.DO_MIN;
            }
        }
        else
        {
            // Hour and minute are inserted exactly as stored, with no zero padding added here.
            s=GetRep(vPlace)+" "+vPlace.DO_HOUR+":"+vPlace.DO_MIN;
        }

        return s;
    }

    public static String GetRep(VPlace tPlace)
    {
        String s="";
        if(tPlace.DO_DAY.equals("0"))s="只执行一次";
        else
        {
            switch (tPlace.DO_DAY)
            {
                case "1,2,3,4,5,6,7":
                    s="每天";
                    break;
                case "1,2,3,4,5":
                    s="每个工作日";
                    break;
                case "6,7":
                    s="每周末";
                    break;
                default:
                    // Any other day list, including custom ones from SetZDy, is shown raw after
                    // "每周", for example "每周1,3".
                    s="每周"+tPlace.DO_DAY;
                    break;
            }
        }
        return s;
    }

    public static void SetZDy(VPlace vPlace,VWeek[] xqlist)
    {
        vPlace.PLA_REPT="4";
        String q="";
        for (VWeek s:xqlist)
        {
            // Null entries are skipped, so {1, null, 3} builds ",1,3" and then "1,3"; with nothing
            // selected DO_DAY becomes "".
            if(s!=null)q+=","+s.week;
        }
        if(q.startsWith(",")) q=q.replaceFirst(",","");
        vPlace.DO_DAY=q;
    }


    public static String getTimerText(VPlace vPlace) {
        String result = "";

        // Returns "" if any required field is missing, as after SetType0 has cleared them.
        if (vPlace.DO_HOUR == null || vPlace.PLA_REPT == null ||  vPlace.DO_MIN== null) return "";

        Date now = new Date();
        Date yd;

        int week = TimerHelp.getWeek(now);
        int doweek = week;
        int dohour;
        int domin;


        // For repeating schedules, the target weekday is the first listed day, in list order, that
        // is at or after today's number. If no listed day qualifies, the first listed day is kept,
        // which points into next week. For PLA_REPT "0" the target stays today.
        if (!vPlace.PLA_REPT.equals("0") && vPlace.DO_DAY != null && !vPlace.DO_DAY.isEmpty()) {
            doweek = Integer.parseInt(vPlace.DO_DAY.split(",")[0]);
            for (String xq : vPlace.DO_DAY.split(",")) {
                if (Integer.parseInt(xq) >= week) {
                    doweek = Integer.parseInt(xq);
                    break;
                }
            }
        }

        dohour = Integer.parseInt(vPlace.DO_HOUR);
        domin = Integer.parseInt(vPlace.DO_MIN);

        int addday;
        addday = doweek - week;
        // Moves a backward offset into next week. With today at 5 and DO_DAY "1,2", doweek is 1,
        // addday is -4, and it becomes 3.
        if (addday < 0) addday += 7;
        yd = TimerHelp.dateAdd("d", now, addday);
        yd = TimerHelp.dateSet("h", yd, dohour);
        yd = TimerHelp.dateSet("m", yd, domin);


        //分钟差不小于0时，推后一天
        if (TimerHelp.dateDiff("m", now, yd) >= 0) {
            yd = TimerHelp.dateAdd("d", yd, 1);
        }
        VDate day = TimerHelp.dateDiff(now, yd);

        result = "";
        // Zero parts are omitted, so 0 days, 2 hours and 5 minutes gives "2小时5分后启动". If all three
        // parts are zero, the result stays "" with no suffix.
        if (day.day > 0) {
            result = result + day.day + "天";
        }

        if (day.hour > 0) {
            result = result + day.hour + "小时";
        }


        if (day.min > 0) {
            result = result + day.min + "分";
        }

        if (!result.equals("")) {
            result = result + "后启动";
        }
        return result;
    }

    /**
     * Switches to type "0" and clears every schedule field, which makes getTimerText return "".
     */
    public static void SetType0(VPlace temp)
    {
        temp.PLA_TYPE="0";
        temp.PLA_REPT=null;
        temp.DO_DAY=null;
        temp.DO_HOUR=null;
        temp.DO_MIN=null;
    }

    /**
     * Copies the type, all schedule fields and PLA_NAME from tPlace into temp.
     */
    public static void SetType1(VPlace temp,VPlace tPlace)
    {
        temp.PLA_TYPE=tPlace.PLA_TYPE;
        temp.PLA_REPT=tPlace.PLA_REPT;
        temp.DO_DAY=tPlace.DO_DAY;
        temp.DO_HOUR=tPlace.DO_HOUR;
        temp.DO_MIN=tPlace.DO_MIN;
        temp.PLA_NAME=tPlace.PLA_NAME;
    }
}

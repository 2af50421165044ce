/*
 * Builds a new seven-element weekday array on each call, Monday to Sunday. The days are numbered 1
 * to 7, matching the DO_DAY values that VPlaceHelper writes, such as "6,7" for the weekend.
 */
package youdao.haira.smarthome.Helper;

import youdao.haira.smarthome.VModels.VWeek;

public class VWeekHelper {
    public static VWeek[] getDays() {
        VWeek[] days = new VWeek[7];
        VWeek day = new VWeek(1,"星期一");
        days[0] = day;
        VWeek day1 = new VWeek(2,"星期二");
        days[1] = day1;
        VWeek day2 = new VWeek(3,"星期三");
        days[2] = day2;
        VWeek day3 = new VWeek(4,"星期四");
        days[3] = day3;
        VWeek day4 = new VWeek(5,"星期五");
        days[4] = day4;
        VWeek day5 = new VWeek(6,"星期六");
        days[5] = day5;
        VWeek day6 = new VWeek(7,"星期日");
        days[6] = day6;
        return days;
    }
}

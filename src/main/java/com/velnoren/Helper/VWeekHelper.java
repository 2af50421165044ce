/*
 * Builds a fresh array of the seven weekdays, numbered 1 for Monday through 7 for Sunday; SetZDy
 * writes these numbers into DO_DAY.
 */
package com.velnoren.Helper;

import com.velnoren.VModels.VWeek;

public class VWeekHelper {
    public static VWeek[] getDays(){
        VWeek[] days = new VWeek[]{
                new VWeek(1,"星期一"),
                new VWeek(2,"星期二"),
                new VWeek(3,"星期三"),
                new VWeek(4,"星期四"),
                new VWeek(5,"星期五"),
                new VWeek(6,"星期六"),
                new VWeek(7,"星期日")
        };
        return days;
    }
}

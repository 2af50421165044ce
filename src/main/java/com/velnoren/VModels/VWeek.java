/*
 * Pairs an int week with a name; the no-argument constructor leaves week 0 and name null.
 */
package com.velnoren.VModels;

public class VWeek {
    public int week;
    public String name;

    public VWeek() {

    }

    public VWeek(int _week, String _name) {
        this.week = _week;
        this.name = _name;
    }

}

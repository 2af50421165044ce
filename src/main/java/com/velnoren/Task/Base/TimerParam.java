/*
 * Schedule settings in milliseconds for MyTimerTask: Later is the first delay, Per is the period,
 * and Num is the number of runs or forever.
 */
package com.velnoren.Task.Base;

/**
 * 计划任务参数
 */
public class TimerParam {
    public static final int forever = -1;
    public int Per = 1;
    public int Later = 0;
    public int Num = 1;

    public TimerParam(int per) {
        super();
        this.Per = per;
        // Timer.schedule rejects a non-positive period, so Per is raised to 1.
        if (this.Per <= 0)
            this.Per = 1;
        this.Num = forever;
    }

    public TimerParam(int per, int num) {
        super();
        this.Per = per;
        if (this.Per <= 0)
            this.Per = 1;
        this.Num = num;
    }

    public TimerParam(int later, int per, int num) {
        super();
        this.Later = later;
        this.Per = per;
        if (this.Per <= 0)
            this.Per = 1;
        this.Num = num;
    }
}

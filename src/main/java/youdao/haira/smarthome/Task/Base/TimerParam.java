/*
 * Settings handed to the timer. Per is clamped to at least 1 (for example 0 or -5 becomes 1),
 * while Later defaults to 0 and Num to 1, and both are stored unchecked.
 */
package youdao.haira.smarthome.Task.Base;

public class TimerParam {

    public static final int forever = -1;
    public int Per = 1;
    public int Later = 0;
    public int Num = 1;

    public TimerParam(int mPer) {
        Per = mPer;
        if (Per <= 0) {
            Per = 1;
        }
    }

    public TimerParam(int mPer, int mNum) {
        Per = mPer;
        if (Per <= 0) {
            Per = 1;
        }
        Num = mNum;
    }

    public TimerParam(int mLater, int mPer, int mNum) {
        Later = mLater;
        Per = mPer;
        if (Per <= 0) {
            Per = 1;
        }
        Num = mNum;
    }
}

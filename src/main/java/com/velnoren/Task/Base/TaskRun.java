/*
 * Holds one run listener and forwards the arguments of doTask to it, so a missing listener makes
 * doTask a no-op. UIDelayTask uses it for its delayed callbacks.
 */
package com.velnoren.Task.Base;

/**
 * 运行任务类
 */
public class TaskRun {

    private OnRunListener mOnRunListener;
    public void doTask(Object... params){
        if(mOnRunListener!=null) mOnRunListener.onRun(params);
    }
    public OnRunListener getOnRunListener() {
        return mOnRunListener;
    }
    public void setOnRunListener(OnRunListener mOnRunListener) {
        this.mOnRunListener=mOnRunListener;
    }
    public interface OnRunListener
    {
        void onRun(Object... params);
    }
}

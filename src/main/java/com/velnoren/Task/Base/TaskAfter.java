/*
 * Wraps one after-completion listener. doTask passes it the shared TaskParam with result and error
 * filled in, and does nothing when no listener is set.
 */
package com.velnoren.Task.Base;

/**
 * 结束后回调任务类
 */
public class TaskAfter {
    private OnAfterTaskListener mOnAfterTaskListener;
    public void doTask(TaskParam mTaskParam){
        if(mOnAfterTaskListener!=null) {
            mOnAfterTaskListener.onAfterTask(mTaskParam);
        }
    }
    public void SetOnAfterTask(OnAfterTaskListener mOnAfterTaskListener) {
        this.mOnAfterTaskListener=mOnAfterTaskListener;
    }
    public interface OnAfterTaskListener{
        void onAfterTask(TaskParam mTaskParam);
    }
}

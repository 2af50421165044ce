/*
 * Holds the background step of a task. doTask runs the listener and returns its TaskParam, or an
 * empty TaskParam when no listener is set.
 */
package com.velnoren.Task.Base;

public class TaskBefore {
    public interface OnBeforeTaskListener{
        TaskParam onBefore(final Object... params);
    }
    private OnBeforeTaskListener mOnBeforeTaskListener;
    public TaskParam doTask(Object params){
        TaskParam mTaskParam = new TaskParam();
        // The listener's return value is passed on as is, and MyAsTask copies from it only when it
        // is non-null.
        if(mOnBeforeTaskListener!=null)  mTaskParam=mOnBeforeTaskListener.onBefore(params);
        return mTaskParam;
    }

    public OnBeforeTaskListener getOnBeforeTaskListener() {
        return mOnBeforeTaskListener;
    }

    public void SetOnBeforeTask(OnBeforeTaskListener mOnBeforeTaskListener) {
        this.mOnBeforeTaskListener=mOnBeforeTaskListener;
    }
}

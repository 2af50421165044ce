/*
 * Holds one condition listener. doTask calls it with the given arguments and does not use its
 * Boolean answer, and it does nothing if no listener was set.
 */
package com.velnoren.Task.Base;

public class TaskWhere {
    private OnWhereListener mOnWhereListener;
    public void doTask(Object... params){
        if(mOnWhereListener!=null) mOnWhereListener.onWhere(params);
    }
    public OnWhereListener getOnWhereListener() {
        return mOnWhereListener;
    }
    public void setOnRunListener(OnWhereListener mOnWhereListener) {
        this.mOnWhereListener=mOnWhereListener;
    }
    public interface OnWhereListener
    {
        Boolean onWhere(Object... params);
    }
}

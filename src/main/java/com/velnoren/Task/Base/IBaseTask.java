/*
 * Contract for starting, restarting with parameters, cancelling and observing completion of a
 * task.
 */
package com.velnoren.Task.Base;

/**
 * 任务类接口基类
 */
public interface IBaseTask {

    void Execute();
    void Execute(Object... params);
    void Cancel();
    void setOnFinishListener(IasTask.OnFinishListener mOnFinishListener);
}

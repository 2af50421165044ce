/*
 * Extends the base task contract with one background step and a list of after-completion
 * callbacks.
 */
package com.velnoren.Task.Base;

/**
 * 单次任务类接口
 */
public interface ITask extends IBaseTask {

    void SetOnExcTask(TaskBefore.OnBeforeTaskListener mExcTask);
    void SetOnAfterTask(TaskAfter.OnAfterTaskListener mTaskCallBack);

    int  AddAfterTask(Boolean isDoDel, TaskAfter.OnAfterTaskListener mTaskCallBack);
}

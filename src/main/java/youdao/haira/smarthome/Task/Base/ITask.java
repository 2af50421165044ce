/*
 * Adds setters for the background step and the after-steps to the basic task contract.
 */
package youdao.haira.smarthome.Task.Base;

public interface ITask extends IBaseTask {


    void SetOnExcTask(TaskBefore.OnBeforeTaskListener onBeforeTask);

    void SetOnAfterTask(TaskAfter.OnAfterTaskListener onAfterTask);

    int AddAfterTask(Boolean isDoDel, TaskAfter.OnAfterTaskListener asyncTaskListener);
}

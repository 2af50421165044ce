/*
 * Contract shared by all tasks: start with or without arguments, cancel, and report completion.
 */
package youdao.haira.smarthome.Task.Base;

public interface IBaseTask {
    void Execute();

    void Execute(Object... params);

    void Cancel();

    void setOnFinishListener(IasTask.OnFinishListener onFinishListener);
}

/*
 * Listener types that receive the asynchronous task, plus a shared cancel method.
 */
package youdao.haira.smarthome.Task.Base;

public interface IasTask {
    public static interface OnFinishListener {
        public void onFinish(IasTask asTask);
    }
    public static interface OnRunListener {
        public void onRun(IasTask asTask);
    }

    public void Cancel();
}

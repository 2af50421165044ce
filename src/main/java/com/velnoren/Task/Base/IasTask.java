/*
 * Cancellable handle for running work, plus listener types for finish and run events.
 */
package com.velnoren.Task.Base;

public interface IasTask {
    public interface OnFinishListener {
        void onFinish(IasTask mIasTask);
    }
    public interface OnRunListener {
        void onRun(IasTask mIasTask);
    }
    void Cancel();
}

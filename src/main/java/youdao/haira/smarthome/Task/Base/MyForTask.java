/*
 * Repeating task that wraps a MyTask sharing this task's TaskParam. It hands that task to a
 * MyTimerTask built from the TimerParam, and the timer is recreated on every Execute. Step setters
 * are forwarded to the inner MyTask.
 */
package youdao.haira.smarthome.Task.Base;

import youdao.haira.smarthome.UI.Base.BaseUI;

public class MyForTask extends BaseTask implements ITask {
    private MyTask mMyTask;
    private MyTimerTask timerTask;
    private TimerParam timerParam;

    /**
     * Only usable while a timer exists, between Execute and Cancel; otherwise timerTask is null.
     */
    public int getCurrentPer() {
        return timerTask.getCurrentPer();
    }

    public MyForTask(BaseUI baseUI, TimerParam timerParam) {
        super(baseUI);
        // Passing mTaskParam makes the inner task read arguments from, and write results into, the
        // same object this task holds.
        mMyTask = new MyTask(baseUI, mTaskParam);
        this.timerParam = timerParam;
    }

    @Override
    public void Execute(Object... params) {
        super.Execute(params);
        mMyTask.setParams(params);
    }

    @Override
    public void Cancel() {
        if (timerTask != null) {
            timerTask.Cancel();
            timerTask = null;
        }

    }

    @Override
    public void Execute() {
        // Stops any running timer first, so two timers never drive the same inner task.
        Cancel();
        timerTask = new MyTimerTask(mMyTask, timerParam, mOnFinishListener);
        timerTask.execute();
    }

    @Override
    public void SetOnExcTask(TaskBefore.OnBeforeTaskListener mExcTask) {
        mMyTask.SetOnExcTask(mExcTask);
    }

    @Override
    public void SetOnAfterTask(TaskAfter.OnAfterTaskListener mCallBackTask) {
        mMyTask.SetOnAfterTask(mCallBackTask);
    }

    @Override
    public int AddAfterTask(Boolean isDoDel, TaskAfter.OnAfterTaskListener mCallBackTask) {
        return mMyTask.AddAfterTask(isDoDel, mCallBackTask);
    }
}

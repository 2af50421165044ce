/*
 * Repeats a wrapped MyTask on the schedule in a TimerParam. Execute builds a fresh MyTimerTask
 * around the inner task and starts it, and Cancel stops both the timer and the inner task. The
 * inner MyTask is created with this object's TaskParam, so the two share parameters and results,
 * and the before and after hooks are simply forwarded to it.
 */
package com.velnoren.Task.Base;

import android.content.Context;

import com.velnoren.UI.Base.BaseUI;

/**
 * 循环任务类
 */
public class MyForTask extends BaseTask implements ITask {
    /*
        mMyTask任务
        timerTask定时任务
        timerParam时间参数
    */
    private MyTask mMyTask;
    private MyTimerTask timerTask;
    private TimerParam timerParam;

    public int getCurrentPer() {
        // Valid only while a timer exists, because timerTask is null before Execute and after
        // Cancel.
        return timerTask.getCurrentPer();
    }

    public MyForTask(BaseUI baseUI,TimerParam timerParam) {
        super(baseUI);
        mMyTask=new MyTask(baseUI,mTaskParam);
        this.timerParam = timerParam;
    }

    public MyForTask(Context context,TimerParam timerParam) {
        super(context);
        mMyTask = new MyTask(context,mTaskParam);
        this.timerParam = timerParam;
    }
    public void Execute(Object... params) {
        super.Execute(params);
        mMyTask.setParams(params);
    }
    @Override
    public void Execute() {
        // A TimerTask can be scheduled only once, so any previous one is cancelled and a new one
        // is built on every call.
        Cancel();
        timerTask = new MyTimerTask(mMyTask, timerParam, mOnFinishListener);
        timerTask.execute();
    }

    @Override
    public void Cancel() {
        if (timerTask != null) {
            timerTask.Cancel();
            timerTask=null;
        }
    }
    @Override
    public void SetOnExcTask(TaskBefore.OnBeforeTaskListener mExcTask) {
        mMyTask.SetOnExcTask(mExcTask);
    }
    @Override
    public void SetOnAfterTask(TaskAfter.OnAfterTaskListener mTaskCallBack) {
        mMyTask.SetOnAfterTask(mTaskCallBack);
    }

    @Override
    public  int AddAfterTask(Boolean isDoDel, TaskAfter.OnAfterTaskListener mTaskCallBack) {
         return mMyTask.AddAfterTask(isDoDel, mTaskCallBack);
    }
}

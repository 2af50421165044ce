/*
 * Drives repeated runs of a MyTask from a java.util.Timer thread. Each tick is skipped while the
 * previous run is unfinished. Otherwise the tick counts the run and executes the task, and on run
 * number Num it attaches a finish listener that cancels the timer and forwards to the outer
 * listener. With Num set to forever the count is unbounded, and only Cancel stops it.
 */
package com.velnoren.Task.Base;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 计划任务类
 */
public class MyTimerTask extends TimerTask implements IasTask {
    /*
        mCurrentPer 已执行次数，每次执行增加1
        isFinished 是否已到最后一次执行
        mMyTask 执行的任务
        mTimerParam 时间设置
        mOnFinishListener 全部执行完成后的回调
        timer 与TimerTask配合使用
     */
    private int mCurrentPer = 0;
    private Boolean isFinished = false;
    private MyTask mMyTask;
    private TimerParam mTimerParam;
    private Timer timer;
    public int getCurrentPer() {
        return mCurrentPer;
    }
    private IasTask.OnFinishListener mOnFinishListener;
    public MyTimerTask(MyTask mMyTask, TimerParam mTimerParam,IasTask.OnFinishListener mOnFinishListener) {
        super();
        this.mMyTask = mMyTask;
        this.mTimerParam = mTimerParam;
        this.mOnFinishListener = mOnFinishListener;
    }
    public void execute(){
        mCurrentPer = 0;
        // Clears any finish listener left from an earlier schedule, so that only the last counted
        // run ends the loop.
        mMyTask.setOnFinishListener(null);
        timer = new Timer();
        timer.schedule(this, mTimerParam.Later, mTimerParam.Per);//Later 首次延迟，Per 执行周期
    }
    /**
     * 定时执行，每隔mTimerParam.Per毫秒调用一次
     */
    public void run() {
        if(!mMyTask.getIsFinished()){
            //上一次任务未完成则跳过本次
            return;
        }
        /*
        mCurrentPer从0开始计数，未超过mTimerParam.Num（或Num为forever）时执行mMyTask
        最后一次执行时为mMyTask设置完成回调：取消定时并通知mOnFinishListener
        */
        mCurrentPer++;
        if (mTimerParam.Num == TimerParam.forever || mCurrentPer <= mTimerParam.Num) {
            // Example: Num 3 gives runs 1, 2 and 3, and only run 3 installs the stopping listener.
            // Once mCurrentPer passes Num, later ticks do nothing until Cancel.
            if (mCurrentPer == mTimerParam.Num) {
                isFinished = true;
                mMyTask.setOnFinishListener(new OnFinishListener() {
                    @Override
                    public void onFinish(IasTask mIasTask) {
                        MyTimerTask.this.Cancel();
                        if (mOnFinishListener != null) {
                            mOnFinishListener.onFinish(mIasTask);
                        }
                    }
                });
            }
            mMyTask.Execute();
        }
    }
    @Override
    public void Cancel() {
        mMyTask.Cancel();
        cancel();
        if(timer!=null)
        {
            timer.cancel();
        }
        timer =null;
    }
}

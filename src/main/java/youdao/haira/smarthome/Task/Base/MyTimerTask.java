package youdao.haira.smarthome.Task.Base;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer thread body. A tick starts a new run only if the previous one has finished, so busy ticks
 * are skipped and do not count.
 */
public class MyTimerTask extends TimerTask implements IasTask {
    private MyTask mMyTask;
    private TimerParam mTimerParam;
    private Timer timer;
    private IasTask.OnFinishListener mOnFinishListener;
    private int mCurrentPer = 0;

    public int getCurrentPer() {
        return mCurrentPer;
    }

    private Boolean isFinished = false;

    public MyTimerTask(MyTask myTask, TimerParam timerParam, IasTask.OnFinishListener onFinishListener) {
        mMyTask = myTask;
        mTimerParam = timerParam;
        mOnFinishListener = onFinishListener;
    }

    public void execute() {
        mCurrentPer = 0;
        // Clears the listener a previous round set on the final run.
        mMyTask.setOnFinishListener(null);
        timer = new java.util.Timer();
        timer.schedule(this, mTimerParam.Later, mTimerParam.Per);
    }

    @Override
    public void run() {

        if (mMyTask.getIsFinished()) {
            mCurrentPer++;
            // With Num 3, runs 1 and 2 just execute. Run 3 sets the listener first, because
            // MyTask.Execute captures it. Num 0 or a negative value other than forever never
            // starts a run.
            if (mTimerParam.Num == TimerParam.forever || mCurrentPer <= mTimerParam.Num) {
                // on the last run, stop the timer once the task has finished
                if (mCurrentPer == mTimerParam.Num) {
                    isFinished = true;
                    mMyTask.setOnFinishListener(new OnFinishListener() {
                        @Override
                        public void onFinish(IasTask asTask) {
                            Cancel();
                            if (mOnFinishListener != null) {
                                mOnFinishListener.onFinish(asTask);
                            }
                        }
                    });
                }
                mMyTask.Execute();

            }
        }
    }

    @Override
    public void Cancel() {
        mMyTask.Cancel();
        this.cancel();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }
}

/*
 * Runs delayed callbacks on the UI thread in call order. Each doExecute call takes the next index,
 * marks it unfinished, and starts a MyTask whose background step spins until the previous index is
 * done. Its after-callback then posts the TaskRun after ms milliseconds and marks its own index
 * done. Cancel sets isStop, which only releases background steps that are still waiting.
 */
package com.velnoren.Task.Base;

import android.os.Handler;

import com.velnoren.UI.Base.BaseUI;

import java.util.LinkedList;

public class UIDelayTask extends BaseTask {
    public UIDelayTask(BaseUI baseUI) {
        super(baseUI);
    }
    private TaskRun mTaskRun=new TaskRun();
    public void setOnRunTask(TaskRun.OnRunListener onRunListener) {
        mTaskRun.setOnRunListener(onRunListener);
    }

    /**
     * 延时delay毫秒后通过Handler回调onRunListener
     * @param delay 延时毫秒数
     * @param data 回调数据
     * @param onRunListener 回调
     */
    public static void doExecute(int delay, final Object data, final TaskRun.OnRunListener onRunListener){
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(onRunListener!=null)  onRunListener.onRun(data);
            }

        }, delay);
    }

    /*
        flags 各次调用是否已执行完成
        index 最近一次调用的编号
        isStop 是否已取消
     */
    LinkedList<Boolean> flags =new LinkedList<>();
    int index=-1;
    volatile Boolean isStop=false;

    private boolean isDone(int i) {
        synchronized (flags) {
            return flags.get(i);
        }
    }
    public void doExecute(final int ms, final Object... params){
        index++;
        final int lindex=index;
        //设置list将index对象置false并编号
        synchronized (flags) {
            // Indices grow from 0 without gaps, so add(lindex, ...) always appends at the end.
            flags.add(lindex, false);
        }
        MyTask task=new MyTask(mContext);
        //设置任务：设置任务所对应的结果number
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                TaskParam mTaskParam=new TaskParam();
                mTaskParam.result=lindex;
                //每次等待flag list中上一任务结束，结束无任务等待
                while(lindex!=0&&!isDone(lindex-1)&&!isStop)
                {
                }
                return mTaskParam;
            }
        });
        //设置回调：延时ms毫秒后执行mTaskRun并标记本次完成
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam mTaskParam) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mTaskRun.doTask(params);
                        //设置flag list 中执行完的任务为true
                        synchronized (flags) {
                            flags.set(lindex,true);
                        }
                    }
                }, ms);
            }
        });
        task.Execute();
    }

    @Override
    public void Execute() {

    }

    @Override
    public void Cancel() {
        // Ends waits, but does not cancel tasks already started or runs already posted.
        isStop=true;
    }
}

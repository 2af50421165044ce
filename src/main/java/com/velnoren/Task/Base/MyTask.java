/*
 * Runs a single background job. Execute cancels any running MyAsTask and starts a new one with the
 * current before step, after-callback list, finish listener and shared TaskParam. The before step
 * receives the params stored in mTaskParam rather than the AsyncTask arguments, and the
 * after-callbacks run on the main thread once the job ends.
 */
package com.velnoren.Task.Base;

import android.content.Context;
import android.os.AsyncTask;

import com.velnoren.UI.Base.MyUI;

import java.util.LinkedList;

/**
 * 单任务类
 */
public class MyTask extends BaseTask implements ITask{
    /*
        beforeTask任务前调用
        asTask异步任务
        callBackTasks任务后回调列表
     */
    private MyAsTask asTask;
    private TaskBefore beforeTask;
    private LinkedList<TaskAfter> callBackTasks = new LinkedList<TaskAfter>();

    public MyTask(MyUI baseUI) {
        super(baseUI);
    }
    public MyAsTask getAsTask() {
        return asTask;
    }
    public Boolean getIsFinished() {
        // A task that was never started, or was cancelled (Cancel nulls asTask), counts as
        // finished.
        if (asTask == null) return true;
        if (asTask.getStatus() != AsyncTask.Status.FINISHED)
            return false;
        return true;
    }

    public TaskBefore getBeforeTask() {
        return beforeTask;
    }
    public MyTask(Context context) {
        super(context);
    }
    protected MyTask(MyUI baseUI, TaskParam tparam) {
        super(baseUI);
        // Adopts the caller's TaskParam in place of the one BaseTask filled, so params and results
        // are shared with the caller.
        mTaskParam=tparam;
    }
    protected MyTask(Context context, TaskParam tparam) {
        super(context);
        mTaskParam=tparam;
    }
    @Override
    public void Execute() {
        Cancel();
        // The list is passed by reference, so callbacks added later through AddAfterTask still
        // run, while a later SetOnAfterTask installs a new list that this run won't see.
        asTask = new MyAsTask(callBackTasks, beforeTask, mOnFinishListener,mTaskParam);
        asTask.execute();
    }

    @Override
    public void Cancel() {
        if (asTask != null) {
            asTask.Cancel();
            asTask = null;
        }
    }
    @Override
    public void SetOnExcTask(final TaskBefore.OnBeforeTaskListener mExcTask) {
        beforeTask = new TaskBefore();
        beforeTask.SetOnBeforeTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // The incoming params are ignored in favour of mTaskParam.params, which
                // Execute(Object...) or setParams fills.
                return mExcTask.onBefore(mTaskParam.params);
            }
        });
    }
    @Override
    public void SetOnAfterTask(TaskAfter.OnAfterTaskListener mTaskCallBack) {
        // Discards every earlier callback, including those added with AddAfterTask.
        callBackTasks = new LinkedList<TaskAfter>();
        TaskAfter back = new TaskAfter();
        back.SetOnAfterTask(mTaskCallBack);
        callBackTasks.add(back);
    }

    @Override
    public int AddAfterTask(Boolean isDoDel, final TaskAfter.OnAfterTaskListener taskCallBack) {
        TaskAfter back = new TaskAfter();
        callBackTasks.add(back);
        final TaskAfter.OnAfterTaskListener listener = taskCallBack;
        back.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam mTaskParam) {
                listener.onAfterTask(mTaskParam);
                // One-shot callbacks remove themselves after they run.
                if (isDoDel)
                    callBackTasks.remove(back);
            }
        });
        int index = callBackTasks.indexOf(back);
        if (index == -1) {
            return  -1;
        }
        else {
            return index;
        }

    }
}

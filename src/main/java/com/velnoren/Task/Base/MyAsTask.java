/*
 * Runs one TaskBefore step on an AsyncTask worker thread. When it completes, it copies the step's
 * result and error into the shared TaskParam, calls each TaskAfter in order, and then notifies the
 * finish listener.
 */
package com.velnoren.Task.Base;

import android.os.AsyncTask;

import java.util.LinkedList;

/**
 * 任务类(实际操作)
 *
 */
public class MyAsTask  extends AsyncTask<Object, Integer, TaskParam> implements IasTask {
    private LinkedList<TaskAfter> callBackTasks =new LinkedList<>();
    private TaskBefore beforeTask;
    private IasTask.OnFinishListener mOnFinishListener;
    protected TaskParam mTaskParam;
    public MyAsTask(LinkedList<TaskAfter> callBackTasks, TaskBefore excTask, IasTask.OnFinishListener mOnFinishListener, TaskParam mTaskParam) {
        this.callBackTasks = callBackTasks;
        this.beforeTask = excTask;
        this.mOnFinishListener = mOnFinishListener;
        this.mTaskParam = mTaskParam;
    }
    @Override
    protected void onPostExecute(TaskParam result) {
        if (result  != null)
        {
            // Only result and err are copied, so the shared object keeps its context, params and
            // task references.
            mTaskParam.result=result.result;
            mTaskParam.err=result.err;
        }
        if (callBackTasks != null) {
            // Iterating a copy lets a callback remove itself from callBackTasks, as AddAfterTask
            // does with isDoDel, without a ConcurrentModificationException.
            for (TaskAfter mTaskAfter : new LinkedList<>(callBackTasks)) {
                mTaskAfter.doTask(mTaskParam);
            }
        }
        if (mOnFinishListener != null) {
            mOnFinishListener.onFinish(this);
        }
    }
    @Override
    protected TaskParam doInBackground(Object... params) {
        if (null != beforeTask) {
            return beforeTask.doTask(params);
        }
        return new TaskParam();
    }
    @Override
    public void Cancel() {
        // cancel(false) does not interrupt a running doInBackground. Once cancelled, AsyncTask
        // skips onPostExecute, so no callback or finish listener runs.
        while (!isCancelled()) {
            cancel(false);
        }
    }
}

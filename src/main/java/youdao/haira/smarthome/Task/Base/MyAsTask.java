/*
 * Android AsyncTask that runs the TaskBefore step on a worker thread. On completion it copies the
 * result and error into the shared TaskParam, runs each TaskAfter step, and then notifies the
 * finish listener.
 */
package youdao.haira.smarthome.Task.Base;

import android.os.AsyncTask;

import java.util.LinkedList;

public class MyAsTask extends AsyncTask<Object, Integer, TaskParam> implements IasTask {
    private LinkedList<TaskAfter> callBackTasks = new LinkedList<>();
    private TaskBefore beforeTask;
    private IasTask.OnFinishListener mOnFinishListener;

    protected TaskParam mTaskParam;

    public MyAsTask(LinkedList<TaskAfter> callBackTasks, TaskBefore beforeTask, OnFinishListener onFinishListener, TaskParam taskParam) {
        this.callBackTasks = callBackTasks;
        this.beforeTask = beforeTask;
        mOnFinishListener = onFinishListener;
        mTaskParam = taskParam;
    }

    @Override
    protected void onPostExecute(TaskParam param) {
        mTaskParam.result = param.result;
        mTaskParam.err=param.err;
        if (callBackTasks != null) {
            // Iterates over a copy because an after-step added with isDoDel removes itself from
            // callBackTasks during this loop, which would break iteration over the live list.
            for (TaskAfter callBackTask : new LinkedList<>(callBackTasks)) {
                callBackTask.doTask(mTaskParam);
            }
        }
        if (mOnFinishListener != null) {
            mOnFinishListener.onFinish(this);
        }
    }


    @Override
    protected TaskParam doInBackground(Object... params) {
        // With no before-step, an empty TaskParam is returned, so result and err become null.
        return beforeTask != null ? beforeTask.doTask(params) : new TaskParam();
    }

    public void Cancel() {
        while (!isCancelled()) {
            cancel(false);
        }
    }
}

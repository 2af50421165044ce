/*
 * One-shot task. Each Execute cancels the previous MyAsTask and starts a new one with the current
 * before-step, after-step list, finish listener and TaskParam. The before-step runs off the main
 * thread; the after-steps and the finish listener then see the filled-in TaskParam.
 */
package youdao.haira.smarthome.Task.Base;

import android.content.Context;
import android.os.AsyncTask;

import java.util.LinkedList;

import youdao.haira.smarthome.UI.Base.MyUI;

public class MyTask extends BaseTask implements ITask {

    private LinkedList<TaskAfter> callBackTasks = new LinkedList<>();
    private TaskBefore beforeTask;
    private MyAsTask asTask;

    public MyTask(Context context) {
        super(context);
    }

    public MyTask(MyUI baseUI) {
        super(baseUI);
    }

    protected MyTask(MyUI baseUI,TaskParam taskParam) {
        super(baseUI);
        // Replaces the TaskParam built by BaseTask with the caller's, so its task field keeps
        // pointing at the caller's task rather than at this one.
        mTaskParam=taskParam;
    }

    public MyAsTask getAsTask() {
        return asTask;
    }

    public Boolean getIsFinished() {
        // A task that was never executed, or has been cancelled, counts as finished because asTask
        // is null.
        return asTask == null ? true : asTask.getStatus() == AsyncTask.Status.FINISHED;
    }

    public void Execute() {

        Cancel();
        asTask = new MyAsTask(callBackTasks, beforeTask, mOnFinishListener,mTaskParam);

        asTask.execute();
    }

    public void Cancel() {
        if (asTask != null) {
            asTask.Cancel();
            asTask = null;
        }
    }

    public int AddAfterTask(final Boolean isDoDel, final TaskAfter.OnAfterTaskListener callBackTaskListener) {
        final TaskAfter callBackTask = new TaskAfter();
        callBackTasks.add(callBackTask);
        callBackTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                callBackTaskListener.onAfterTask(taskParam);
                if (isDoDel) {
                    callBackTasks.remove(callBackTask);
                }
            }
        });
        // The new step is appended, so this is size minus one; later self-removals shift the
        // positions of steps after it.
        return callBackTasks.indexOf(callBackTask);
    }

    public void SetOnAfterTask(TaskAfter.OnAfterTaskListener mCallBackTask) {
        // Replaces the whole list, dropping steps added by AddAfterTask; a MyAsTask already
        // started keeps the old list.
        callBackTasks = new LinkedList<>();
        TaskAfter callBackTask = new TaskAfter();
        callBackTask.SetOnAfterTask(mCallBackTask);
        callBackTasks.add(callBackTask);
    }

    public TaskBefore getBeforeTask() {
        return beforeTask;
    }

    public void SetOnExcTask(final TaskBefore.OnBeforeTaskListener mExcTask) {
        this.beforeTask = new TaskBefore();
        this.beforeTask.SetOnBeforeTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Reads the arguments from mTaskParam.params, set by Execute(Object...), rather
                // than from what the worker thread passes in.
                TaskParam taskParam = mExcTask.onBefore(mTaskParam.params);
                return taskParam;
            }
        });
    }
}

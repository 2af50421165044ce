/*
 * Base for tasks that share one TaskParam holding the context, optional UI, owning task and call
 * arguments. Subclasses supply Execute() and Cancel(). Execute with arguments stores them in the
 * TaskParam first, then runs the subclass Execute().
 */
package youdao.haira.smarthome.Task.Base;

import android.content.Context;

import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.MyUI;

public abstract class BaseTask implements IBaseTask {
    MyUI mBaseUI;
    Context mContext;
    protected TaskParam mTaskParam = new TaskParam();
    protected IasTask.OnFinishListener mOnFinishListener;

    public BaseTask(Context context) {
        mContext = context;
        mTaskParam.context = mContext;
        mTaskParam.task = this;
    }

    public BaseTask(MyUI baseUI) {
        mBaseUI = baseUI;
        mContext = baseUI.getContext();
        // Only MyForTask instances are passed to a BaseUI's AddTask; plain MyTask instances are
        // not.
        if (mBaseUI != null && mBaseUI instanceof BaseUI && this instanceof MyForTask) {
            ((BaseUI) mBaseUI).AddTask(this);
        }
        mTaskParam.myUI = mBaseUI;
        mTaskParam.context = mContext;
        mTaskParam.task = this;
    }



    public void setParams(Object[] params)
    {
        mTaskParam.params = params;
    }

    public void Execute(Object... params) {
        mTaskParam.params = params;
        Execute();
    }
    public void setOnFinishListener(IasTask.OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }
}

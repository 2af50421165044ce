/*
 * Holds the state every task shares: a TaskParam carrying the UI, context, the task itself and the
 * call parameters, plus the finish listener that subclasses hand on. Subclasses supply Execute()
 * and Cancel(), and Execute(Object...) stores the parameters before delegating to Execute().
 */
package com.velnoren.Task.Base;

import android.content.Context;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.MyUI;

/**
 * 任务代码基类
 *
 */
public abstract class BaseTask implements IBaseTask {
    MyUI mBaseUI;
    Context mContext;
    protected TaskParam mTaskParam=new TaskParam();
    protected IasTask.OnFinishListener mOnFinishListener;
    public BaseTask(MyUI mBaseUI){
        this.mBaseUI=mBaseUI;
        mContext=this.mBaseUI.getContext();
        // Only looping tasks built on a BaseUI are registered with that UI through AddTask.
        if (this.mBaseUI != null
                && this.mBaseUI instanceof BaseUI
                && this instanceof MyForTask)
        {
            ((BaseUI)this.mBaseUI).AddTask(this);
        }
        mTaskParam.myUI = this.mBaseUI;
        mTaskParam.context = this.mContext;
        mTaskParam.task = this;
    }
    public BaseTask(Context context){
        this.mContext = context;
        mTaskParam.context = this.mContext;
        mTaskParam.task = this;
    }
    public void setParams(Object[] params) {
        mTaskParam.params = params;
    }
    public void Execute(Object... params){
        // The params are stored first so that the no-argument Execute can read them from
        // mTaskParam.
        mTaskParam.params=params;
        Execute();
    }

    public void setOnFinishListener(IasTask.OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }
}

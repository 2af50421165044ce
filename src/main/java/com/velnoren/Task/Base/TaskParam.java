/*
 * Mutable data shared by a task and its callbacks: context, UI, owning task, params, result and
 * error text.
 */
package com.velnoren.Task.Base;

import android.content.Context;

import com.velnoren.UI.Base.MyUI;

public class TaskParam {
    public Context context;
    public Object[] params;//执行参数
    public Object result;//返回结果
    public String err;
    public MyUI myUI;
    public BaseTask task;
}

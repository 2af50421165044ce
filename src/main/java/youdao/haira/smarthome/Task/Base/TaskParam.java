/*
 * Mutable holder shared by a task, its background step and its after-steps: context, UI,
 * arguments, result and error text.
 */
package youdao.haira.smarthome.Task.Base;

import android.content.Context;

import youdao.haira.smarthome.UI.Base.MyUI;

public class TaskParam {
    public BaseTask task;
    public Context context;
    public MyUI myUI;
    public Object result;
    public String err;
    public Object[] params;
}

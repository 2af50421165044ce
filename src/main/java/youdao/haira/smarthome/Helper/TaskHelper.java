/*
 * Decides whether an async task result is usable. A non-null, non-empty err cancels the attached
 * task if there is one, shows the message when asked, and yields false.
 */
package youdao.haira.smarthome.Helper;

import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Utils.UIHelp;

/**
 * 处理异步任务结果
 */
public class TaskHelper {

    public static boolean isTaskOK(TaskParam rp, Boolean isShowAlert)
    {
        boolean r=true;
        // A null err and an empty err both count as success.
        if(rp.err!=null && rp.err.equals("")==false)
        {
            if(rp.task!=null)rp.task.Cancel();
            if(isShowAlert)UIHelp.alert(rp.context,rp.err);
            r=false;
        }
        return r;
    }

}

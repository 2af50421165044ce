/*
 * Checks a TaskParam for an error message. A non-empty err cancels the attached task, optionally
 * shows an alert, and returns false.
 */
package com.velnoren.Helper;

import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Utils.UIHelp;

/**
 * 帮助
 */

public class TaskHelper {

    public static boolean isTaskOK(TaskParam taskParam, Boolean isShowAlert){

        // A null err and an empty err both count as success.
        if (taskParam.err != null && !taskParam.err.equals("")){
            //cancel
            if (taskParam.task != null){
                taskParam.task.Cancel();
            }
            if (isShowAlert){
                UIHelp.alert(taskParam.context,taskParam.err);
            }
            return false;
        }else {
            return true;
        }
    }
}

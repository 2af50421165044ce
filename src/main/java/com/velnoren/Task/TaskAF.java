/*
 * Wraps two SAF calls in TaskParam results: each builds a fresh SAF, passes the shared
 * RunContext.us, and on any exception leaves result.result unassigned and puts a fixed message in
 * err.
 */
package com.velnoren.Task;

import com.velnoren.BLL.SAF;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Share.RunContext;

public class TaskAF {
    /**
     * 获得安防列表
     */
    public static TaskParam getList() {
        TaskParam result = new TaskParam();
        SAF saf = new SAF();
        try {
            result.result = saf.getList(RunContext.us);
        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskAF_getList";
        }
        return result;
    }

    /**
     * t is passed unchanged to SAF.setMs; no range check is made here.
     */
    public static TaskParam setMs(int t) {
        TaskParam result = new TaskParam();
        SAF saf = new SAF();
        try {
            result.result = saf.setMs(RunContext.us, t);
        } catch (Exception e) {
            result.err = "请检查网络错误代码TaskAF_setMs";
        }
        return result;
    }
}

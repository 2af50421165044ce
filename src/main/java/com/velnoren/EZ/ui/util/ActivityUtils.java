/*
 * Wraps one cloud login in a MyTask whose two listeners share a TaskParam. The first listener
 * fills err when the login fails, and the second decides what to show. Callers are expected to
 * have opened RunContext.Loding beforehand, or to have left it null.
 */
package com.velnoren.EZ.ui.util;

import android.app.Activity;
import android.content.Intent;

import com.velnoren.EZ.EzvizApplication;
import com.velnoren.EZ.ui.cameralist.EZCameraListActivity;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Share.RunContext;
import com.videogo.exception.BaseException;

public class ActivityUtils {
    /**
     * Logs in to the 萤石 cloud with the current user's code, closes RunContext.Loding and, on
     * success, opens the camera list.
     */
    public static void goToLoginAgain(final Activity activity) {
        MyTask task = new MyTask(activity);
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objs) {
                TaskParam param = new TaskParam();
                try {
                    EzvizApplication.getOpenSDK().login(RunContext.us.GUS_CODE);
                } catch (BaseException e) {
                    // Only BaseException is caught, and its error code goes into err. On success
                    // the param is returned with err unset.
                    param.err = "连接萤石私有云失败(" + e.getErrorCode() + ")";
                }
                return param;
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // Loding may be null, so it is checked first. It is dismissed on both outcomes,
                // before the result is judged.
                if (RunContext.Loding != null) {
                    RunContext.Loding.dismiss();
                }
                if (TaskHelper.isTaskOK(param, true)) {
                    activity.startActivity(new Intent(activity, EZCameraListActivity.class));
                }
            }
        });
        task.Execute();
    }
}

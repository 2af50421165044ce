/*
 * Holds one optional after-step listener; doTask calls it with the TaskParam and does nothing when
 * none is set.
 */
package youdao.haira.smarthome.Task.Base;

public class TaskAfter {
    private OnAfterTaskListener mOnAfterTaskListener;

    public void doTask(TaskParam taskParam) {
        if (mOnAfterTaskListener != null) {
            mOnAfterTaskListener.onAfterTask(taskParam);
        }
    }

    public void SetOnAfterTask(OnAfterTaskListener onAfterTaskListenerListener) {
        mOnAfterTaskListener = onAfterTaskListenerListener;
    }

    public interface OnAfterTaskListener {
        void onAfterTask(TaskParam taskParam);
    }
}

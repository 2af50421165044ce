/*
 * Holds one optional background-step listener; doTask returns what it produces, or a fresh empty
 * TaskParam when none is set.
 */
package youdao.haira.smarthome.Task.Base;

public class TaskBefore {


    public interface OnBeforeTaskListener {
        public TaskParam onBefore(Object... params);
    }

    private OnBeforeTaskListener mOnBeforeTaskListener;

    public TaskParam doTask(Object param) {
        TaskParam taskParam = new TaskParam();
        if (mOnBeforeTaskListener != null) {
            // The single argument reaches the varargs listener wrapped as a one-element array,
            // even when it is itself an array.
            taskParam = mOnBeforeTaskListener.onBefore(param);
        }
        return taskParam;
    }

    public OnBeforeTaskListener getOnBeforeTaskListener() {
        return mOnBeforeTaskListener;
    }

    public void SetOnBeforeTask(OnBeforeTaskListener onBeforeTaskListener) {
        this.mOnBeforeTaskListener = onBeforeTaskListener;
    }
}

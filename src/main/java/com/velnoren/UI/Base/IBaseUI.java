/*
 * Contract for a screen that owns a layout and view. It can be shown, closed and have its tasks
 * stopped, and it notifies a callback when it closes.
 */
package com.velnoren.UI.Base;

import android.view.View;

public interface IBaseUI extends IMyUI{

    public interface OnCloseListener{
        public void OnClose(BaseUI ui);
    }

    public abstract int getLayout();

    public abstract void show();
    public abstract void close();

    public abstract void stopTasks();

    public abstract View getView();
}

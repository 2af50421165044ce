/*
 * Common contract for UI units. It covers refresh, a free-form tag, the context, activity and
 * parent screen. It also defines callback types for clicks, long clicks, notifications that return
 * a value, and results passed back to a caller.
 */
package com.velnoren.UI.Base;

import android.app.Activity;
import android.content.Context;

public interface IMyUI {
    public interface OnClickListener{
        public void onClick(MyUI ui);
    }

    public interface OnLongClickListener{
        public Boolean onLongClick(MyUI ui);
    }

    public abstract void Refresh();
    public abstract Object getTag();
    public abstract void setTag(Object value);
    public abstract Context getContext();
    public abstract Activity getActivity();
    public abstract BaseUI getParentUI();


    public interface OnNotifyListener {
        public Object onNotify(MyUI ui, Object... objs);
    }

    public interface OnReturnListener {
        public void onReturn(MyUI ui, Object... objs);
    }
}

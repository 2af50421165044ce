/*
 * Base of the UI units here. It holds the context, activity, parent screen and a tag, and declares
 * the onDefault, onCreateListener and onStart hooks. It dispatches click, long-click, notify and
 * return events to listeners. A unit built from a parent takes the parent's context and activity.
 * One built from a Context casts it to Activity, so that context must be an Activity or
 * construction throws ClassCastException.
 */
package com.velnoren.UI.Base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velnoren.Utils.UIHelp;

import java.util.LinkedList;

public abstract class MyUI implements IMyUI {

    Object mTag;

    protected Context mContext;
    BaseUI mParentUI;

    protected Activity mActivity;

    LinkedList<OnReturnListener> mOnReturnListeners = new LinkedList<OnReturnListener>();

    LinkedList<OnClickListener> mClickListeners = new LinkedList<IMyUI.OnClickListener>();

    LinkedList<OnLongClickListener> mLongClickListeners = new LinkedList<IMyUI.OnLongClickListener>();

    OnNotifyListener mOnNotifyListener;


    public abstract MyUI getThis();

    public MyUI(BaseUI parent){
        mParentUI = parent;
        mContext = mParentUI.getContext();
        mActivity = mParentUI.getActivity();
    }

    public MyUI(Context context){
        mContext = context;
        mActivity = (Activity)mContext;
    }

    protected void onAjastSize(View view){
        // Delegates to UIHelp.ajastSize, and subclasses may override it to change sizing.
        UIHelp.ajastSize(view);
    }

    protected abstract void onCreateListener();
    protected abstract void onStart();
    protected abstract void onDefault();

    @Override
    public void Refresh() {
        // Refresh reruns only onStart. onDefault and onCreateListener are not repeated.
        onStart();
    }

    @Override
    public Object getTag() {
        return mTag;
    }

    @Override
    public void setTag(Object value) {
        mTag = value;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public BaseUI getParentUI() {
        return mParentUI;
    }

    public Object doNotify(MyUI ui, Object... objs) {
        // Returns null when no notify listener is set, and otherwise returns whatever that
        // listener returns.
        Object rst = null;
        if(mOnNotifyListener != null){
           rst = mOnNotifyListener.onNotify(ui, objs);
        }
        return rst;
    }

    protected void doReturn(Object... objs) {
        for(OnReturnListener listener:mOnReturnListeners)
        {
            listener.onReturn(this, objs);
        }
    }

    public void doClick(){
        for(OnClickListener listener:mClickListeners)
        {
            listener.onClick(this);
        }
    }

    public Boolean doLongClick(){
        // The result is true whenever at least one long-click listener is registered, whatever the
        // listeners return, and false when there are none.
        Boolean bol = false;
        if(mLongClickListeners != null && mLongClickListeners.size() != 0){
            bol = true;
            for(OnLongClickListener listener:mLongClickListeners)
            {
                listener.onLongClick(this);
            }
        }

        return bol;
    }
    public void setOnLongClickListener(OnLongClickListener long1) {
        // Each listener setter replaces its list, so only the latest listener of that kind is
        // kept.
        mLongClickListeners = new LinkedList<OnLongClickListener>();
        mLongClickListeners.add(long1);
    }

    public void setOnClickListener(OnClickListener click) {
        mClickListeners = new LinkedList<OnClickListener>();
        mClickListeners.add(click);
    }
    protected void setOnNotifyListener(OnNotifyListener onNotifyListener) {
       this.mOnNotifyListener = onNotifyListener;
    }

    public void setOnReturnListeners(OnReturnListener onReturnListener) {
        mOnReturnListeners = new LinkedList<OnReturnListener>();
        // Passing null clears the return listeners, so doReturn then calls nothing.
        if(onReturnListener != null) {
            mOnReturnListeners.add(onReturnListener);
        }
    }

}

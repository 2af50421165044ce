/*
 * A screen-level UI that inflates its layout on construction. On the first show it runs the full
 * startup, and after that a show only refreshes. It tracks child screens, embedded InCludeUI
 * parts, tasks, close listeners and an optional Dialog. close tears these down in this order:
 * listeners, tasks, child screens, dialog, and then it makes the parent current in RunContext.
 */
package com.velnoren.UI.Base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.velnoren.Task.Base.IBaseTask;
import com.velnoren.UI.Share.RunContext;

import java.util.LinkedList;

public abstract class BaseUI  extends MyUI implements IBaseUI {

    private LinkedList<OnCloseListener> mCloseListeners = new LinkedList<OnCloseListener>();
    private LinkedList<BaseUI> mSubUIs = new LinkedList<BaseUI>();
    private LinkedList<InCludeUI> mInCludeUIs = new LinkedList<InCludeUI>();
    private Dialog mDialog;
    private Boolean mIsClosed = false;
    private Boolean mIsFirst = true;
    private LinkedList<IBaseTask> mTaskList = new LinkedList<IBaseTask>();
    private int mLayout;
    View mView;
    protected void AddInCludeUI(InCludeUI ui){mInCludeUIs.add(ui);};

    @Override
    public int getLayout() {
        return mLayout;
    }

    @Override
    public View getView() {
        return mView;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public Boolean getIsClosed() {
        return mIsClosed;
    }

    public void AddTask(IBaseTask task){
        mTaskList.add(task);
    }

    public BaseUI(Context context, int vlayout){
        super(context);
        mLayout = vlayout;
        mView = View.inflate(mContext, mLayout, null);
        onCreate(mView);
        // onCreate sees the freshly inflated view before size adjustment runs. getView already
        // returns it.
        onAjastSize(mView);
    }

    public BaseUI(BaseUI parent, int vlayout){
        super(parent);
        mLayout = vlayout;
        // Registering with the parent lets the parent's close cascade down to this screen.
        mParentUI.mSubUIs.add(this);
        mView = View.inflate(mContext, mLayout, null);
        onCreate(mView);
        onAjastSize(mView);
    }

    protected abstract void onCreate(View view);
    protected abstract void onInitTask();

    @Override
    public void close() {
        if(!mIsClosed){
            // The flag is set before the listeners run, so a nested call to close returns at once.
            mIsClosed = true;

            for (OnCloseListener close:mCloseListeners) {
                close.OnClose(this);
            }

            clearTasks();
            for (BaseUI ui:mSubUIs) {
                ui.close();
            }

            if(mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
            if(getParentUI() != null){
                RunContext.setCurrentBaseUI(getParentUI());
            }
        }
    }

    public void stopTasks(){
        for (IBaseTask task:mTaskList) {
            task.Cancel();
        }
    }

    private void clearTasks(){
        stopTasks();
        mTaskList.clear();
    }
    @Override
    public void show() {
        if(getParentUI() != null && getParentUI().getIsClosed()){
            return;
        }

        // Reopening clears the closed flag, so a later close runs its teardown again.
        mIsClosed = false;
        RunContext.setCurrentBaseUI(this);
        if (mIsFirst) { //如果是第一次进来,要加载任务
            mIsFirst = false;
            // Included parts start first, then this screen's tasks and hooks, and the dialog is
            // shown last.
            for(InCludeUI ui:mInCludeUIs){
                ui.show();
            }

            onInitTask();
            onDefault();
            onCreateListener();
            onStart();

            if(mDialog != null){
                mDialog.show();
            }
        }
        else { //如果是第二次进来
            // After a close, a second show only refreshes. onInitTask is not run again, so tasks
            // that close cleared stay cleared.
            Refresh();
        }
    }

    public void Refresh(){
        super.Refresh();
        for(InCludeUI ui:mInCludeUIs){
            ui.Refresh();
        }
    }


    public void setDialog(Dialog view) {
        mDialog = view;
    }

    public void setOnCloseListener(OnCloseListener close) {
        // Replaces any earlier close listener, so only one is kept.
        mCloseListeners = new LinkedList<OnCloseListener>();
        mCloseListeners.add(close);
    }

    @Override
    public BaseUI getThis() {
        return this;
    }
}

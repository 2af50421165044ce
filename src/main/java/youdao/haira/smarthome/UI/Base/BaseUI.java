/*
 * Screen-level UI: the constructor inflates the layout, then calls onCreate and onAjastSize; show
 * runs one-time setup on the first call and Refresh later; close notifies listeners, cancels
 * tasks, closes child UIs and dismisses the dialog. Both show and close update the current UI in
 * RunContext.
 */
package youdao.haira.smarthome.UI.Base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.LinkedList;

import youdao.haira.smarthome.Task.Base.IBaseTask;
import youdao.haira.smarthome.UI.Share.RunContext;

public abstract class BaseUI extends MyUI implements IBaseUI {
	private LinkedList<OnCloseListener> mCloseListeners = new LinkedList<OnCloseListener>();
	private LinkedList<BaseUI> mSubUIs = new LinkedList<BaseUI>();
	private LinkedList<InCludeUI> mInCludeUIs = new LinkedList<InCludeUI>();
	private Boolean mIsClosed = false;
	private Boolean mIsFirst = true;
	private Dialog mDialog;
	private LinkedList<IBaseTask> mTaskList = new LinkedList<IBaseTask>();

	protected void AddInCludeUI(InCludeUI inCludeUI) {
		mInCludeUIs.add(inCludeUI);
	}

	private int mLayout;

	@Override
	public int getLayout() {
		return mLayout;
	}

	View mView;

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
	
	protected abstract void onCreate(View view);

	public BaseUI(Context c, int layout) {
		super(c);
		mLayout = layout;
		// The view is inflated before onCreate so that onCreate, and any InCludeUI built there,
		// can find child views in it.
		mView = View.inflate(mContext, mLayout, null);
		onCreate(mView);
		onAjastSize(mView);
	}

	public BaseUI(BaseUI parent, int layout) {
		super(parent);
		mLayout = layout;
		// Registered here so that closing the parent also closes this UI.
		mParentUI.mSubUIs.add(this);
		mView = View.inflate(mContext, mLayout, null);
		onCreate(mView);
		onAjastSize(mView);
	}

	public void AddTask(IBaseTask task) {
		mTaskList.add(task);
	}
	@Override
	public void close() {
		if (!mIsClosed) {
			// Set before notifying anyone, so a listener or child that calls close again returns
			// at once.
			mIsClosed = true;
			for (OnCloseListener listener : mCloseListeners) {
				listener.OnClose(this);
			}
			clearTasks();
			for (BaseUI ui : mSubUIs) {
				ui.close();
			}
			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (getParentUI() != null) {
				// Closing hands the current-UI slot back to the parent; a root UI leaves it
				// unchanged.
				RunContext.setCurrentBaseUI(getParentUI());
			}
		}
	}
	@Override
	public void stopTasks() {
		for (IBaseTask task : mTaskList) {
			task.Cancel();
		}
	}
	private void clearTasks(){
		stopTasks();
		mTaskList.clear();
	}
	protected abstract void onInitTask();

	@Override
	public void show() {
		// A child of a closed parent stays hidden; otherwise show reopens a closed UI.
		if (getParentUI() != null && getParentUI().getIsClosed())
			return;
		mIsClosed = false;
		RunContext.setCurrentBaseUI(this);
		if (mIsFirst) {
			mIsFirst = false;
			onInitTask();
			onDefault();
			onCreateListener();
			for (InCludeUI ui : mInCludeUIs) {
				ui.show();
			}
			onStart();
			if (mDialog != null)
				mDialog.show();
		} else {
			Refresh();
		}
	}

	public void setDialog(Dialog dialog) {
		mDialog = dialog;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		// Each call replaces the list, so only the most recent listener is kept.
		mCloseListeners = new LinkedList<OnCloseListener>();
		mCloseListeners.add(listener);
	}

	@Override
	public BaseUI getThis() {
		return this;
	}
	@Override
	public void Refresh() {
		super.Refresh();
		for(InCludeUI ui:mInCludeUIs){
			ui.Refresh();
		}
	}
}

/*
 * A section inside its parent's view, registered with the parent, which shows and refreshes it;
 * the first show runs the setup hooks, later ones Refresh.
 */
package youdao.haira.smarthome.UI.Base;

import android.view.View;

public abstract class InCludeUI extends MyUI implements IinCludeUI {
	private Boolean mIsFirst = true;

	public InCludeUI(BaseUI parent) {
		super(parent);
		parent.AddInCludeUI(this);
		// Needs the parent's view already inflated, as BaseUI does before calling onCreate.
		onCreate(parent.getView());
	}

	protected abstract void onCreate(View view);

	@Override
	public void show() {
		if (getParentUI().getIsClosed())
			return;
		if (mIsFirst) {
			mIsFirst = false;
			onDefault();
			onCreateListener();
			onStart();
		} else {
			Refresh();
		}
	}
	@Override
	public InCludeUI getThis(){
		return this;
	}
}

/*
 * Contract for screen-level UIs: layout and inflated view, show and close, a close callback, and
 * task cancellation.
 */
package youdao.haira.smarthome.UI.Base;

import android.view.View;

public interface IBaseUI extends IMyUI{
	public int getLayout();
	public View getView();
	public interface OnCloseListener {
		public void OnClose(BaseUI ui);
	}

	public void show();

	public void close();
	public void stopTasks();
}

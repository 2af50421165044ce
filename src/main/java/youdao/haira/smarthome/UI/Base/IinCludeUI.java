/*
 * Contract for a UI section drawn inside its parent's view and shown on demand.
 */
package youdao.haira.smarthome.UI.Base;

public interface IinCludeUI extends IMyUI{
	public void show();
}

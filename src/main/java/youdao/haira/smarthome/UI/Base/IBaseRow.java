/*
 * Contract for a list row: deletion, editing with free-form arguments, and its position.
 */
package youdao.haira.smarthome.UI.Base;

public interface IBaseRow extends IMyUI {
	public void delete();

	public void edit(Object... params);

	public int getIndex();
}

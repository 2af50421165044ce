/*
 * Marker interface; it adds nothing to IBaseAdapter.
 */
package youdao.haira.smarthome.UI.Adapter.Base;

public interface IExpandAdapter extends IBaseAdapter {
}

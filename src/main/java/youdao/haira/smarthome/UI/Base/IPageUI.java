/*
 * Marker for page-level UIs; it adds nothing to IBaseUI.
 */
package youdao.haira.smarthome.UI.Base;

public interface IPageUI extends IBaseUI {

}

/*
 * Marker type for page screens that adds nothing to IBaseUI.
 */
package com.velnoren.UI.Base;

public interface IPageUI extends IBaseUI {
}

/*
 * Marker interface that extends IBaseRow and declares no members of its own.
 */
package com.velnoren.UI.Row;

import com.velnoren.UI.Base.IBaseRow;

public interface IUI_Row extends IBaseRow {
}

/*
 * Adds to IBasePage the action that opens a settings row's detail UI.
 */
package com.velnoren.UI.Set_Page;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.Set_row;

public interface IPage extends IBasePage
{
    BaseUI showDetailDialog(Set_row row);

}

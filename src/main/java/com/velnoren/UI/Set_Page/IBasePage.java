/*
 * Read-only name and left image resource id that every settings entry exposes.
 */
package com.velnoren.UI.Set_Page;

public interface IBasePage
{
    int getLeftImg();

    String getPageName();
}

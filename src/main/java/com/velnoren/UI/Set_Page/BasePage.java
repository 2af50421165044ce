/*
 * Holds a settings page's display name and left image resource id, set once in the constructor and
 * returned unchanged by both getters.
 */
package com.velnoren.UI.Set_Page;

public abstract class BasePage implements IBasePage
{
    String Page_NAME;
    int LeftImg;
    public BasePage(String pageName, int leftImg)
    {
        Page_NAME = pageName;
        LeftImg = leftImg;
    }

    @Override
    public int getLeftImg()
    {
        return LeftImg;

    }

    @Override
    public String getPageName()
    {
        return Page_NAME;
    }


}

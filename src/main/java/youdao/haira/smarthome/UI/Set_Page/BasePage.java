/*
 * Holds a settings page's display name and left icon resource id, set by the constructor and
 * returned through the IBasePage getters.
 */
package youdao.haira.smarthome.UI.Set_Page;

public abstract class BasePage implements IBasePage {

    String Page_NAME;
    int LeftImg;

    public BasePage(String page_NAME, int leftImg) {
        Page_NAME = page_NAME;
        LeftImg = leftImg;
    }

    @Override
    public int getLeftImg() {
        return LeftImg;
    }

    @Override
    public String getPageName() {
        return Page_NAME;
    }
}

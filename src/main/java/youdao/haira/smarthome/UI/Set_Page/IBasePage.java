/*
 * Name and left icon resource id that a settings entry shows.
 */
package youdao.haira.smarthome.UI.Set_Page;

public interface IBasePage {
    int getLeftImg();

    String getPageName();
}

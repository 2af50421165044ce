/*
 * Declares callbacks to show and hide progress and to display a message.
 */
package com.velnoren.gwellui.Utils;

public interface BaseView {
    void showProgress();
    void hideProgress();
    void showMsg(String tag);
}

/*
 * Shows the UI_tabset page, doing its top-bar setup inline in show rather than in an initMainUI
 * method. It hides the back icon, stops the current tab's tasks, records itself as current, sets
 * the title and hides the more icon.
 */
package com.velnoren.UI.ViewPage;

import android.view.View;

import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.UI_activity_main;
import com.velnoren.UI.UI_tabset;

public class TabSet {
    UI_activity_main mainUI;
    UI_tabset tab = null;

    public TabSet(UI_activity_main _mainUI) {
        this.mainUI = _mainUI;
        this.tab = new UI_tabset(this.mainUI);
    }

    public BaseUI getTabUI() {
        return this.tab;
    }

    public View getView() {
        return this.tab.getView();
    }

    public void show() {
        this.mainUI.UI_top.IV_back.setVisibility(View.GONE);
        if (this.mainUI.currentTab != null) {
            this.mainUI.currentTab.stopTasks();  //停止上一个Tab里面的任务
        }

        this.mainUI.currentTab = this.tab; // 保存现在这个
        this.mainUI.UI_top.TV_title.setText("设置");
        this.mainUI.UI_top.IV_more.setVisibility(View.INVISIBLE);
        // Passes -1 where the other tabs pass 0 to 3.
        this.mainUI.UI_bottom.doNotify(mainUI, -1);
        tab.show();

    }


}

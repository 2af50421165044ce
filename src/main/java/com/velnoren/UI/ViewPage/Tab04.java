/*
 * Wraps the UI_tab04 page and configures the shared top and bottom bars when it is shown.
 * initMainUI follows the same order as the other tabs, stopping the current tab's tasks before
 * recording this one. Its back icon, however, opens a confirmation dialog that logs out through
 * the SDK from EzvizApplication.getOpenSDK, not a sequence list.
 */
package com.velnoren.UI.ViewPage;

import android.view.View;

import com.velnoren.EZ.EzvizApplication;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.UI_activity_main;
import com.velnoren.UI.UI_cj_show_main;
import com.velnoren.UI.UI_tab04;

public class Tab04 {
    UI_activity_main mainUI;
    UI_tab04 tab = null;
    public Tab04(UI_activity_main _mainUI) {
        this.mainUI = _mainUI;
        this.tab = new UI_tab04(this.mainUI);
    }

    public BaseUI getTabUI() {
        return this.tab;
    }

    public View getView() {
        return this.tab.getView();
    }

    public void show() {
        mainUI.UI_top.IV_back.setImageResource(R.drawable.user);
        // The back icon gets the user image but is set INVISIBLE, so it still reserves its space
        // in the top bar.
        mainUI.UI_top.IV_back.setVisibility(View.INVISIBLE);
        //先做一次初始对页面的处理
        initMainUI();
        tab.show();


    }

    public void initMainUI() {
        if(mainUI.currentTab!=null) mainUI.currentTab.stopTasks();  //停止上一个Tab里面的任务
        mainUI.currentTab = tab; // 保存现在这个
        mainUI.UI_top.TV_title.setText("安防列表");
        mainUI.UI_top.IV_more.setImageResource(R.drawable.csstop_ico);
        mainUI.UI_top.IV_more.setVisibility(View.VISIBLE);
        mainUI.UI_top.IV_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in Tab01, the more icon opens UI_cj_show_main with the tab's flag and
                // refreshes the page when it closes.
                UI_cj_show_main dlg = UI_cj_show_main.show(mainUI, null,tab.flag);
                dlg.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI ui) {
                        tab.Refresh();
                    }
                });
            }
        });

        mainUI.UI_top.IV_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_confirm_dialog dlg = UI_confirm_dialog.show(mainUI, "是否退出萤石账号？");
                dlg.setOnOKClickListener(new IMenu.OnOKClickListener() {
                    @Override
                    public void onOKClick(BaseUI ui) {
                        // Logout runs only when OK is chosen, and the page is refreshed right
                        // after logout returns.
                        EzvizApplication.getOpenSDK().logout();
                        tab.Refresh();
                    }
                });
            }
        });
        mainUI.UI_bottom.doNotify(mainUI, 3);

    }


}

/*
 * Wraps the UI_tab01 page and, when it is shown, takes over the main activity's shared top and
 * bottom bars. show makes the back icon visible and calls initMainUI, which stops the current
 * tab's tasks, records this tab as current, sets the title and wires the more and back icons. Only
 * then is the page itself shown.
 */
package com.velnoren.UI.ViewPage;

import android.view.View;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.UI_activity_main;
import com.velnoren.UI.UI_cj_show_main;
import com.velnoren.UI.UI_seq_list;
import com.velnoren.UI.UI_tab01;

public class Tab01 {
    UI_activity_main mainUI;
    UI_tab01 tab = null;

    public Tab01(UI_activity_main _mainUI) {
        this.mainUI = _mainUI;
        this.tab = new UI_tab01(this.mainUI);
    }

    public BaseUI getTabUI() {
        return this.tab;
    }

    public View getView() {
        return this.tab.getView();
    }

    public void show() {

        mainUI.UI_top.IV_back.setVisibility(View.VISIBLE);
        //先做一次初始对页面的处理
        initMainUI();
        tab.show();


    }

    public void initMainUI() {

        // Stopping must come before currentTab is replaced. In the reverse order this tab would
        // stop its own tasks while the old tab's tasks kept running.
        if(mainUI.currentTab!=null) mainUI.currentTab.stopTasks();  //停止上一个Tab里面的任务
        mainUI.currentTab = tab; // 保存现在这个
        mainUI.UI_top.TV_title.setText("场景");
        mainUI.UI_top.IV_more.setVisibility(View.VISIBLE);
        mainUI.UI_top.IV_more.setImageResource(R.drawable.csstop_ico);
        mainUI.UI_top.IV_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more icon opens UI_cj_show_main with the tab's flag, and the page is
                // refreshed when that dialog closes.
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
                final UI_seq_list ui=UI_seq_list.show(mainUI,tab) ;
                ui.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI ui_1) {
                        // Once the sequence list closes, its list is copied into the tab and the
                        // tab's return listener is cleared.
                        tab.setSeqList(ui.getList());
                        tab.setOnReturnListeners(null);
                    }
                });
            }
        });

        mainUI.UI_bottom.doNotify(mainUI, 0);

    }


}

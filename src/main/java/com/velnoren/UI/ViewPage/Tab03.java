/*
 * Wraps the UI_tab03 device page and sets up the shared top and bottom bars for it. show hides the
 * back icon, then initMainUI stops the current tab's tasks, makes this tab current and titles the
 * bar. It also wires the more icon to the UI_sb_XH dialog, whose returned count decides whether
 * the page refreshes.
 */
package com.velnoren.UI.ViewPage;

import android.view.View;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.UI_activity_main;
import com.velnoren.UI.UI_sb_XH;
import com.velnoren.UI.UI_seq_list;
import com.velnoren.UI.UI_tab03;
import com.velnoren.Utils.UIHelp;

public class Tab03 {
    UI_activity_main mainUI;
    UI_tab03 tab = null;

    public Tab03(UI_activity_main _mainUI) {
        this.mainUI = _mainUI;
        this.tab = new UI_tab03(this.mainUI);
    }

    public BaseUI getTabUI() {
        return tab;
    }

    public View getView() {
        return tab.getView();
    }

    public void show() {
        mainUI.UI_top.IV_back.setImageResource(R.drawable.top_ico2);
        // GONE hides the back icon so that it takes no space in the top bar while this tab is
        // shown.
        mainUI.UI_top.IV_back.setVisibility(View.GONE);
        //先做一次初始对页面的处理
        initMainUI();
        tab.show();


    }

    public void initMainUI() {

        if(mainUI.currentTab!=null) mainUI.currentTab.stopTasks();  //停止上一个Tab里面的任务
        mainUI.currentTab = tab; // 保存现在这个
        mainUI.UI_top.TV_title.setText("设备");
        mainUI.UI_top.IV_more.setImageResource(R.drawable.csstop_ico);
        mainUI.UI_top.IV_more.setVisibility(View.VISIBLE);
        mainUI.UI_top.IV_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_sb_XH dlg = UI_sb_XH.show(mainUI);
                dlg.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui, Object... objects) {
                        // objects[0] must be an Integer holding the number of devices added. For
                        // example, 3 shows a success alert with 3, closes the dialog and refreshes
                        // the list. A value of 0 or less does nothing and leaves the dialog open.
                        int result = (int) objects[0];
                        if (result > 0) {
                            UIHelp.alert(ui.getContext(), "成功添加" + result + "个设备");
                            ((BaseUI) ui).close();
                            tab.Refresh();
                        }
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
                        tab.setSeqList(ui.getList());
                        tab.setOnReturnListeners(null);
                    }
                });
            }
        });
        // Position 2 is reported to the bottom bar.
        mainUI.UI_bottom.doNotify(mainUI, 2);

    }


}

/*
 * Wraps the UI_tab02 room page and configures the shared top and bottom bars when it is shown. Its
 * back icon opens the same sequence list as the other tabs. Its more icon opens a naming dialog
 * whose result feeds doAddfjTask, which runs TaskRoom.addFJ through MyTask and refreshes the page
 * when the add succeeds.
 */
package com.velnoren.UI.ViewPage;

import android.view.View;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Menu.UI_setname_dialog;
import com.velnoren.UI.UI_activity_main;
import com.velnoren.UI.UI_seq_list;
import com.velnoren.UI.UI_tab02;
import com.velnoren.Utils.UIHelp;

public class Tab02 {

    UI_activity_main mainUI;
    UI_tab02 tab = null;

    public Tab02(UI_activity_main _mainUI) {
        this.mainUI = _mainUI;
        this.tab = new UI_tab02(this.mainUI);
    }

    public BaseUI getTabUI() {
        return this.tab;
    }

    public View getView() {
        return this.tab.getView();
    }


    public void show() {
        // Sets the back icon's image before showing it, because every tab reconfigures this same
        // top-bar view.
        mainUI.UI_top.IV_back.setImageResource(R.drawable.top_ico2);
        mainUI.UI_top.IV_back.setVisibility(View.VISIBLE);
        //先做一次初始对页面的处理
        initMainUI();
        tab.show();


    }

    public void initMainUI() {
        if (mainUI.currentTab != null) mainUI.currentTab.stopTasks();  //停止上一个Tab里面的任务
        mainUI.currentTab = tab; // 保存现在这个
        mainUI.UI_top.TV_title.setText("房间");
        mainUI.UI_top.IV_more.setImageResource(R.drawable.csstop_ico);
        mainUI.UI_top.IV_more.setVisibility(View.VISIBLE);
        mainUI.UI_top.IV_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UI_setname_dialog ui = UI_setname_dialog.show(mainUI, "新建房间", "", "房间名称");
                ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui1, Object... objects) {
                        // objects[0] carries the entered room name, which is passed on as text to
                        // the add task.
                        doAddfjTask(objects[0].toString());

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
        // Reports position 1 to the bottom bar, following Tab01's 0.
        mainUI.UI_bottom.doNotify(mainUI, 1);

    }

    /**
     * Adds a room named _fjName in two stages. The exec listener calls TaskRoom.addFJ with the
     * argument given to Execute, and the after listener then inspects the resulting TaskParam.
     */
    private void doAddfjTask(final String _fjName) {
        MyTask task = new MyTask(mainUI) ;
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // TaskHelper.isTaskOK screens the task first. After that, an empty result string
                // counts as failure and shows an alert, while any other result refreshes the room
                // list.
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    if (taskParam.result.toString().equals("")) {

                        UIHelp.alert(taskParam.context,"添加房间失败");
                    } else {

                        tab.Refresh();
                    }
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskRoom.addFJ(objects[0].toString());
            }
        });

        // The name passed here arrives as objects[0] in onBefore.
        task.Execute(_fjName);

    }



}

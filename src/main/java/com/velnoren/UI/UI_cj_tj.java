/*
 * Shows a dialog offering two fixed execution modes and returns whatever the adapter reports for
 * the chosen row.
 */
package com.velnoren.UI;

import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Cj_tj_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_dialog;

public class UI_cj_tj extends UI_list_dialog {

    public UI_cj_tj(BaseUI baseUI) {
        super(baseUI, "执行方式");
        mBaseAdapter = new Cj_tj_ArrayAdapter(this);
    }

    public static UI_cj_tj show(BaseUI baseUI) {
        UI_cj_tj uiSelect_zcdw = new UI_cj_tj(baseUI);
        uiSelect_zcdw.show();
        return uiSelect_zcdw;
    }
    public int flag = -1;

    /**
     * No task is needed because the choices are fixed in onStart.
     */
    @Override
    protected void onInitTask() {

    }

    @Override
    public void onStart() {
        String[] s = new String[2];
        s[0]  = "点击执行";
        s[1]  = "定时执行";
        // The list always has two entries, so no empty-list text is passed.
        mBaseAdapter.setDataList(s, null);

    }

    @Override
    protected void onCreateListener() {
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow row, Object... rObjects) {
                doReturn(rObjects);
            }
        });
    }
}

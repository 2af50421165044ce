/*
 * Shows a fixed settings list. onCreate finds the list view, and onDefault attaches the
 * Set_ArrayAdapter in noRefresh mode and fills it with five IPage objects built in place. No task
 * or listener is set up and onStart does nothing, so the list is never reloaded from a task.
 */
package youdao.haira.smarthome.UI;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.BaseRecyclerAdapter;
import youdao.haira.smarthome.UI.Adapter.Set_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Set_Page.Edit_pwd_Page;
import youdao.haira.smarthome.UI.Set_Page.IPage;
import youdao.haira.smarthome.UI.Set_Page.Share_Page;
import youdao.haira.smarthome.UI.Set_Page.about_Page;
import youdao.haira.smarthome.UI.Set_Page.exit_Page;
import youdao.haira.smarthome.UI.Set_Page.new_gate_page;

/**
 * 类名： 设置
 */
public class UI_tab04 extends BaseUI {

    public static final int layout = R.layout.tab04;
    private Set_ArrayAdapter mDataAdapter = new Set_ArrayAdapter(this);

    public UI_tab04(BaseUI _parentUI) {
        super(_parentUI, layout);
    }

    @Override
    protected void onDefault() {
        // LV_set must already be assigned by onCreate; noRefresh is chosen explicitly here.
        mDataAdapter.setLRecyclerView(LV_set, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
        // The array order is the order given to the adapter; adding or reordering a settings entry
        // means editing this array.
        IPage[] pages = {new Share_Page(), new Edit_pwd_Page(), new new_gate_page(), new about_Page(), new exit_Page()};
        bindData(pages);
    }

    @Override
    protected void onStart() {

    }

    @Override
    protected void onCreateListener() {

    }

    public void bindData(IPage[] pages) {
        mDataAdapter.setDataList(pages, "");
    }

    @Override
    protected void onInitTask() {

    }

    public LRecyclerView LV_set;

    @Override
    protected void onCreate(View _parent) {
        LV_set = (LRecyclerView) _parent.findViewById(R.id.list);
    }
}

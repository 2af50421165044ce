/*
 * Builds the settings screen: a fixed, non-refreshing list of eight IPage entries handed to
 * Set_ArrayAdapter once in onDefault. It loads nothing from a task and registers no listeners, so
 * onStart, onCreateListener and onInitTask are left empty.
 */
package com.velnoren.UI;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.BaseRecyclerAdapter;
import com.velnoren.UI.Adapter.Set_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Set_Page.DingDong_page;
import com.velnoren.UI.Set_Page.Edit_pwd_Page;
import com.velnoren.UI.Set_Page.Family_Page;
import com.velnoren.UI.Set_Page.IPage;
import com.velnoren.UI.Set_Page.Share_Page;
import com.velnoren.UI.Set_Page.Switch_Page;
import com.velnoren.UI.Set_Page.about_Page;
import com.velnoren.UI.Set_Page.exit_Page;
import com.velnoren.UI.Set_Page.new_gate_page;

public class UI_tabset extends BaseUI
{
    public UI_tabset(BaseUI ui)
    {
        super(ui, layout);

    }

    public static final int layout = R.layout.tabset;

    public LRecyclerView LV_set;

    private Set_ArrayAdapter mDataAdapter = new Set_ArrayAdapter(this);

    @Override
    protected void onDefault()
    {
        // noRefresh mode is used because the entries are fixed in code. LV_set must already have
        // been assigned by onCreate.
        mDataAdapter.setLRecyclerView(LV_set, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
        // The array order is the order handed to the adapter. Adding a settings entry means adding
        // its IPage here.
        IPage[] pages = new IPage[]{
                new Share_Page(),
                new Family_Page(),
                new DingDong_page(),
                new new_gate_page(),
                new Edit_pwd_Page(),
                new about_Page(),
                new exit_Page(),
                new Switch_Page()
        };
        bindData(pages);
    }

    public void bindData(IPage[] pages)
    {
        mDataAdapter.setDataList(pages, "");
    }

    @Override
    protected void onCreate(View view)
    {
        LV_set = view.findViewById(R.id.list);
    }

    @Override
    protected void onStart()
    {

    }

    @Override
    protected void onCreateListener()
    {

    }

    @Override
    protected void onInitTask()
    {

    }
}

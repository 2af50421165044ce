/*
 * Builds a pop-up menu page from a list of UI_menu_row entries and shows it with a Cancel bar or
 * an OK/Cancel bar. Rows register themselves through add when they are constructed. bindData then
 * hands the list to the recycler adapter, which displays it. A tap on an item closes the menu when
 * clickClose is set, then forwards the row to the caller's listener. The OperModel chosen at
 * construction decides in onStart which button bar is visible.
 */
package com.velnoren.UI.Menu;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.BaseRecyclerAdapter;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Menu_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Dialog.HairaDialog;

import java.util.LinkedList;

//弹出层都请在Dialog中实现

public class UI_Menu extends BaseUI {//多个选项 //储存了列表 form 一个个item


    /**
     * When true, a tap on an item closes the menu before the caller's listener runs.
     */
    private boolean clickClose = true;

    public enum OperModel {Cancel, OK_Cancel} //返回按钮 是取消 还是确定提交

    /**
     * Sentinel index that means "append at the end". add tests for the literal -2.
     */
    public static final int lastRow = -2;//add 的位置参数
    public static final int layout = R.layout.menu;
    IBaseAdapter.OnItemClickListener mListener; //明细项点击监听
    public UI_btn_cancel mUI_btn_cancel = new UI_btn_cancel(this);
    public UI_btn_okcancel mUI_btn_okcancel = new UI_btn_okcancel(this);
    public LRecyclerView LRV_menu;
    private BaseRecyclerAdapter mDataAdapter = new Menu_ArrayAdapter(this);
    /**
     * The list order is the display order. Each row also keeps its own index.
     */
    LinkedList<UI_menu_row> list = new LinkedList<>();  //隐藏 保存数据
    OperModel mOperModel;

    public UI_Menu(BaseUI baseUI, OperModel operModel //业务模式
    ) {
        super(baseUI, layout);//不能空的 必须放一个
        mOperModel = operModel;
    }

    public UI_Menu(BaseUI parentPage,OperModel operModel, String[] strings) { //传入数组
        super(parentPage, layout);//不能空的 必须放一个
        mOperModel = operModel;
        bindItems(strings);
    }


    public void setClickClose(Boolean clickClose) {
        this.clickClose = clickClose;
    }

    /**
     * Each string becomes a row whose index is its array position. The row constructor calls add,
     * so ["A","B"] gives A at 0 and B at 1.
     */
    void bindItems(String[] strings){  //将string数组 绑定到每行
        int inx = 0;
        for (String s : strings) {
            new UI_menu_row(this, inx, s);
            inx++;
        }
    }
    /**
     * This overload never calls bindData. Rows the caller adds afterwards reach the adapter only
     * when the caller calls bindData.
     */
    public static UI_Menu show(BaseUI parentPage, OperModel model) {
        UI_Menu this_ = new UI_Menu(parentPage, model);  //构造在前面
        this_.show();
        return this_;
    }

    public static UI_Menu show(BaseUI parentPage, OperModel model, String[] strings) {
        UI_Menu this_ = new UI_Menu(parentPage, model, strings);
        this_.show();
        // The list built in the constructor is handed to the adapter after show.
        this_.bindData();
        return this_;
    }


    public void setOKEnable(Boolean enable) {
        mUI_btn_okcancel.setOKEnable(enable);
    }

    /**
     * A lastRow index becomes list.size(), which appends the row. Otherwise the index must lie
     * between 0 and size, or LinkedList.add throws. Only the row currently at that position is
     * renumbered. For example, with [A0, B1], adding X at 1 makes B index 2 and gives [A0, X1,
     * B2].
     */
    public UI_menu_row add(UI_menu_row item) {  //接口途径设置入口
        if (item.getIndex() == -2) {
            item.setIndex(list.size()); //初始在后面
        }
        if (list.size() > item.getIndex()) {  //不是超过还可以插入到中间
            UI_menu_row tm = list.get(item.getIndex());
            if (tm != null) {
                tm.setIndex(tm.getIndex() + 1);
            }
        }
        list.add(item.getIndex(), item);  //注册数据结构
        return item;
    }

    @Override
    public void onStart() {
        // Exactly one button bar is shown for each mode.
        switch (mOperModel){
            case Cancel:
                mUI_btn_cancel.setVisibility(View.VISIBLE);
                mUI_btn_okcancel.setVisibility(View.GONE);
                break;
            case OK_Cancel:
                mUI_btn_cancel.setVisibility(View.GONE);
                mUI_btn_okcancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(View layoutView) {
        LRV_menu = layoutView.findViewById(R.id.list);
    }

    @Override
    protected void onDefault() {
        HairaDialog mHairaDialog = new HairaDialog(this);//弹出动画
        // The current mDataAdapter is bound to LRV_menu, which onCreate found.
        mDataAdapter.setLRecyclerView(LRV_menu, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh); //非刷新
    }




    @Override
    protected void onCreateListener() {
        mDataAdapter.setOnItemClickListener(new IBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRow item) {
                // The close happens first, so mListener runs after the menu has been closed.
                if(clickClose){
                    getThis().close();
                }
                if(mListener!=null){
                    mListener.onItemClick(item);  //预留接口明细条击事件
                }
            }
        });
        mDataAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow baseRow, Object... na) {
                // Forwards the adapter's varargs unchanged to this page's doReturn.
                doReturn(na);//每个baseUI也有自身的 Onreturn看自己需不需要实现接口
            }
        });
    }


    public void bindData() {
        mDataAdapter.setDataList(list, "");
    }

    /**
     * onDefault and onCreateListener bind and wire whichever adapter the field holds at the time
     * they run.
     */
    public void setDataAdapter(BaseRecyclerAdapter dataAdapter) {
        mDataAdapter = dataAdapter;
    }

    public void setOnItemClickListener(IBaseAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The caller's listener replaces any earlier OK listeners, and a close listener is appended
     * after it. OK therefore runs the caller's action first and then closes the menu.
     */
    public void setOnOKClickListener(IMenu.OnOKClickListener onOKClickListener) {
        mUI_btn_okcancel.setOnOKClickListener(onOKClickListener);
        mUI_btn_okcancel.addOnOKClickListener(new  IMenu.OnOKClickListener(){
            @Override
            public void onOKClick(BaseUI baseUI) {
                close();
            }
        });
    }

    @Override
    protected void onInitTask() {
    }
}

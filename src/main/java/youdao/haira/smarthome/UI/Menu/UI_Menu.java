/*
 * Builds a list menu that is shown through Dialog_Bottom. Each string given to the constructor
 * becomes a UI_menu_row, and each row registers itself into list. bindData then passes that list
 * to the recycler adapter. The OperModel chosen at construction decides in onStart which of the
 * two button bars is visible. Tapping an item closes the menu and then forwards the row to the
 * listener set by setOnItemClickListener; adapter return events go to doReturn.
 */
package youdao.haira.smarthome.UI.Menu;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.LinkedList;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.BaseRecyclerAdapter;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Menu_ArrayAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_Bottom;

public class UI_Menu extends BaseUI {
    public static final int layout= R.layout.menu;
    /**
     * Sentinel index that add replaces with the current list size, so the row is appended at the
     * end.
     */
    public static final int lastRow=-2;
    public LRecyclerView LRV_menu;
    /**
     * Set at construction and read in onStart. A null value would make the switch throw a
     * NullPointerException.
     */
    OperModel mOperModel;
    /**
     * Both bars are built with this menu as their parent during field initialisation. onStart
     * makes only one of them visible.
     */
    public UI_btn_cancel mUI_btn_cancel=new UI_btn_cancel(this);
    public UI_btn_okcancel mUI_btn_okcancel=new UI_btn_okcancel(this);
    private BaseRecyclerAdapter mDataAdapter=new Menu_ArrayAdapter(this);
    public enum OperModel{Cancel,OK_Cancel}

    public UI_Menu(BaseUI ParentUI,OperModel oper){
        super(ParentUI, UI_Menu.layout);
        mOperModel=oper;
    }
    public UI_Menu(BaseUI ParentUI,OperModel oper,String[] str){
        super(ParentUI, UI_Menu.layout);
        mOperModel=oper;
        bindItems(str);
    }

    /**
     * Rows are created in array order with indices 0, 1, 2 and so on, so {"A","B"} puts A at 0 and
     * B at 1. Each UI_menu_row constructor calls add on this menu, which is why no reference is
     * kept here.
     */
    void bindItems(String[] str){
        int i=0;
        for(String k:str){
            new UI_menu_row(this,i,k);
            i++;
        }
    }

    /**
     * Builds an empty menu and shows it at once. Rows added afterwards reach the adapter only
     * through bindData.
     */
    public static UI_Menu show(BaseUI ParentUI,OperModel oper){
        UI_Menu menu=new UI_Menu(ParentUI, oper);
        menu.show();
        return menu;
    }

    public static UI_Menu show(BaseUI ParentUI,OperModel oper,String[] str){
        UI_Menu menu=new UI_Menu(ParentUI, oper,str);
        menu.show();
        return menu;
    }

    /**
     * Only affects the OK/Cancel bar. With OperModel.Cancel that bar is hidden.
     */
    public void setOKEnable(Boolean enalbe){
        mUI_btn_okcancel.setOKEnable(enalbe);
    }

    /**
     * Holds the rows in display order. Field initialisers run after the super constructor returns,
     * so this list already exists when bindItems runs in the constructor body.
     */
    LinkedList<UI_menu_row> list = new LinkedList<>();

    /**
     * An index of -2 becomes list.size(), which appends the row. Any other index must be 0..size,
     * or LinkedList.add throws. The row already at that position and every row after it have their
     * index raised by one. Example: with 3 rows, inserting at 1 sets the old rows 1 and 2 to
     * indices 2 and 3.
     */
    public UI_menu_row add(UI_menu_row row) {
        if(row.getIndex()==-2){
            row.setIndex(list.size());
        }
        if(list.size()>row.getIndex()){
            // The shift runs before the insert so that the new row's own index is not raised along
            // with the others.
            for(int i=row.getIndex();i<list.size();i++){
                UI_menu_row row_menu=list.get(i);
                if(row_menu!=null){
                    row_menu.setIndex(row_menu.getIndex()+1);
                }
            }
        }
        list.add(row.getIndex(),row);
        return row;
    }

    @Override
    public void onStart() {
        // Exactly one bar ends up visible. Cancel shows the single cancel button, and OK_Cancel
        // shows the pair.
        switch (mOperModel){
            case Cancel:
            {
                mUI_btn_cancel.setVisible(true);
                mUI_btn_okcancel.setVisible(false);
            }
            break;
            case OK_Cancel:
            {
                mUI_btn_cancel.setVisible(false);
                mUI_btn_okcancel.setVisible(true);
            }
            break;
        }

    }

    @Override
    public void onCreate(View v) {
        LRV_menu=(LRecyclerView)v.findViewById(R.id.list);
    }

    @Override
    protected void onDefault() {
        // Wraps this UI in Dialog_Bottom. It then attaches whichever adapter is current to the
        // recycler view found in onCreate, with refresh turned off.
        new Dialog_Bottom(this);
        mDataAdapter.setLRecyclerView(LRV_menu, BaseRecyclerAdapter.RecyclerAdapterModel.noRefresh);
    }

    IBaseAdapter.OnItemClickListener mListener;

    @Override
    protected void onCreateListener() {
        mDataAdapter.setOnItemClickListener(new IBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRow row) {
                // The menu closes before the caller's listener runs. If no listener is set, a tap
                // only closes the menu.
                getThis().close();
                if(mListener!=null)
                    mListener.onItemClick(row);
            }
        });
        mDataAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow row,Object... obj) {
                // Values returned by a row are passed on unchanged to doReturn.
                doReturn(obj);
            }
        });
    }

    @Override
    protected void onInitTask() {

    }

    public void bindData(){
        // Pushes the current row list to the adapter. Call it after rows are added.
        mDataAdapter.setDataList(list,"");
    }
    /**
     * Replaces the adapter. The new adapter only receives the recycler view and the listeners if
     * onDefault and onCreateListener run after this call.
     */
    public void setDataAdapter(BaseRecyclerAdapter adapter){
        mDataAdapter=adapter;
    }
    public void setOnItemClickListener(IBaseAdapter.OnItemClickListener listener){
        mListener=listener;
    }

    /**
     * Replaces any existing OK listeners with the given one, then appends a listener that closes
     * the menu. The caller's code therefore runs first, and the menu closes after it.
     */
    public void setOnOKClickListener(IMenu.OnOKClickListener listener){
        mUI_btn_okcancel.setOnOKClickListener(listener);
        mUI_btn_okcancel.addOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI mUI_Menu) {
                close();
            }
        });
    }


}

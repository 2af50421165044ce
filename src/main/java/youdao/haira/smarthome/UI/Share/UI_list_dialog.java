/*
 * Abstract base for full-screen list dialogs whose rows come from an adapter that a subclass
 * supplies. Each constructor builds the titled top bar with one optional setting. onCreate finds
 * the list view, onDefault wraps the dialog in Dialog_full and connects adapter, list and refresh,
 * and onStart asks the adapter to refresh. A refresh runs GetListTask, so loading the rows is that
 * task's job.
 */
package youdao.haira.smarthome.UI.Share;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Base.Row_RecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;

public abstract class UI_list_dialog extends BaseUI {
    public static final int layout = R.layout.list_dialog;
    public MyTask GetListTask = new MyTask(this);
    protected Row_RecyclerAdapter mBaseAdapter;
    public LRecyclerView LRV_list;
    public UI_dialog_top UI_top;
    public UI_list_dialog(BaseUI parent, String title) {
        super(parent, layout);
        UI_top=new UI_dialog_top(this, title);
    }

    public UI_list_dialog(BaseUI parent, String title,Boolean saveModelHasBackAlert) {
        super(parent, layout);
        UI_top=new UI_dialog_top(this, title,saveModelHasBackAlert);
    }

    public UI_list_dialog(BaseUI parent, String title, UI_dialog_top.OperModel operModel){
        super(parent, layout);
        UI_top=new UI_dialog_top(this, title,operModel);
    }

    /**
     * mBaseAdapter is never assigned in this class, so a subclass must set it before this runs,
     * and LRV_list must already hold the view found in onCreate.
     */
    @Override
    protected void onDefault() {
        new Dialog_full(this);
        mBaseAdapter.setLRecyclerView(LRV_list);

        mBaseAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(IBaseAdapter adapter) {
                GetListTask.Execute();
            }
        });
    }

    @Override
    protected void onStart() {
        mBaseAdapter.Refresh();
    }

    @Override
    protected void onCreate(View view) {
        LRV_list = (LRecyclerView) view.findViewById(R.id.list);
    }
}

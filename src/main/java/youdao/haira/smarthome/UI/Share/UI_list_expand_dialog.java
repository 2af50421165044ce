/*
 * Abstract base for full-screen dialogs showing an expandable list, with one constructor that
 * builds the titled top bar. onDefault attaches the subclass-supplied adapter to the list view
 * found in onCreate and routes refreshes to GetListTask, and onStart triggers the first refresh.
 */
package youdao.haira.smarthome.UI.Share;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.UI.Adapter.Base.BaseExpandableRecyclerAdapter;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Dialog.Dialog_full;
import youdao.haira.smarthome.UI.InCludeUI.UI_dialog_top;

public abstract class UI_list_expand_dialog extends BaseUI {
    public static final int layout = R.layout.list_dialog;
    public LRecyclerView LRV_list;
    public UI_dialog_top UI_top;
    public MyTask GetListTask=new MyTask(this);
    protected BaseExpandableRecyclerAdapter mBaseAdapter;

    public UI_list_expand_dialog(BaseUI parentFrame, String title) {
        super(parentFrame, layout);
        UI_top=new UI_dialog_top(this, title);
    }

    /**
     * As in the plain list dialog, mBaseAdapter must be set by a subclass beforehand;
     * MODE_ACCORDION is the only expand mode chosen here.
     */
    @Override
    protected void onDefault() {
        new Dialog_full(this);
        mBaseAdapter.setLRecyclerView(LRV_list, BaseExpandableRecyclerAdapter.ExpandableAdapterMode.MODE_ACCORDION);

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

/*
 * Shows a list of FJ rooms in an LRecyclerView and lets the user switch between two list modes
 * with the Lcj and Lsb buttons. Each mode button restyles both buttons, stores 1 or 0 in flag, and
 * refreshes the adapter. The refresh listener runs getFJTask, which asks TaskRoom.GetList for that
 * flag and then either binds the result or puts the adapter in its network-error state. mList
 * holds the rooms currently bound and is shared with the ISEQ methods, which turn it into VSEQ
 * entries and back and send a new order through setSeqTask.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.FJ;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Room_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.ISEQ;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VSEQ;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UI_tab02 extends BaseUI implements ISEQ
{
    public UI_tab02(BaseUI ui)
    {
        super(ui, layout);
    }

    public static final int layout = R.layout.tab02;
    private LinearLayout Lcj;
    private LinearLayout Lsb;
    private TextView Tcj;
    private TextView Tsb;
    private ImageView Icj;
    private ImageView Isb;
    private LRecyclerView LRV_FJ;
    /**
     * Rooms last bound to the adapter: null until the first successful load, then replaced by each
     * bindData and by setSeqList after a reorder.
     */
    public List<FJ> mList = null;

    public Room_ArrayAdapter getDataAdapter()
    {
        return mDataAdapter;
    }

    /**
     * List mode, sent both to the server request and to the adapter: 1 after setCj, 0 after setSb,
     * and 0 before either has run.
     */
    int flag = 0;
    private Room_ArrayAdapter mDataAdapter = new Room_ArrayAdapter(this);

    /**
     * The cast requires callers to pass a List. flag is read here at bind time, so the adapter
     * gets the mode that is current when the data arrives.
     */
    public void bindData(Collection<FJ> list)
    {
        mList = (List<FJ>) list;
        mDataAdapter.setDataList(list, "未添加房间", flag);
    }

    public MyTask getFJTask = new MyTask(this);

    @Override
    protected void onDefault()
    {
        // Uses LRV_FJ, so onCreate must already have looked up the view, or the adapter receives
        // null.
        mDataAdapter.setLRecyclerView(LRV_FJ);
    }

    @Override
    public void onStart()
    {
        mDataAdapter.Refresh();
    }

    @Override
    public void onCreateListener()
    {
        mDataAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener()
        {
            @Override
            public void onDeleted(BaseRow row)
            {
                // The reorder list is built from mList, so it drops the deleted row too.
                mList.remove(row.getData());
            }
        });
        Lcj.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // flag is changed before Refresh so that the reload that follows requests the
                // rooms for mode 1.
                setCj();
                mDataAdapter.Refresh();
            }
        });
        Lsb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setSb();
                mDataAdapter.Refresh();
            }
        });
        mDataAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener()
        {
            @Override
            public void onRefresh(IBaseAdapter adapter)
            {
                getFJTask.Execute();
            }
        });
    }

    public MyTask setSeqTask = new MyTask(this);

    @Override
    protected void onInitTask()
    {
        setSeqTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {
            @Override
            public void onAfterTask(TaskParam param)
            {
                // Only a non-null result equal to true counts as success. A null param, a null
                // result or false all fall through to the failure alert below.
                if (param != null && param.result != null)
                {
                    if ((boolean) param.result)
                    {
                        return;
                    }
                }
                UIHelp.alert(getContext(), "设置排序失败");
            }
        });
        setSeqTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
        {
            @Override
            public TaskParam onBefore(Object... params)
            {
                // params come from setSeqTask(ID, seq): params[0] is the room ID and params[1] the
                // new sequence value.
                return TaskRoom.SetSeq(params[0].toString(), params[1].toString());
            }
        });
        getFJTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {
            @SuppressWarnings("unchecked")
            @Override
            public void onAfterTask(TaskParam param)
            {

                if (TaskHelper.isTaskOK(param, true))
                {
                    List<FJ> list = (List<FJ>) param.result;
                    bindData(list);
                } else
                {
                    mDataAdapter.setNetErr();
                }

            }
        });
        getFJTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
        {

            @Override
            public TaskParam onBefore(Object... params)
            {
                // flag is read when the task runs, not when the listener was set. For example,
                // after tapping Lcj the request is GetList("1").
                return TaskRoom.GetList(flag + "");
            }
        });
    }

    @Override
    public void onCreate(View view)
    {
        Lcj = view.findViewById(R.id.yyl);
        Lsb = view.findViewById(R.id.cjl);
        Icj = view.findViewById(R.id.yyi);
        Isb = view.findViewById(R.id.cji);
        Tcj = view.findViewById(R.id.yyt);
        Tsb = view.findViewById(R.id.cjt);
        LRV_FJ = view.findViewById(R.id.list);
    }

    private void setCj()
    {
        // Each of the two setters styles both buttons, so only one of them looks selected at a
        // time, and then records its mode in flag.
        Lcj.setBackground(getContext().getResources().getDrawable(R.drawable.round_all_blue_32));
        Lsb.setBackground(null);
        Icj.setImageResource(R.drawable.changjing);
        Isb.setImageResource(R.drawable.yuyin1);
        Tcj.setTextColor(Color.parseColor("#FFFFFF"));
        Tsb.setTextColor(Color.parseColor("#858585"));
        flag = 1;
    }

    private void setSb()
    {
        Lcj.setBackground(null);
        Lsb.setBackground(getContext().getResources().getDrawable(R.drawable.round_all_blue_32));
        Icj.setImageResource(R.drawable.changjing1);
        Isb.setImageResource(R.drawable.liandong);
        Tcj.setTextColor(Color.parseColor("#858585"));
        Tsb.setTextColor(Color.parseColor("#FFFFFF"));
        flag = 0;
    }

    @Override
    public void setSeqList(List<VSEQ> arrayList)
    {
        // Every VSEQ must carry an FJ in obj, as getSeqList builds them, or the cast throws. The
        // reordered rooms become the new mList through bindData.
        mList = new ArrayList<>();
        for (VSEQ seq : arrayList)
        {
            mList.add((FJ) seq.obj);
        }
        bindData(mList);
    }

    @Override
    public void setSeqTask(String ID, String seq)
    {
        setSeqTask.Execute(ID, seq);
    }

    @Override
    public List<VSEQ> getSeqList()
    {
        List<VSEQ> arrayList = new ArrayList<>();
        // Returns null, not an empty list, while nothing has loaded; an empty mList yields an
        // empty list. Each VSEQ keeps its FJ in obj so that setSeqList can recover it.
        if (mList != null)
        {
            for (FJ fj : mList)
            {
                VSEQ seq = new VSEQ();
                seq.obj = fj;
                seq.id = fj.ROO_ID;
                seq.title = fj.ROO_NAME;
                seq.img = R.drawable.cssfjlb_f;
                arrayList.add(seq);
            }
            return arrayList;
        }
        return null;
    }
}

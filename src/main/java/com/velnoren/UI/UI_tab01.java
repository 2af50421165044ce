/*
 * Shows a refreshable list of Place records for one of three categories. Three header tabs choose
 * the category by setting flag to 0, 1 or 2. The adapter's refresh listener runs getCJTask, which
 * loads TaskCJ.GetList for the current flag and binds the result into mList. Implementing ISEQ
 * lets a reorder dialog work on the same data. getSeqList wraps each Place in a VSEQ, setSeqList
 * unwraps them back into mList, and setSeqTask sends one move through TaskCJ.SetSeq. mList is the
 * state both paths share.
 */
package com.velnoren.UI;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.Place;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskCJ;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Cj_List_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.ISEQ;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VSEQ;

import java.util.ArrayList;
import java.util.List;

public class UI_tab01 extends BaseUI implements ISEQ {
    public static final int layout = R.layout.tab01;

    public UI_tab01(BaseUI parent) {
        super(parent, layout);
    }

    /**
     * Category for the next load. setCj, setLd and setYY set it to 0, 1 and 2, and getCJTask sends
     * it as text.
     */
    public int flag = 0;

    private LinearLayout Lcj;
    private LinearLayout Lyy;
    private LinearLayout Lld;
    private ImageView Icj;
    private ImageView Ild;
    private ImageView Iyy;
    private TextView Tcj;
    private TextView Tld;
    private TextView Tyy;
    private LRecyclerView LRV_CJ;

    private Cj_List_ArrayAdapter mDataAdapter = new Cj_List_ArrayAdapter(this);

    public Cj_List_ArrayAdapter getDataAdapter() {
        return mDataAdapter;
    }

    /**
     * Null until the first successful load. getSeqList relies on this to tell "not loaded" apart
     * from an empty list.
     */
    public List<Place> mList = null;

    /**
     * Stores the list as mList and hands the same list to the adapter with the given empty-list
     * text.
     */
    public void bindData(List<Place> list) {
        mList = list;
        mDataAdapter.setDataList(list,"未添加场景");
    }

    @Override
    protected void onDefault() {
        mDataAdapter.setLRecyclerView(LRV_CJ);
    }

    public void onStart() {
        mDataAdapter.Refresh();
    }

    public void onCreateListener() {
        mDataAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener() {
            @Override
            public void onDeleted(BaseRow row) {
                // The reorder list is built from mList, so it drops the deleted row too.
                mList.remove(row.getData());
            }
        });
        Lcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab state and flag are set before the refresh, so a load started by the
                // refresh listener requests the new category.
                setCj();
                mDataAdapter.Refresh();
            }
        });
        Lld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLd();
                mDataAdapter.Refresh();
            }
        });
        Lyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setYY();
                mDataAdapter.Refresh();
            }
        });

        mDataAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener() {
            @Override
            public void onRefresh(IBaseAdapter adapter) {
                getCJTask.Execute();
            }
        });
    }

    public MyTask getCJTask = new MyTask(this);
    public MyTask setSeqTask = new MyTask(this);

    protected void onInitTask() {
        setSeqTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                // Only a true Boolean counts as success, and success is silent. A null result, a
                // null payload or false shows the failure alert.
                if (result == null || result.result == null || ! (Boolean) result.result) {
                    UIHelp.alert(getContext(), "设置排序失败");
                }
            }
        });
        setSeqTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {

                // params are the two strings given to setSeqTask.Execute: the moved row's id, then
                // the id that follows it, or "0".
                return TaskCJ.SetSeq(params[0].toString(), params[1].toString());
            }
        });


        getCJTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if (TaskHelper.isTaskOK(result, true)) {
                    mList = (List<Place>) result.result;
                    bindData(mList);
                } else {
                    // On failure, mList keeps its previous value and only the adapter shows the
                    // network error.
                    mDataAdapter.setNetErr();
                }
            }
        });

        getCJTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {

                // flag becomes its decimal string; for example, 2 gives "2".
                return TaskCJ.GetList("" + flag);
            }
        });
    }

    public void onCreate(View view) {
        Lcj = (LinearLayout) view.findViewById(R.id.cjl);
        Lyy = (LinearLayout) view.findViewById(R.id.yyl);
        Lld = (LinearLayout) view.findViewById(R.id.ldl);
        Icj = (ImageView) view.findViewById(R.id.cji);
        Ild = (ImageView) view.findViewById(R.id.ldi);
        Iyy = (ImageView) view.findViewById(R.id.yyi);
        Tcj = (TextView) view.findViewById(R.id.cjt);
        Tld = (TextView) view.findViewById(R.id.ldt);
        Tyy = (TextView) view.findViewById(R.id.yyt);
        LRV_CJ = (LRecyclerView) view.findViewById(R.id.list);
    }

    /**
     * setCj, setLd and setYY follow one pattern. The chosen tab gets the rounded blue background,
     * white text and the icon without the trailing 1. The other two get no background, gray text
     * and the icon ending in 1.
     */
    private void setCj() {
        Lcj.setBackground(getContext().getResources().getDrawable(R.drawable.round_all_blue_32));
        Lld.setBackground(null);
        Lyy.setBackground(null);
        Icj.setImageResource(R.drawable.changjing);
        Ild.setImageResource(R.drawable.liandong1);
        Iyy.setImageResource(R.drawable.yuyin1);
        Tcj.setTextColor(Color.parseColor("#FFFFFF"));
        Tld.setTextColor(Color.parseColor("#858585"));
        Tyy.setTextColor(Color.parseColor("#858585"));
        flag = 0;
    }

    private void setLd() {
        Lcj.setBackground(null);
        Lld.setBackground(getContext().getResources().getDrawable(R.drawable.round_all_blue_32));
        Lyy.setBackground(null);
        Icj.setImageResource(R.drawable.changjing1);
        Ild.setImageResource(R.drawable.liandong);
        Iyy.setImageResource(R.drawable.yuyin1);
        Tcj.setTextColor(Color.parseColor("#858585"));
        Tld.setTextColor(Color.parseColor("#FFFFFF"));
        Tyy.setTextColor(Color.parseColor("#858585"));
        flag = 1;
    }

    private void setYY() {
        Lcj.setBackground(null);
        Lld.setBackground(null);
        Lyy.setBackground(getContext().getResources().getDrawable(R.drawable.round_all_blue_32));
        Icj.setImageResource(R.drawable.changjing1);
        Ild.setImageResource(R.drawable.liandong1);
        Iyy.setImageResource(R.drawable.yuyin);
        Tcj.setTextColor(Color.parseColor("#858585"));
        Tld.setTextColor(Color.parseColor("#858585"));
        Tyy.setTextColor(Color.parseColor("#FFFFFF"));
        flag = 2;
    }


    @Override
    public List<VSEQ> getSeqList() {
        // Builds one VSEQ per Place, in mList order. PLA_ID becomes the id that reorders report,
        // and the Place itself becomes obj so setSeqList can recover it. Example: two places give
        // two VSEQ entries, each with the same fixed image. Returns null, not an empty list, when
        // nothing is loaded.
        List<VSEQ> r = new ArrayList<>();
        if (mList != null) {
            for (Place pla : mList) {
                VSEQ c = new VSEQ();
                c.title = pla.PLA_NAME;
                c.img = R.drawable.cj_ty;
                c.obj = pla;
                c.id = pla.PLA_ID;
                r.add(c);
            }
            return r;
        } else {
            return null;
        }
    }

    @Override
    public void setSeqList(List<VSEQ> list) {
        // Rebuilds mList in the given order by casting each obj back to Place; this holds for
        // entries built by getSeqList. The given list must be non-null.
        mList = new ArrayList<>();
        for (VSEQ c : list) {
            mList.add((Place) c.obj);
        }
        bindData(mList);
    }

    @Override
    public void setSeqTask(String start, String end) {
        // Runs the reorder task with the moved id and the next id; the task's after step shows an
        // alert if it fails.
        setSeqTask.Execute(start, end);
    }
}

/*
 * Shows a list of Place scenes and a three-way mode selector whose buttons Lzj, Lwc and Lsm map to
 * flag values 0, 1 and 2. Tapping a button restyles all three, stores the mode in flag, and runs
 * setTask, which sends the mode through TaskAF.setMs and binds the scene list it returns.
 * Refreshing the adapter runs getSbTask, which fetches the current mode and the scenes together
 * from TaskAF.getList, selects the matching button and then binds the scenes. flag is the state
 * shared between the button setters and setTask.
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
import com.velnoren.Task.TaskAF;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Cj_List_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.VModels.VT;

import java.util.List;

public class UI_tab04 extends BaseUI
{
    public UI_tab04(BaseUI ui)
    {
        super(ui, layout);
    }

    public static final int layout = R.layout.tab04;

    private LinearLayout Lzj;//在家
    private LinearLayout Lwc;//外出
    private LinearLayout Lsm;//睡眠
    private ImageView Izj;
    private ImageView Iwc;
    private ImageView Ism;
    private TextView Tzj;
    private TextView Twc;
    private TextView Tsm;

    @Override
    public void onCreate(View view)
    {
        Lzj = view.findViewById(R.id.zjl);
        Lwc = view.findViewById(R.id.wcl);
        Lsm = view.findViewById(R.id.sml);
        Izj = view.findViewById(R.id.zjI);
        Iwc = view.findViewById(R.id.wcI);
        Ism = view.findViewById(R.id.smI);
        Tzj = view.findViewById(R.id.zjt);
        Twc = view.findViewById(R.id.wct);
        Tsm = view.findViewById(R.id.smt);
        LRV_sb = view.findViewById(R.id.list);
    }

    private LRecyclerView LRV_sb;//列表

    @Override
    protected void onDefault()
    {
        // LRV_sb is assigned in onCreate, which must run before this.
        mDataAdapter.setLRecyclerView(LRV_sb);
    }

    private Cj_List_ArrayAdapter mDataAdapter = new Cj_List_ArrayAdapter(this);

    /**
     * Loads the current mode together with the scene list. It runs on every adapter refresh.
     */
    public MyTask getSbTask = new MyTask(this);

    /**
     * Sends the mode held in flag and receives the scene list back. It runs on every mode button
     * tap.
     */
    public MyTask setTask = new MyTask(this);

    public int flag = 1;//0在家 1外出 2睡眠

    //在家
    private void setZj()
    {
        // Each of the three setters sets every button's background, icon and text colour, so only
        // the chosen one appears highlighted, and then records its mode in flag.
        Lzj.setBackground(getContext().getResources().getDrawable(R.drawable.round_all_blue_32));
        Lwc.setBackground(null);
        Lsm.setBackground(null);
        Izj.setImageResource(R.drawable.zaijia1);
        Iwc.setImageResource(R.drawable.waichu);
        Ism.setImageResource(R.drawable.shuimian);
        Tzj.setTextColor(Color.parseColor("#FFFFFF"));
        Twc.setTextColor(Color.parseColor("#858585"));
        Tsm.setTextColor(Color.parseColor("#858585"));
        flag = 0;
    }

    //外出
    private void setWc()
    {
        Lzj.setBackground(null);
        Lwc.setBackground(getContext().getResources().getDrawable(R.drawable.round_all_blue_32));
        Lsm.setBackground(null);
        Izj.setImageResource(R.drawable.zaijia);
        Iwc.setImageResource(R.drawable.waichu1);
        Ism.setImageResource(R.drawable.shuimian);
        Tzj.setTextColor(Color.parseColor("#858585"));
        Twc.setTextColor(Color.parseColor("#FFFFFF"));
        Tsm.setTextColor(Color.parseColor("#858585"));
        flag = 1;
    }

    //睡眠
    private void setSm()
    {
        Lzj.setBackground(null);
        Lwc.setBackground(null);
        Lsm.setBackground(getContext().getResources().getDrawable(R.drawable.round_all_blue_32));
        Izj.setImageResource(R.drawable.zaijia);
        Iwc.setImageResource(R.drawable.waichu);
        Ism.setImageResource(R.drawable.shuimian1);
        Tzj.setTextColor(Color.parseColor("#858585"));
        Twc.setTextColor(Color.parseColor("#858585"));
        Tsm.setTextColor(Color.parseColor("#FFFFFF"));
        flag = 2;
    }

    @Override
    public void onStart()
    {
        mDataAdapter.Refresh();
    }

    @Override
    public void onCreateListener()
    {
        Lzj.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // setZj runs before Execute so that setTask's onBefore reads flag 0. Lwc and Lsm
                // below follow the same order with flag 1 and 2.
                setZj();
                setTask.Execute();
            }
        });
        Lwc.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setWc();
                setTask.Execute();
            }
        });
        Lsm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setSm();
                setTask.Execute();
            }
        });
        mDataAdapter.setOnRefreshListener(new IBaseAdapter.OnRefreshListener()
        {
            @Override
            public void onRefresh(IBaseAdapter adapter)
            {
                getSbTask.Execute();
            }
        });
    }

    public List<Place> mList = null;

    public void bindData(List<Place> list)
    {
        // mList is kept in step with what was last handed to the adapter.
        mList = list;
        mDataAdapter.setDataList(list, "未添加场景");
    }

    @Override
    protected void onInitTask()
    {
        setTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {

            @Override
            public void onAfterTask(TaskParam param)
            {
                // On success, the scene list returned for the new mode replaces the displayed one.
                // This callback does nothing on failure.
                if (TaskHelper.isTaskOK(param, true))
                {
                    mList = (List<Place>) param.result;
                    bindData(mList);
                }
            }
        });
        setTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
        {
            @Override
            public TaskParam onBefore(Object... params)
            {
                // flag is read when the task executes, so it holds the mode set by the button
                // tapped just before.
                return TaskAF.setMs(flag);
            }
        });
        getSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener()
        {

            @Override
            public void onAfterTask(TaskParam param)
            {
                if (TaskHelper.isTaskOK(param, true))
                {
                    // result[0] holds the current mode, result[1] the scene list
                    List lt = (List) param.result;
                    // The mode is the T1 field of the first VT in the first element. An empty
                    // inner list or an element of another type throws here.
                    String type = ((VT) ((List) lt.get(0)).get(0)).T1;
                    mList = (List<Place>) lt.get(1);
                    // -1 marks an unrecognised mode. No case below matches it, so the button
                    // styles and flag keep their previous values, but the scenes are still bound.
                    int flagg = -1;
                    // type must not be null: a switch on a null String throws
                    // NullPointerException.
                    switch (type)
                    {
                        case "0":
                            flagg = 0;
                            break;
                        case "1":
                            flagg = 1;
                            break;
                        case "2":
                            flagg = 2;
                            break;
                    }
                    // Example: T1 "2" gives flagg 2, so setSm highlights Lsm and sets flag to 2
                    // before the scenes are bound.
                    switch (flagg)
                    {
                        case 0:
                            setZj();
                            break;
                        case 1:
                            setWc();
                            break;
                        case 2:
                            setSm();
                            break;
                    }
                    bindData(mList);
                }
            }
        });
        getSbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener()
        {
            @Override
            public TaskParam onBefore(Object... params)
            {
                return TaskAF.getList();
            }
        });
    }
}

/*
 * Shows the linkage types grouped by device in an expandable list and returns the user's choice.
 * GetListTask fetches a flat list of VLD records from TaskCJ.getLds. Its after step folds those
 * records into VLDSB groups, each holding its VLDLX entries, then loads the groups into the
 * adapter and expands them all. Selecting a row passes that row's values back through doReturn.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskCJ;
import com.velnoren.UI.Adapter.Base.BaseExpandableRecyclerAdapter;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.CJ_ld_ExpandAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Share.UI_list_expand_dialog;
import com.velnoren.VModels.VLD;
import com.velnoren.VModels.VLDLX;
import com.velnoren.VModels.VLDSB;

import java.util.ArrayList;
import java.util.List;

public class UI_cj_ld extends UI_list_expand_dialog {
    public UI_cj_ld(BaseUI parentUI) {
        super(parentUI, "选择联动类型");
        // The adapter is set in the constructor because onDefault attaches its listener and list
        // view to it.
        mBaseAdapter = new CJ_ld_ExpandAdapter(this);
    }
    public static UI_cj_ld show(BaseUI ui) {
        UI_cj_ld dialog = new UI_cj_ld(ui);
        dialog.show();
        return dialog;
    }
    @Override
    protected void onDefault() {
        super.onDefault();
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow baseRow, Object... values) {
                // The row's values are passed through unchanged to whoever listens for this
                // dialog's return.
                doReturn(values);
            }
        });
        // Attached after the listener, in normal expandable mode.
        mBaseAdapter.setLRecyclerView(LRV_list, BaseExpandableRecyclerAdapter.ExpandableAdapterMode.MODE_NORMAL);
    }
    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    List<VLD> ld = (List<VLD>) taskParam.result;
                    List<VLDSB> vldsbs = new ArrayList<VLDSB>();
                    VLDSB vldsb=null;
                    if (ld!=null){
                        // TYPE1为"0"的是设备，其后的记录是该设备的联动类型
                        for (VLD vld:ld) {
                            // Relies on record order: each type record joins the most recent
                            // device record. For example, [devA, x, y, devB, z] gives devA with x
                            // and y, and devB with z.
                            if (vld.TYPE1.equals("0")){
                                vldsb=new VLDSB();
                                vldsb.DEVICEID = vld.DEVICEID;
                                vldsb.SBZ_CODE = vld.SBZ_CODE;
                                vldsb.SBZ_NAME = vld.SBZ_NAME;
                                vldsb.ZONETYPE = vld.ZONETYPE;
                                vldsbs.add(vldsb);
                            }else {
                                VLDLX vldlx=new VLDLX();
                                vldlx.LDLX = vld.LDLX;
                                vldlx.LDNAME = vld.LDNAME;
                                vldsb.ldlxs.add(vldlx);
                            }
                        }
                    }

                    // When the result is null, the list is empty and shows its placeholder text.
                    mBaseAdapter.setDataList(vldsbs, "未添加联动类型");
                    // All groups start expanded, so every linkage type is visible without tapping.
                    mBaseAdapter.expandAll();
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objs) {
                // The request takes no arguments; any parameters passed to the task are ignored.
                return TaskCJ.getLds();
            }
        });
    }
}

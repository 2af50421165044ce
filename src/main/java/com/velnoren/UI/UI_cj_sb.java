/*
 * Shows an expandable dialog of device instructions loaded by TaskCJ.GetRW, lets the user tick
 * entries, and on save hands the chosen orders back to the caller. The task result is a flat list
 * that the after-task listener regroups into VCJSB groups, with a synthetic delay group inserted
 * first. The adapter's return listener records each tick in shared state: orders without devices
 * go to the single slot ycorder, and the others are added to or removed from mSBOrders. Save
 * returns mSBOrders with any delay order placed first.
 */
package com.velnoren.UI;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.SB_ORDER;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskCJ;
import com.velnoren.UI.Adapter.Base.BaseExpandableRecyclerAdapter;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.CJ_SBzl_ExpandAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.UI_list_expand_dialog;
import com.velnoren.VModels.VCJSB;
import com.velnoren.VModels.VSBZL;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UI_cj_sb extends UI_list_expand_dialog {

    public UI_cj_sb(BaseUI baseUI) {
        super(baseUI, "选择设备指令", UI_dialog_top.OperModel.save);
        mBaseAdapter = new CJ_SBzl_ExpandAdapter(this);
    }

    public static UI_cj_sb show(BaseUI baseUI) {
        UI_cj_sb uiSelect_zcdw = new UI_cj_sb(baseUI);
        uiSelect_zcdw.show();
        return uiSelect_zcdw;
    }
    /**
     * Device orders that are currently ticked, in the order they were ticked; unticking removes
     * the first equal element.
     */
    LinkedList<SB_ORDER> mSBOrders = new LinkedList();
    /**
     * The one delay order chosen, or null when none is chosen or the "0秒" entry was picked.
     */
    SB_ORDER ycorder = null;
    @Override
    protected void onDefault() {
        super.onDefault();
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow row, Object... rObjects) {
                // The adapter passes the order at index 0 and its new checked state at index 1.
                SB_ORDER sb_order = (SB_ORDER) rObjects [0];
                Boolean OnCheck = (Boolean) rObjects [1];
                // 如果是分组，只能单选
                if (sb_order.devices == null) {
                    // Picking "0秒" clears the slot instead of storing it, so save adds no delay
                    // order for it.
                    if (sb_order.SBO_NAME.equals("0秒")){
                        ycorder = null;
                    }
                    else {
                        ycorder = sb_order;
                    }
                } else {
                    if(OnCheck){
                        mSBOrders.add(sb_order);
                    }
                    else {
                        mSBOrders.remove(sb_order);
                    }
                }

            }
        });
        // The listener is set before the view is bound so that the first tick is already recorded.
        mBaseAdapter.setLRecyclerView(this.LRV_list, BaseExpandableRecyclerAdapter.ExpandableAdapterMode.MODE_NORMAL);

    }

    @Override
    protected void onCreateListener() {
        UI_top.setOnSaveClickListener(new UI_dialog_top.OnSaveClickListener() {
            @Override
            public void onSaveClick(BaseUI baseUI) {
                // With nothing ticked and no delay chosen, save does nothing and the dialog stays
                // open.
                if(mSBOrders.size()>0||ycorder!=null){
                    if(ycorder!=null){
                        // Inserting at index 0 puts the delay order ahead of every device order in
                        // the returned list.
                        mSBOrders.add(0,ycorder);
                    }
                    doReturn(mSBOrders);
                }

            }
        });
    }

    @Override
    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam tParam) {
                if (TaskHelper.isTaskOK(tParam, true)) {
                    List<VSBZL> vsbzls = (List<VSBZL>) tParam.result;
                    List<VCJSB> vcjsbs = new ArrayList<>();
                    VCJSB vcjsb = null;
                    if(vsbzls!=null){
                        for (VSBZL vsbzl : vsbzls) {
                            // A row with TYPE1 "0" starts a new group, and each later row is an
                            // order added to the group from the nearest earlier such row.
                            if(vsbzl.TYPE1.equals("0")){
                                vcjsb = new VCJSB();
                                vcjsb.SBZ_CODE = vsbzl.SBZ_CODE;
                                vcjsb.DEVICEID = vsbzl.DEVICEID;
                                vcjsb.SBZ_NAME = vsbzl.SBZ_NAME;
                                vcjsb.ZONETYPE = vsbzl.ZONETYPE;
                                vcjsbs.add(vcjsb);
                            }
                            else{
                                SB_ORDER sb_order = new SB_ORDER();
                                sb_order.SBO_NAME = vsbzl.SBO_NAME;
                                sb_order.SBO_CODE = vsbzl.SBO_CODE;
                                sb_order.SBO_ID = vsbzl.SBO_ID;
                                vcjsb.mSBOrders.add(sb_order);
                            }

                        }
                    }
                    // The delay group carries no orders from the task result and is put at index
                    // 0, so it is shown above every loaded group.
                    vcjsb = new VCJSB();
                    vcjsb.SBZ_NAME = "延迟";
                    vcjsb.ZONETYPE= "00001";
                    vcjsbs.add(0,vcjsb);
                    mBaseAdapter.setDataList(vcjsbs,"未找到设备指令");
                    // Every group is opened so its orders can be ticked without expanding it
                    // first.
                    mBaseAdapter.expandAll();
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskCJ.GetRW();
            }
        });
    }
}

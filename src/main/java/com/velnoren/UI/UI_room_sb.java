/*
 * Lists the devices attached to one room (an FJ) in a dialog, with add and reorder. GetListTask
 * loads them with TaskRoom.GetList into the adapter and mList. Add opens UI_room_sb_select; its
 * return closes the picker and runs addSbTask, and success refreshes and bumps SB_NUM. The reorder
 * icon opens UI_seq_list, fed by getSeqList. Its result comes back through setSeqList, which
 * reorders mList, and setSeqTask sends each item's new position.
 */
package com.velnoren.UI;

import android.text.TextUtils;
import android.view.View;

import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.Devices_Spec.IDevSpec;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.FJ;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Room_SB_ListArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.ISEQ;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VSEQ;

import java.util.ArrayList;
import java.util.List;

public class UI_room_sb extends UI_list_dialog implements ISEQ {

    MyTask addSbTask = new MyTask(this);

    public List<DEVICES> mList = null;

    FJ mFJ;

    public UI_room_sb(BaseUI ui, FJ fj) {
        super(ui, fj.ROO_NAME, UI_dialog_top.OperModel.add);
        // Shows the reorder icon, unlike the places dialog.
        UI_top.IV_Seq.setVisibility(View.VISIBLE);
        mFJ = fj;
        mBaseAdapter = new Room_SB_ListArrayAdapter(this,mFJ);
    }

    public FJ getFJ() {
        return mFJ;
    }

    public static UI_room_sb show(BaseUI ui, FJ fj) {
        UI_room_sb UI = new UI_room_sb(ui, fj);
        UI.show();
        return UI;
    }

    @Override
    protected void onCreateListener() {
        mBaseAdapter.setOnDeletedListener(new IBaseAdapter.OnDeletedListener() {
            @Override
            public void onDeleted(BaseRow row) {
                // The reorder list is built from mList, so it drops the deleted row too.
                mList.remove(row.getData());
            }
        });
        UI_top.IV_Seq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reorder list sourced from this UI; on close the new order is applied
                // through setSeqList and the return listeners are cleared.
                final UI_seq_list ui=UI_seq_list.show(getThis(),UI_room_sb.this);
                ui.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI closedUi) {
                        setSeqList(ui.getList());
                        setOnReturnListeners(null);
                    }
                });
            }
        });

        UI_top.setOnAddClickListener(new UI_dialog_top.OnAddClickListener() {
            @Override
            public void onAddClick(BaseUI ui) {
                UI_room_sb_select sbui = UI_room_sb_select.show(getThis(), mFJ);
                sbui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui, Object... params) {
                        ((BaseUI) ui).close();
                        // params[0] is the DEVICES the picker returned; addSbTask casts it back.
                        addSbTask.Execute(mFJ, params[0]);
                    }
                });
            }
        });
    }


    public MyTask setSeqTask=new MyTask(this);
    @Override
    protected void onInitTask() {

        setSeqTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam params) {
                // Alerts on anything but a Boolean true, including a null param or result.
                if (params == null || params.result == null || !(Boolean) params.result)
                    UIHelp.alert(getContext(), "设置排序失败");
            }
        });

        setSeqTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // Both arguments go through toString, so a null id or order throws here.
                return TaskRoom.SetSbSeq(params[0].toString(), params[1].toString());
            }
        });

        addSbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskRoom.addSb((FJ) params[0], (DEVICES) params[1]);
            }
        });
        addSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam params) {
                if (TaskHelper.isTaskOK(params, true)) {
                    // Success refreshes the list and keeps the room's device count in step
                    // locally.
                    if ((Boolean) params.result) {
                        Refresh();
                        // SB_NUM is a string count. Empty counts as 0, and "7" becomes "8"; a
                        // non-numeric value throws NumberFormatException.
                        if (TextUtils.isEmpty(mFJ.SB_NUM))
                            mFJ.SB_NUM = "0";
                        mFJ.SB_NUM = (Integer.parseInt(mFJ.SB_NUM) + 1) + "";
                    } else {
                        UIHelp.alert(params.context, "添加失败");
                    }
                }
            }
        });


        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam params) {
                if (TaskHelper.isTaskOK(params, true)) {
                    // Unchecked cast: the task result must be a List of DEVICES.
                    bindData((List<DEVICES>) params.result);
                }
            }
        });

        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskRoom.GetList(mFJ);
            }
        });
    }

    @Override
    public List<VSEQ> getSeqList() {

        // Builds one reorder entry per device that has a known spec and IS_GX equal to "0". The
        // entry keeps the device itself in obj so setSeqList can rebuild mList.
        List<VSEQ> list = new ArrayList<>();
        if (mList != null) {
            for (DEVICES dev : mList) {
                IDevSpec spec = Device_SpecHelper.getSpec(dev.DEVICEID, dev.ZONETYPE);
                // Devices whose spec lookup gives null are left out, and a null IS_GX throws.
                if (spec != null &&dev.IS_GX.equals("0") ) {
                    VSEQ seq = new VSEQ();
                    seq.obj = dev;
                    seq.id = dev.ROZ_ID;
                    seq.title = dev.SBZ_NAME;
                    seq.img = spec.getOnLineImg();
                    list.add(seq);
                }
            }
        } else {
            // Returns null before the first load has set mList.
            return null;
        }
        return list;
    }

    public void bindData(List<DEVICES> list) {
        mBaseAdapter.setDataList(list, "未添加设备");
        mList = list;
    }

    @Override
    public void setSeqList(List<VSEQ> params) {
        // Rebuilds mList from the returned order. Devices left out by getSeqList are kept after
        // the reordered ones. A null params list throws.
        List<DEVICES> oldList = mList;
        mList=new ArrayList<DEVICES>();
        for (VSEQ seq:params){
            mList.add((DEVICES)seq.obj);
        }
        if (oldList != null) {
            for (DEVICES dev : oldList) {
                if (!mList.contains(dev))
                    mList.add(dev);
            }
        }
        // Rebinds so the adapter shows the new order. bindData also sets mList to the same list.
        bindData(mList);
    }

    @Override
    public void setSeqTask(String rozId, String seq) {
        // Runs the reorder request in the background for one item.
        setSeqTask.Execute(rozId, seq);
    }


}

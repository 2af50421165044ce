/*
 * Lists the devices of one VSB in a dialog, filled by GetListTask through TaskSb.GetList into
 * mList. Deleting a row removes it from mList, and the top bar's more button opens UI_seq_list for
 * drag sorting. Through ISEQ, getSeqList gives the sort page the sortable devices, setSeqList
 * rebuilds mList in the returned order when that page closes, and setSeqTask sends a device id and
 * sequence to the server through TaskSb.SetSeq.
 */
package com.velnoren.UI;

import android.view.View;

import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.Devices_Spec.IDevSpec;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Sb_ArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Base.ISEQ;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VSB;
import com.velnoren.VModels.VSEQ;

import java.util.ArrayList;
import java.util.List;

public class UI_sb_list extends UI_list_dialog implements ISEQ {
    /**
     * Stays null until the first successful fetch, and getSeqList returns null while it is null.
     */
    public List<DEVICES>mList=null;
    VSB mVsb;
    public MyTask setSeqTask=new MyTask(this);
    public UI_sb_list(BaseUI lastPage, VSB fsb) {
        super(lastPage, fsb.SBT_NAME);
        mVsb=fsb;
        // The dialog's adapter is replaced here with a device-specific one, which the delete
        // listener and bindData then use.
        mBaseAdapter=new Sb_ArrayAdapter(this);
    }

    public static UI_sb_list show(BaseUI mContext,VSB fsb) {
        UI_sb_list ui=new UI_sb_list(mContext,fsb);
        ui.show();
        // The more button is switched into its extra mode and given the sort icon; its click opens
        // the reorder page.
        ui.UI_top.SetMoreModel();
        ui.UI_top.IV_more.setImageResource(R.drawable.top_ico2);
        return ui;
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
        UI_top.IV_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开拖动排序.
                UI_seq_list ui=UI_seq_list.show(getThis(), UI_sb_list.this);
                ui.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI lastUi) {
                        // The new order is read from the sort page only when it closes, not on
                        // each drag.
                        setSeqList(ui.getList());
                    }
                });
            }
        });
    }

    @Override
    public void onInitTask() {
        setSeqTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                // Unlike the list fetch, this also alerts on a null param or null result, as well
                // as on a false result.
                if (p == null || p.result == null || !((Boolean)p.result)) {
                    UIHelp.alert(getContext(), "设置排序失败");
                }
            }
        });
        setSeqTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // The parameters are the device id and the sequence, both passed on as strings.
                return TaskSb.SetSeq(params[0].toString(),params[1].toString());
            }
        });
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                if(TaskHelper.isTaskOK(p,true)) {
                    mList = (List<DEVICES>) p.result;
                    // A null result becomes an empty list, so the adapter shows its empty-list
                    // text and later reorders and deletes work on a real list.
                    if(mList==null)mList=new ArrayList<>();
                    bindData(mList);
                    doReturn("ok");
                }else {
                    mBaseAdapter.setNetErr();
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.GetList(mVsb);
            }
        });
    }


    public void bindData(List<DEVICES> son) {
        mBaseAdapter.setDataList(son,"未添加设备");
    }

    /**
     * mList is rebuilt from the entries given, in their order; devices not in list are kept after them.
     */
    @Override
    public void setSeqList(List<VSEQ> list) {
        // Example: mList is [A,B,C] and list is [C,A], which gives [C,A,B]; contains relies on
        // DEVICES equality, so a device listed twice is added twice.
        List<DEVICES> old=mList;
        mList=new ArrayList<>();
        for (VSEQ item:list
        ) {
            // Each obj must be a DEVICES, as the entries built by getSeqList are.
            mList.add((DEVICES)item.obj);
        }
        if(old!=null) {
            for (DEVICES d:old) {
                if(!mList.contains(d))mList.add(d);
            }
        }
        bindData(mList);
    }

    @Override
    public void setSeqTask(String sbid, String seq) {
        setSeqTask.Execute(sbid,seq);
    }

    @Override
    public List<VSEQ> getSeqList() {
        List<VSEQ> rt=new ArrayList<>();
        if(mList==null)return null;
        for (DEVICES item:mList
        ) {
            // The spec is looked up from DEVICEID and ZONETYPE and also supplies the online image
            // shown on the sort page.
            IDevSpec tmpspec= Device_SpecHelper.getSpec(item.DEVICEID,item.ZONETYPE);
            // Only devices with a known spec and IS_GX "0" are offered for sorting; IS_GX must not
            // be null. setSeqList keeps skipped devices after the sorted entries.
            if(tmpspec==null || !item.IS_GX.equals("0"))
                continue;
            VSEQ it=new VSEQ();
            it.obj=item;
            it.id=item.SBZ_ID;
            it.title=item.SBZ_NAME;
            it.img=tmpspec.getOnLineImg();
            rt.add(it);
        }
        return rt;
    }
}

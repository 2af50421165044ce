/*
 * Lists the places attached to one room (an FJ) in a dialog and lets the user attach another.
 * GetListTask fetches them with TaskRoom.GetPlaceList and binds them to the adapter and to mList.
 * The add button opens UI_room_Place_select; its return closes that picker and runs addSbTask with
 * the room and the chosen Place, and success refreshes the list and bumps the room's SB_NUM count.
 * The reorder icon is hidden, and this class gives no list to reorder.
 */
package com.velnoren.UI;

import android.text.TextUtils;
import android.view.View;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.FJ;
import com.velnoren.MODELS.Place;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.UI.Adapter.Room_Place_ListArrayAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.ISEQ;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Share.UI_list_dialog;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VSEQ;

import java.util.List;

public class UI_room_Place extends UI_list_dialog implements ISEQ {

    public List<Place> mList = null;
    MyTask addSbTask = new MyTask(this);

    FJ mFJ;

    public UI_room_Place(BaseUI ui, FJ fj) {
        super(ui, fj.ROO_NAME, UI_dialog_top.OperModel.add);
        // Hides the reorder icon, as getSeqList below has nothing to offer.
        UI_top.IV_Seq.setVisibility(View.GONE);
        mFJ = fj;
        mBaseAdapter = new Room_Place_ListArrayAdapter(this,mFJ);
    }

    public FJ getFJ() {
        return mFJ;
    }

    public static UI_room_Place show(BaseUI ui, FJ fj) {
        UI_room_Place UI = new UI_room_Place(ui, fj);
        UI.show();
        return UI;
    }

    @Override
    protected void onCreateListener() {
        UI_top.IV_Seq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reorder list with this UI as its ISEQ source. On close it passes the
                // result to setSeqList, which here does nothing, and clears the return listeners.
                final UI_seq_list ui=UI_seq_list.show(getThis(),UI_room_Place.this);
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
                UI_room_Place_select sbui = UI_room_Place_select.show(getThis(), mFJ);
                sbui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui, Object... params) {
                        ((BaseUI) ui).close();
                        // params[0] is the Place the picker returned; addSbTask casts it back.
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
                return TaskRoom.addCj((FJ) params[0], (Place) params[1]);
            }
        });
        addSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam params) {
                if (TaskHelper.isTaskOK(params, true)) {
                    // Success refreshes the list and keeps the room's count in step locally.
                    if ((Boolean) params.result) {
                        Refresh();
                        // SB_NUM is a string count. Empty counts as 0, and "4" becomes "5"; a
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
                    // Unchecked cast: the task result must be a List of Place.
                    bindData((List<Place>) params.result);
                }
            }
        });

        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskRoom.GetPlaceList(mFJ);
            }
        });
    }

    public void bindData(List<Place> list) {
        // The text is shown when the list is empty.
        mBaseAdapter.setDataList(list, "未添加场景");
        mList = list;
    }

    /**
     * Returns null, so this dialog offers no reorder entries.
     */
    @Override
    public List<VSEQ> getSeqList() {
        return null;
    }

    @Override
    public void setSeqList(List<VSEQ> params) {

    }

    /**
     * Runs the reorder request in the background for one item.
     */
    @Override
    public void setSeqTask(String rozId, String seq) {
            setSeqTask.Execute(rozId, seq);
    }
}

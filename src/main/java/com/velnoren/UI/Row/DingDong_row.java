/*
 * Shows one VDingDong as a list row: TITLE as the title, SN as the visible message line and a
 * fixed audio icon on the left. Delete and rename each build a one-shot MyTask. Its execute
 * listener calls TaskDingDong with the model passed to Execute. Its after listener reads a Boolean
 * result and reports to the shared adapter through doDeleted or doEdited. Rename changes the model
 * before the call and rolls it back on failure, so the model only keeps the new name when the
 * adapter is told about it.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskDingDong;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VDingDong;

public class DingDong_row extends UI_row {
    /**
     * Same object the base row receives in the constructor, kept with its concrete type so TITLE
     * and SN can be read without casts.
     */
    VDingDong mGate;

    public DingDong_row(IRecyclerAdapter adapter, Row_Holder holder, int position, VDingDong gate) {
        super(adapter, holder, position, gate);
        this.mGate = gate;
    }

    @Override
    void setMid(TextView tv_title, TextView tv_msg) {
        tv_title.setText(mGate.TITLE);
        tv_msg.setText(mGate.SN);
        tv_msg.setVisibility(View.VISIBLE);
    }

    @Override
    void setRight(ImageView iv_right, Button btn_right) {

    }

    @Override
    void setLeft(ImageView iv_left) {
        iv_left.setImageResource(R.drawable.ic_audiotrack_black_24dp);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected void onItemClick() {

    }

    @Override
    public void delete() {
        MyTask task = new MyTask(this);
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // The result is cast to boolean only after isTaskOK passes. A false result keeps
                // the row in the adapter and shows an alert; a failed task does nothing further
                // here.
                if (TaskHelper.isTaskOK(param, true)) {
                    boolean isOk = (boolean) param.result;
                    if (isOk) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(param.context, "删除失败");
                    }
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskDingDong.del((VDingDong) params[0]);
            }
        });
        task.Execute(mGate);
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    void setEdit() {
        // Hands the base row's setEdit a heading, the current TITLE and a field label for the
        // rename prompt.
        setEdit("修改名称", mGate.TITLE, "音箱名称");
    }


    @Override
    public void edit(Object... params) {
        // Captured before the model is changed below, so both failure paths in the after listener
        // can restore it.
        final String oldTitle = mGate.TITLE;
        MyTask task = new MyTask(this);
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is mGate, which already carries the new TITLE.
                return TaskDingDong.set((VDingDong) params[0]);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    if ((Boolean) param.result) {
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        mGate.TITLE = oldTitle;
                        UIHelp.alert(param.context, "修改失败");
                    }
                } else mGate.TITLE = oldTitle;
            }
        });
        // TITLE is assigned before Execute so TaskDingDong.set sends the new name. A false result
        // or a failed task restores the previous name on the model.
        mGate.TITLE = params[0].toString();
        task.Execute(mGate);
    }

    @Override
    public void onRightClick() {

    }


}

/*
 * Shows one Gate as a list row, with SBW_NAME as the title and a fixed icon; the message line is
 * not set here. Delete and rename each create a one-shot MyTask. The execute listener calls
 * TaskGate with the Gate given to Execute. The after listener casts the Boolean result and reports
 * to the shared adapter through doDeleted or doEdited. Rename writes the new name onto the model
 * first and restores it when the call fails or returns false.
 */
package com.velnoren.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.Gate;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskGate;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;

public class Gate_row extends UI_row {
    /**
     * Concrete-typed reference to the model handed to the base constructor.
     */
    Gate mGate;

    public Gate_row(IRecyclerAdapter adapter, Row_Holder holder, int position, Gate gate) {
        super(adapter, holder, position, gate);
        this.mGate = gate;
    }

    @Override
    void setMid(TextView tv_title, TextView tv_msg) {
        tv_title.setText(mGate.SBW_NAME);

    }

    @Override
    void setRight(ImageView iv_right, Button btn_right) {

    }

    @Override
    void setLeft(ImageView iv_left) {
        iv_left.setImageResource(R.drawable.ic_leak_add_blue_24dp);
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
                // A false result keeps the row and shows an alert; when isTaskOK fails, nothing
                // more happens here.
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
                return TaskGate.del((Gate) params[0]);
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
        // Hands setEdit a heading, the current SBW_NAME and a field label for the rename prompt.
        setEdit("修改名称", mGate.SBW_NAME, "网关名称");
    }

    @Override
    public void edit(Object... params) {
        MyTask task = new MyTask(this);
        // Saved before the model changes, so both failure paths can put it back.
        final String oldName = mGate.SBW_NAME;
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is mGate, which already holds the new SBW_NAME.
                return TaskGate.set((Gate) params[0]);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    if ((Boolean) param.result) {
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        mGate.SBW_NAME = oldName;
                        UIHelp.alert(param.context, "修改失败");
                    }
                } else mGate.SBW_NAME = oldName;
            }
        });
        // Written before Execute so TaskGate.set sends the new name. A false result or a failed
        // task puts the old name back on the model.
        mGate.SBW_NAME = params[0].toString();
        task.Execute(mGate);
    }

    @Override
    public void onRightClick() {

    }


}

/*
 * Shows one VLockUser as a list row: SBO_NAME as the title, TYPE_CODE after a user-ID label as the
 * message, and a fixed people icon. Delete and rename each build a one-shot MyTask around
 * getThis(). Its execute listener calls TaskSb with the user passed to Execute. On a true Boolean
 * result, its after listener reports to the shared adapter through doDeleted or doEdited. Rename
 * sets the new name on the model before the call and restores the saved name if the task fails or
 * returns false.
 */
package com.velnoren.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VLockUser;

public class LockUser_row extends UI_row {
    int flag = -1;
    /**
     * Typed reference to the same model given to the base constructor.
     */
    VLockUser mUser;

    public LockUser_row(IRecyclerAdapter adapter, Row_Holder holder, int position, VLockUser user) {
        super(adapter, holder, position, user);
        this.mUser = user;
    }

    @Override
    void setMid(TextView tv_title, TextView tv_msg) {
        tv_title.setText(mUser.SBO_NAME);
        tv_msg.setText("用户ID:" + mUser.TYPE_CODE);
    }

    @Override
    void setRight(ImageView iv_right, Button btn_right) {
    }

    @Override
    void setLeft(ImageView iv_left) {
        iv_left.setImageResource(R.drawable.ic_supervisor_account_blue_24dp);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    void setEdit() {
        // Gives setEdit a heading, the current SBO_NAME and a name label for the rename prompt.
        setEdit("修改名称", mUser.SBO_NAME, "姓名");
    }

    @Override
    public void delete() {
        MyTask task = new MyTask(getThis());
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    // The result is read only after isTaskOK passes. False shows an alert and
                    // leaves the row; a failed task does nothing further here.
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
                return TaskSb.DelLockUser((VLockUser) params[0]);
            }
        });
        task.Execute(mUser);
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void edit(Object... params) {
        // Kept before the model is changed, so both failure branches can undo the rename.
        final String oldName = mUser.SBO_NAME;
        MyTask task = new MyTask(getThis());
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if (TaskHelper.isTaskOK(param, true)) {
                    boolean isOk = (boolean) param.result;
                    if (isOk) {
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        mUser.SBO_NAME = oldName;
                        UIHelp.alert(param.context, "修改失败");
                    }
                } else {
                    // When isTaskOK fails, no alert is raised here; only the name is restored.
                    mUser.SBO_NAME = oldName;
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is mUser, which already carries the new SBO_NAME.
                return TaskSb.editLocalUser((VLockUser) params[0]);
            }
        });
        // Set before Execute so editLocalUser sends the new name. A false result or a failed task
        // restores the previous name on the model.
        mUser.SBO_NAME = params[0].toString();
        task.Execute(mUser);
    }


}

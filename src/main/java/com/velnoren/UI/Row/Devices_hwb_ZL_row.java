/*
 * Shows one ZL as a list row titled with its SBO_NAME and a fixed icon. Tapping the row runs
 * TaskSb.hwb_ZLDo on the ZL and alerts whether the Boolean result was true. delete runs
 * TaskSb.hwb_ZLDel and removes the row through the adapter on success. Renaming is a two-step
 * flow: setEdit hands the current name to the base editing helper, and edit receives the new name.
 * edit writes the new name into the ZL, sends it with hwb_ZLEdit, and restores the old name if the
 * task fails. The right area, default hook and long click have no behaviour.
 */
package com.velnoren.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.ZL;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;

public class Devices_hwb_ZL_row extends UI_row {
    private ZL mZL;

    public ZL getZL() {
        return mZL;
    }

    public Devices_hwb_ZL_row(IRecyclerAdapter adapter, Row_Holder holder, int pos, ZL ZL) {
        super(adapter, holder, pos, ZL);
        mZL = ZL;
    }

    @Override
    void setRight(ImageView IV_rightImg, Button btRightAction) {
    }

    @Override
    void setMid(TextView TXT_title, TextView TXT_subTitle) {
        TXT_title.setText(mZL.SBO_NAME);
    }

    @Override
    void setLeft(ImageView IV_left) {
        IV_left.setImageResource(R.drawable.cssbjq1);
    }

    @Override
    protected void onItemClick() {
        // Every task in this class passes mZL to Execute and reads it back as objects[0] in its
        // before listener.
        MyTask task = new MyTask(getThis());
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.hwb_ZLDo((ZL) objects[0]);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // Either alert is shown only after isTaskOK accepts the task; the Boolean result
                // chooses between the success and failure text.
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    if ((Boolean) taskParam.result) {
                        UIHelp.alert(taskParam.context, "执行成功");
                    } else {
                        UIHelp.alert(taskParam.context, "执行失败");
                    }
                }
            }
        });
        task.Execute(mZL);
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    public void onDefault() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void delete() {
        MyTask task = new MyTask(this);
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.hwb_ZLDel((ZL) objects[0]);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    if ((Boolean) taskParam.result) {
                        // A true result tells the adapter to remove this row; false keeps the row
                        // and shows the failure alert.
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(taskParam.context, "删除失败");
                    }
                }
            }
        });
        task.Execute(mZL);
    }

    @Override
    void setEdit() {
        // Passes three strings to the base setEdit; the second is the current SBO_NAME, so the
        // edit starts from the existing name.
        setEdit("设置按键名称", mZL.SBO_NAME, "按键名称");
    }

    @Override
    public void edit(Object... objects) {
        // The old name is captured before the assignment below so that both failure branches can
        // roll back.
        final String oldName = mZL.SBO_NAME;
        MyTask task = new MyTask(this);
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    if ((Boolean) taskParam.result) {
                        // On success the adapter is told the row changed, and it redraws it with
                        // the new SBO_NAME.
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        mZL.SBO_NAME = oldName;
                        UIHelp.alert(taskParam.context, "修改失败");
                    }
                } else {
                    // When isTaskOK rejects the task, the name is restored without an alert from
                    // this listener.
                    mZL.SBO_NAME = oldName;
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.hwb_ZLEdit((ZL) objects[0]);
            }
        });
        // The new name is applied before Execute because the task sends the ZL itself. Renaming
        // "A" to "B" sends "B" and restores "A" on failure. An empty objects array or a null first
        // element throws here, before any task runs.
        mZL.SBO_NAME = objects[0].toString();
        task.Execute(mZL);
    }
}

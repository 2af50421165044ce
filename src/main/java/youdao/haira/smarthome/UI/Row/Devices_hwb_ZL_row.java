/*
 * Shows one command (ZL) by its SBO_NAME and drives three server actions through MyTask: a tap
 * runs it with TaskSb.hwb_ZLDo, delete calls hwb_ZLDel, and edit renames it with hwb_ZLEdit. Each
 * task receives the ZL as params[0] from Execute. Each after-handler first checks the task with
 * TaskHelper.isTaskOK and then reads a Boolean result. On success it informs the adapter through
 * doDeleted or doEdited, or shows a success alert for the run action; on failure it shows an
 * alert. setEdit supplies the prompt text used for renaming.
 */
package youdao.haira.smarthome.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.ZL;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.Utils.UIHelp;

public class Devices_hwb_ZL_row extends UI_row {
    /**
     * Held by reference: edit writes the new SBO_NAME into this object before sending it, so getZL
     * and the adapter see the change.
     */
    private ZL mZL;

    public Devices_hwb_ZL_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, ZL zl) {
        super(baseAdapter, row_holder, index, zl);
        mZL = zl;
    }

    @Override
    public void onDefault() {

    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {


    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(mZL.SBO_NAME);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.cssbjq1);
    }

    public ZL getZL() {
        return mZL;
    }

    @Override
    protected void onItemClick() {

        MyTask doZLTask = new MyTask(getThis());
        doZLTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.hwb_ZLDo((ZL) params[0]);
            }
        });
        doZLTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // Neither alert appears unless isTaskOK(reParam, true) passes. The result is cast
                // to Boolean, so the task has to put a Boolean there.
                if (TaskHelper.isTaskOK(reParam, true)) {
                    if ((Boolean) reParam.result) {
                        UIHelp.alert(reParam.context, "执行成功");

                    } else {
                        UIHelp.alert(reParam.context, "执行失败");
                    }
                }
            }
        });
        doZLTask.Execute(mZL);
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void delete() {

        MyTask delZLTask = new MyTask(this);
        delZLTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.hwb_ZLDel((ZL) params[0]);
            }
        });
        delZLTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    if ((Boolean) reParam.result) {
                        // On a true result the adapter is told to drop this row; on false the row
                        // stays and an alert is shown.
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(reParam.context, "删除失败");
                    }
                }
            }
        });
        delZLTask.Execute(mZL);

    }

    @Override
    void setEdit() {
        // Passes a title, the current SBO_NAME as the starting text and a field label to the
        // inherited setEdit overload.
        setEdit("设置按键名称", mZL.SBO_NAME, "按键名称");
    }

    @Override
    public void edit(Object... objects) {

        MyTask editZLTask = new MyTask(this);
        editZLTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    if ((Boolean) reParam.result) {
                        // A true result lets the adapter redraw the renamed row; false leaves the
                        // list as is and shows an alert.
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        UIHelp.alert(reParam.context, "修改失败");
                    }
                }
            }
        });
        editZLTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.hwb_ZLEdit((ZL) params[0]);
            }
        });
        // objects[0] holds the new name. It is stored in mZL before Execute so that hwb_ZLEdit
        // receives the updated object.
        mZL.SBO_NAME = objects[0].toString();
        editZLTask.Execute(mZL);
    }
}

/*
 * Row for one gateway (Gate) in the gateway list. It shows the gateway name beside a fixed icon,
 * and onDefault fills the rename editor with the current name. Deleting runs a MyTask: the
 * before-step builds the request from the Gate passed to Execute, and the after-step removes the
 * row from the adapter only when the task succeeded and returned true.
 */
package youdao.haira.smarthome.UI.Row;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.Gate;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskGate;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.Utils.UIHelp;

/**
 * Description:网关列表项目
 */
public class Gate_row extends UI_row {

    Gate mGate;

    public Gate_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, Gate gate) {
        super(baseAdapter, row_holder, index, gate);
        mGate = gate;
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(mGate.SBW_NAME);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.ic_leak_add_blue_24dp);
    }

    @Override
    protected void onDefault() {
        // Seeds the base class's edit form with a title, the current name as the initial value,
        // and a field label.
        setEdit("修改名称", mGate.SBW_NAME, "网关名称");
    }

    @Override
    public void delete() {
        MyTask DelTask = new MyTask(this);
        // Both listeners must be registered before Execute. The after-step first checks the task
        // status with TaskHelper.isTaskOK, then expects a Boolean result: true removes this row
        // through the adapter, false shows a "delete failed" alert.
        DelTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    Boolean isOK = (Boolean) reParam.result;
                    if (isOK)
                        mBaseAdapter.doDeleted(getThis());
                    else
                        UIHelp.alert(reParam.context, "删除失败");
                }
            }
        });
        DelTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                // objects[0] is the mGate passed to Execute below.
                return TaskGate.del((Gate) objects[0]);
            }
        });
        DelTask.Execute(mGate);
    }

    @Override
    void setEdit() {

    }

    @Override
    public void edit(Object... args) {
        //暂不实现
    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }
}

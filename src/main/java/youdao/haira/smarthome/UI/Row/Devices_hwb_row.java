/*
 * Shows one entry (YKQ) by its CON_NAME and opens UI_sb_hwb_zl for that YKQ when tapped. Delete
 * removes it through TaskSb.hwb_YKQDel on a MyTask and, on a true Boolean result, asks the adapter
 * to drop the row. The edit button is hidden in the constructor and the edit hooks do nothing.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.YKQ;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.UI_sb_hwb_zl;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.Utils.UIHelp;

public class Devices_hwb_row extends UI_row {

    private YKQ mYKQ;


    public Devices_hwb_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, YKQ ykq) {
        super(baseAdapter, row_holder, index, ykq);
        mYKQ = ykq;
        // Hidden at construction so this row offers no rename, which matches the empty setEdit and
        // edit.
        mRow_holder.BT_Edit.setVisibility(View.GONE);
    }

    @Override
    protected void onDefault() {

    }

    public YKQ getYKQ() {
        return mYKQ;
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(mYKQ.CON_NAME);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.csshwb1);
    }

    @Override
    protected void onItemClick() {
        // Navigation only: the row sets no return or close listener on the opened screen.
        UI_sb_hwb_zl.show(getParentUI(), mYKQ);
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
        MyTask delYKQTask = new MyTask(this);
        delYKQTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is the mYKQ passed to Execute below.
                return TaskSb.hwb_YKQDel((YKQ) params[0]);
            }
        });
        delYKQTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // If isTaskOK fails, nothing changes. If the task succeeds but returns false, the
                // row stays and an alert is shown.
                if (TaskHelper.isTaskOK(reParam, true)) {
                    if ((Boolean) reParam.result) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(reParam.context, "删除失败");
                    }
                }
            }
        });
        delYKQTask.Execute(mYKQ);

    }

    @Override
    void setEdit() {
    }

    @Override
    public void edit(Object... objects) {

    }
}

/*
 * Shows one YKQ as a list row with its CON_NAME and a fixed icon. Tapping the row opens
 * UI_sb_hwb_zl for that YKQ. delete runs TaskSb.hwb_YKQDel on the YKQ and removes the row from the
 * adapter when the result is true; otherwise it shows a failure alert. Editing, the right area and
 * the default hook are empty, which is why the constructor hides the edit button.
 */
package com.velnoren.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.YKQ;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.UI_sb_hwb_zl;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;

public class Devices_hwb_row extends UI_row {
    private YKQ mYKQ;

    public Devices_hwb_row(IRecyclerAdapter adapter, Row_Holder holder, int pos, YKQ ykq) {
        super(adapter, holder, pos, ykq);
        mYKQ = ykq;
        // mRow_holder is the holder stored by the base class and is already set once super(...)
        // returns.
        mRow_holder.BT_Edit.setVisibility(View.GONE);
    }

    public YKQ getYKQ() {
        return mYKQ;
    }

    @Override
    void setRight(ImageView IV_rightImg, Button btRightAction) {

    }

    @Override
    void setMid(TextView TXT_title, TextView TXT_subTitle) {
        TXT_title.setText(mYKQ.CON_NAME);
    }

    @Override
    void setLeft(ImageView IV_left) {
        IV_left.setImageResource(R.drawable.csshwb1);
    }

    @Override
    protected void onItemClick() {
        UI_sb_hwb_zl.show(getParentUI(), mYKQ);
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    protected void onDefault() {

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
                // The YKQ arrives as the first task argument, which Execute(mYKQ) at the end of
                // delete supplies.
                return TaskSb.hwb_YKQDel((YKQ) objects[0]);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // Nothing is shown or removed unless isTaskOK accepts the task; the Boolean result
                // then decides between removal and the alert.
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    if ((Boolean) taskParam.result) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(taskParam.context, "删除失败");
                    }
                }
            }
        });
        task.Execute(mYKQ);
    }

    @Override
    void setEdit() {
    }

    @Override
    public void edit(Object... objects) {
    }
}

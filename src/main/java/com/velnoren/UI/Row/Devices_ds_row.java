/*
 * Shows one VOrder as a list row and keeps a private VKGXX copy of the order's KGP_CODE and
 * IS_ENABLE. That copy is the payload sent by both the enable toggle and the delete task. setLeft,
 * setMid and setRight fill the icon, the title and subtitle, and a toggle button whose background
 * follows the copied state. onRightClick flips that state before the task runs and puts it back if
 * the task fails. delete removes the row through the adapter only when the server result is true.
 * Tapping the row opens UI_sb_kg_ds_add for the order and refreshes the parent UI when that screen
 * returns.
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
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.UI_sb_kg_ds_add;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VKGXX;
import com.velnoren.VModels.VOrder;

public class Devices_ds_row extends UI_row {

    public Devices_ds_row(IRecyclerAdapter adapter, Row_Holder holder, int pos, VOrder VOrder) {
        super(adapter, holder, pos, VOrder);
        mOrder = VOrder;
        // Field initializers run after super(...) returns, so mVKGXX already exists here and can
        // receive the order's code and enable flag.
        mVKGXX.KGP_CODE = mOrder.KGP_CODE;
        mVKGXX.SBZ_STATE = mOrder.IS_ENABLE;
        // The edit button is hidden because setEdit and edit are empty for this row.
        holder.BT_Edit.setVisibility(View.GONE);
    }

    private VOrder mOrder;

    public VOrder getOrder() {
        return mOrder;
    }

    /**
     * This is the request object for TaskSb.SetKG_QY and TaskSb.DelKG_ZL. Its SBZ_STATE also
     * drives the toggle background, so a pending toggle shows the new state until it is rolled
     * back.
     */
    private VKGXX mVKGXX = new VKGXX();

    @Override
    void setRight(ImageView IV_rightImg, Button btRightAction) {
        // State "0" selects csskg_g and any other value selects csskg_k. Because onRightClick only
        // writes "0" or "1", a successful toggle from "0" leaves "1" and switches the background
        // to csskg_k.
        if (mVKGXX.SBZ_STATE.equals("0")) {
            btRightAction.setBackgroundResource(R.drawable.csskg_g);
        } else {
            btRightAction.setBackgroundResource(R.drawable.csskg_k);
        }
        btRightAction.setVisibility(View.VISIBLE);
        // The text is cleared so that only the state background is visible on the button.
        btRightAction.setText("");
        IV_rightImg.setVisibility(View.GONE);
        UIHelp.SetWidthHeight(btRightAction, 60, 30, true);
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    void setMid(TextView TXT_title, TextView TXT_subTitle) {
        TXT_title.setText(mOrder.SBO_NAME + "  " + mOrder.KGP_TXT_2);
        TXT_subTitle.setText(mOrder.KGP_TXT_1);

        TXT_subTitle.setVisibility(View.VISIBLE);
    }

    @Override
    void setLeft(ImageView IV_left) {
        IV_left.setImageResource(R.drawable.csscjsz_ico1);
    }

    @Override
    protected void onItemClick() {
        // When the opened screen returns, the parent UI's Refresh is called so that changes made
        // there appear in the list.
        UI_sb_kg_ds_add.show(getThis().getParentUI(), mOrder).setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI ui, Object... args) {
                getThis().getParentUI().Refresh();
            }
        });
    }

    @Override
    public void onDefault() {

    }

    @Override
    public void delete() {
        MyTask task = new MyTask(this);
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                // The task reads mVKGXX directly rather than objects[0], because Execute at the
                // end of this method passes no arguments.
                return TaskSb.DelKG_ZL(mVKGXX);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // Nothing happens here unless isTaskOK accepts the result; the row is then removed
                // only when the Boolean result is true, and a failure alert is shown otherwise.
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    if ((Boolean) taskParam.result) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(taskParam.context, "删除失败");
                    }
                }
            }
        });
        task.Execute();
    }

    @Override
    void setEdit() {
    }

    @Override
    public void edit(Object... objects) {
    }

    @Override
    public void onRightClick() {
        // The state is saved before the flip below so that both failure branches can restore it.
        final String oldState = mVKGXX.SBZ_STATE;
        MyTask task = new MyTask(this);
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.SetKG_QY((VKGXX) objects[0]);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    if ((Boolean) taskParam.result) {
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        mVKGXX.SBZ_STATE = oldState;
                        UIHelp.alert(taskParam.context, "设置失败");
                    }
                } else {
                    mVKGXX.SBZ_STATE = oldState;
                }
            }
        });
        // The flip runs before Execute, so the task sends the new value. For example, "0" becomes
        // "1" and is sent; if the call fails, oldState "0" is written back.
        if (mVKGXX.SBZ_STATE.equals("0")) {
            mVKGXX.SBZ_STATE = "1";
        } else {
            mVKGXX.SBZ_STATE = "0";
        }
        task.Execute(mVKGXX);
    }
}

/*
 * Shows one DEVICES record as a list row and passes most of its behaviour to the DevSpec that
 * Device_SpecHelper resolves from DEVICEID and ZONETYPE. That covers the right-side button and its
 * click, long click, the subtitle, the icons and the screen opened on tap. A null DevSpec produces
 * a grey "unsupported" title and a fallback icon, and it hides the edit button; tap, long click
 * and right click then do nothing. Renaming writes the new name before EditSB runs and restores it
 * on failure. delete uses DelSB. A left click refreshes the subtitle at once and the right button
 * from a one-shot timer task.
 */
package com.velnoren.UI.Row;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.Base.TimerParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Devices_row extends UI_row {

    /**
     * A screen opened by onItemClick can implement this to hand back its DEVICES; the row then
     * adopts that object when the screen closes.
     */
    public interface IDevice {
        DEVICES getDEVICES();
    }

    public Devices_row(IRecyclerAdapter adapter, Row_Holder holder, int pos, DEVICES DEV) {
        super(adapter, holder, pos, DEV);
        mDEVICES = DEV;
        // Every row starts online. The "0" branches in the methods below apply only if IS_ONLINE
        // is later set to "0" on this same object.
        mDEVICES.IS_ONLINE = "1";
        mDEVICES.DevSpec = Device_SpecHelper.getSpec(mDEVICES.DEVICEID, mDEVICES.ZONETYPE);
        // The edit button is offered only when a spec exists, matching setMid, which shows
        // SBZ_NAME only in that case.
        if (mDEVICES.DevSpec == null) {
            mRow_holder.BT_Edit.setVisibility(View.GONE);
        } else {
            mRow_holder.BT_Edit.setVisibility(View.VISIBLE);
        }
    }

    DEVICES mDEVICES;

    public DEVICES getDEVICES() {
        return mDEVICES;
    }


    @Override
    void setRight(ImageView IV_rightImg, Button btRightAction) {
        mRow_holder.IV_RightImg.setVisibility(View.VISIBLE);
        // Swipe and the delete button are re-enabled on every render. A shared device (IS_GX "1")
        // then has its delete button hidden again, so a reused holder cannot keep a stale state.
        setHasSwipe(true);
        mRow_holder.BT_Del.setVisibility(View.VISIBLE);
        if (mDEVICES.IS_GX.equals("1")) {
            mRow_holder.BT_Del.setVisibility(View.GONE);
        }
        // The right area is customised by the spec only for an online device that has a spec;
        // otherwise only the image and delete button set above apply.
        if (!mDEVICES.IS_ONLINE.equals("0")) {
            if (mDEVICES.DevSpec == null)
                return;
            mDEVICES.DevSpec.setRight(this);
        }
    }

    @Override
    void setEdit() {
        setEdit("修改名称", mDEVICES.SBZ_NAME, "设备名称");
    }

    @Override
    public void edit(Object... objects) {
        // The old name is captured before the assignment below so that both failure branches can
        // restore it.
        final String oldName = mDEVICES.SBZ_NAME;
        MyTask task = new MyTask(getThis());
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.EditSB((DEVICES) objects[0]);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    if ((Boolean) taskParam.result) {
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        mDEVICES.SBZ_NAME = oldName;
                        Toast.makeText(getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mDEVICES.SBZ_NAME = oldName;
                }
            }
        });

        // The new name is applied before Execute because the task sends the whole DEVICES.
        // Renaming "Lamp" to "Hall" sends "Hall" and restores "Lamp" on failure.
        mDEVICES.SBZ_NAME = objects[0].toString();

        task.Execute(mDEVICES);
    }

    @Override
    public void onRightClick() {
        if (!mDEVICES.IS_ONLINE.equals("0")) {
            if (mDEVICES.DevSpec == null) {
                return;
            }
            mDEVICES.DevSpec.onRightClick(this);
        }
    }

    @Override
    protected Boolean onItemLongClick() {
        if (mDEVICES.DevSpec == null) {
            return false;
        }
        // The long-click result comes from the spec; without a spec it is false.
        return mDEVICES.DevSpec.onItemLongClick(this);
    }

    @Override
    void setMid(TextView TXT_title, TextView TXT_subTitle) {
        // The subtitle is cleared first so that the emptiness check at the end sees only text set
        // by this call. For example, an offline device gets the offline label and shows it, while
        // a spec that writes nothing leaves the subtitle hidden.
        TXT_subTitle.setText("");
        if (mDEVICES.DevSpec == null) {
            TXT_title.setText("不支持该设备" + mDEVICES.DEVICEID + "_" + mDEVICES.ZONETYPE);
            TXT_title.setTextColor(Color.parseColor("#ADADAD"));
            return;
        }
        TXT_title.setText(mDEVICES.SBZ_NAME);
        if (mDEVICES.IS_ONLINE.equals("0")) {
            TXT_subTitle.setText("离线");
            TXT_title.setTextColor(Color.parseColor("#ADADAD"));
        } else {
            mDEVICES.DevSpec.setTxtSm(mDEVICES, TXT_subTitle);
            TXT_title.setTextColor(getContext().getResources().getColor(R.color.txtMain));
        }

        if (!TextUtils.isEmpty(TXT_subTitle.getText().toString())) {
            TXT_subTitle.setVisibility(View.VISIBLE);
        } else {
            TXT_subTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftClick() {
        if (!mDEVICES.IS_ONLINE.equals("0") && mDEVICES.DevSpec != null) {
            mDEVICES.DevSpec.RefreshTxtSm(this);
            // The after listener cancels the task and clears its reference on its first call, so
            // RefreshRightButton runs once per left click.
            final TimerParam p = new TimerParam(500, 0, 1);
            MyForTask task = new MyForTask(getContext(), p);
            task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                @Override
                public void onAfterTask(TaskParam taskParam) {
                    // Devices_row.this is required here because a bare this would refer to the
                    // anonymous listener.
                    mDEVICES.DevSpec.RefreshRightButton(Devices_row.this);
                    taskParam.task.Cancel();
                    taskParam.task = null;
                }
            });
            task.Execute();
        }
    }

    @Override
    void setLeft(ImageView IV_left) {
        if (mDEVICES.DevSpec == null) {
            IV_left.setImageResource(R.drawable.cssafykq0);
            return;
        }
        if (mDEVICES.IS_ONLINE.equals("0")) {
            IV_left.setImageResource(mDEVICES.DevSpec.getOffLineImg());
        } else {
            IV_left.setImageResource(mDEVICES.DevSpec.getOnLineImg());
        }
    }

    @Override
    protected void onItemClick() {
        if (mDEVICES.DevSpec == null) {
            return;
        }
        // The spec may open no screen and return null; in that case no close listener is attached
        // and no refresh follows.
        BaseUI ui = mDEVICES.DevSpec.onItemClick(this);
        if (ui != null) {
            ui.setOnCloseListener(new IBaseUI.OnCloseListener() {
                @Override
                public void OnClose(BaseUI ui) {
                    if (ui instanceof IDevice) {
                        // A returned DEVICES replaces the row's record before Refresh, so the
                        // redraw reflects edits made on that screen.
                        mDEVICES = ((IDevice) ui).getDEVICES();
                    }
                    getThis().Refresh();
                }
            });
        }
    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void delete() {
        MyTask task = new MyTask(getThis());
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // The row is removed only when isTaskOK accepts the task and the Boolean result is
                // true; a false result shows a Toast instead.
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    if ((Boolean) taskParam.result) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.DelSB((DEVICES) objects[0]);
            }
        });
        task.Execute(mDEVICES);
    }
}

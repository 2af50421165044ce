/*
 * Renders one device (DEVICES) and hands most device-specific behaviour to a spec object chosen by
 * its DEVICEID and ZONETYPE. The constructor stores that spec in mDEVICES.DevSpec. When no spec
 * matches, the row shows a grey title naming both ids, a fixed icon and no edit button, and taps
 * do nothing. With a spec, IS_ONLINE "0" marks the device offline: grey title, offline icon, and
 * the spec's right-side setup is skipped. Any other value lets the spec fill the subtitle and
 * right side. Delete and rename go through TaskSb.DelSB and EditSB and notify the adapter on a
 * true result.
 */
package youdao.haira.smarthome.UI.Row;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import youdao.haira.smarthome.Devices_Spec.Device_SpecHelper;
import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskSb;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IBaseUI;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Devices_row extends UI_row {
    /**
     * Lets a screen opened from this row hand back an updated DEVICES; the close listener in
     * onItemClick adopts it when the screen implements this.
     */
    public interface IDevice {
        public DEVICES getDEVICES();
    }

    DEVICES mDEVICES;


    public Devices_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, DEVICES dev) {
        super(baseAdapter, row_holder, index, dev);
        mDEVICES = dev;
        // Resolved on each construction and written onto the DEVICES object itself, so every later
        // null check in this row reads this lookup.
        mDEVICES.DevSpec = Device_SpecHelper.getSpec(mDEVICES.DEVICEID, mDEVICES.ZONETYPE);

        // The edit button is offered only when a spec was found.
        if (mDEVICES.DevSpec == null) {
            mRow_holder.BT_Edit.setVisibility(View.GONE);
        } else {
            mRow_holder.BT_Edit.setVisibility(View.VISIBLE);
        }
    }

    public DEVICES getDEVICES() {
        return mDEVICES;
    }

    @Override
    protected void onDefault() {
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {
        // The right image is made visible and swipe is enabled on every bind, before the spec gets
        // a chance to adjust the right side.
        mRow_holder.IV_RightImg.setVisibility(View.VISIBLE);
        setHasSwipe(true);
        // Only online devices with a spec get spec-driven right-side content.
        if (!mDEVICES.IS_ONLINE.equals("0") && mDEVICES.DevSpec != null) {
            mDEVICES.DevSpec.setRight(this);
        }
    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        // Cleared first, so the emptiness check below sees only text written during this bind.
        TV_sm.setText("");
        if (mDEVICES.DevSpec == null) {
            TV_title.setText("不支持该设备" + mDEVICES.DEVICEID + "_" + mDEVICES.ZONETYPE);
            TV_title.setTextColor(Color.parseColor("#ADADAD"));
        } else {
            TV_title.setText(mDEVICES.SBZ_NAME);

            if (mDEVICES.IS_ONLINE.equals("0")) {
                TV_sm.setText("离线");
                TV_title.setTextColor(Color.parseColor("#ADADAD"));
            } else {

                mDEVICES.DevSpec.setTxtSm(mDEVICES, TV_sm);
                TV_title.setTextColor(getContext().getResources().getColor(R.color.txtMain));
            }
            // The subtitle is shown only when non-empty, for example "离线" for an offline device or
            // whatever setTxtSm wrote. In the unsupported case its visibility is not touched.
            if (!TextUtils.isEmpty(TV_sm.getText().toString()))
                TV_sm.setVisibility(View.VISIBLE);
            else {
                TV_sm.setVisibility(View.GONE);
            }
        }

    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        if (mDEVICES.DevSpec == null) {
            IV_LeftImg.setImageResource(R.drawable.cssafykq0);
        } else {
            if (mDEVICES.IS_ONLINE.equals("0")) {
                IV_LeftImg.setImageResource(mDEVICES.DevSpec.getOffLineImg());
            } else {
                //在线等情况
                IV_LeftImg.setImageResource(mDEVICES.DevSpec.getOnLineImg());
            }
        }

    }

    @Override
    protected void onItemClick() {
        // Without a spec the tap is ignored. Otherwise the spec may open a screen, and its close
        // triggers a redraw of this row.
        if (mDEVICES.DevSpec != null) {
            BaseUI baseUI = mDEVICES.DevSpec.onItemClick(this);
            if (baseUI != null) {
                baseUI.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI baseUI) {
                        // If the closed screen implements IDevice, its DEVICES replaces this row's
                        // reference before Refresh, so changes made there show up in the row.
                        if (baseUI instanceof IDevice) {
                            mDEVICES = ((IDevice) baseUI).getDEVICES();
                        }
                        getThis().Refresh();
                    }
                });
            }
        }
    }

    @Override
    protected Boolean onItemLongClick() {
        // Without a spec a long press yields false; otherwise the spec decides the result.
        return mDEVICES.DevSpec == null ? Boolean.valueOf(false) : mDEVICES.DevSpec.onItemLongClick(this);
    }

    @Override
    void setEdit() {
        setEdit("修改名称", mDEVICES.SBZ_NAME, "设备名称");
    }

    @Override
    public void onRightClick() {
        mDEVICES.DevSpec.onRightClick(this);
    }

    @Override
    public void delete() {

        MyTask DelSbTask = new MyTask(getThis());
        DelSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                // A true Boolean result removes the row through the adapter; false shows a short
                // toast.
                if (TaskHelper.isTaskOK(taskParam,false))
                {
                    Boolean b= (Boolean) taskParam.result;
                    if (b)
                    {
                        mBaseAdapter.doDeleted(getThis());
                    }else{
                        Toast.makeText(getActivity(),"删除失败",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        DelSbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.DelSB((DEVICES) params[0]);
            }
        });
        DelSbTask.Execute(mDEVICES);
    }

    @Override
    public void edit(Object... objects) {
        MyTask EditSbTask = new MyTask(getThis());
        EditSbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskSb.EditSB((DEVICES) params[0]);
            }
        });
        EditSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam,false))
                {
                    Boolean b= (Boolean) taskParam.result;
                    if (b)
                    {
                        mBaseAdapter.doEdited(getThis());
                    }else{
                        Toast.makeText(getActivity(),"修改失败",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        // The new name from objects[0] is written into mDEVICES before Execute so that EditSB
        // receives it. The adapter's doEdited runs only when the request returns true.
        mDEVICES.SBZ_NAME=objects[0].toString();
        EditSbTask.Execute(mDEVICES);
    }
}

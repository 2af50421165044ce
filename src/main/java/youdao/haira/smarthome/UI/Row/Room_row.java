/*
 * Row for one room (FJ). It shows the room name and how many devices the room holds. A tap opens
 * the room's device screen; when that screen closes, the row takes the room object back from it
 * and redraws. Deleting and renaming each run a MyTask that sends mFJ. Their after-steps tell the
 * adapter that the row was deleted or edited only when the Boolean result is true, and otherwise
 * show an alert.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.FJ;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskRoom;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IBaseUI;
import youdao.haira.smarthome.UI.UI_room_sb;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.Utils.UIHelp;

public class Room_row extends UI_row {

    private FJ mFJ;

    public Room_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, FJ fj) {
        super(baseAdapter, row_holder, index, fj);
        mFJ = fj;
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(mFJ.ROO_NAME);
        // OrderList must be non-null. Its size sets the subtitle: 0 gives "no devices added", and
        // 3 gives "already has 3 devices".
        int count = mFJ.OrderList.size();
        if (count == 0) {
            TV_sm.setText("未添加设备");
        } else {
            TV_sm.setText("已有" + count + "个设备");
        }
        TV_sm.setVisibility(View.VISIBLE);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.cssfjlb_f);
    }

    @Override
    protected void onDefault() {
    }

    public FJ getFJ() {
        return mFJ;
    }

    @Override
    protected void onItemClick() {
        // room_sb is final so the close listener can read the possibly changed room from it.
        final UI_room_sb room_sb = UI_room_sb.show(getParentUI(), mFJ);
        room_sb.setOnCloseListener(new IBaseUI.OnCloseListener() {
            @Override
            public void OnClose(BaseUI baseUI) {
                // The room is replaced by the one the device screen returns, so added or removed
                // devices are reflected in the count after Refresh.
                mFJ = room_sb.getFJ();
                getThis().Refresh();
            }
        });
    }

    /**
     * 删除房间
     */
    @Override
    public void delete() {
        // The after-step needs a Boolean result. True removes the row through
        // mBaseAdapter.doDeleted, and false alerts "delete failed".
        MyTask DelFJTask = new MyTask(this);
        DelFJTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    Boolean DelFJRlt = (Boolean) taskParam.result;
                    if (DelFJRlt) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(taskParam.context, "删除失败");
                    }
                }
            }
        });
        DelFJTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskRoom.DelFJ((FJ) objects[0]);
            }
        });
        DelFJTask.Execute(mFJ);
    }

    @Override
    void setEdit() {
        // The rename form opens with the current room name filled in.
        setEdit("修改名称", mFJ.ROO_NAME, "房间名称");
    }

    @Override
    public void edit(Object... args) {
        //修改房间
        MyTask EditFJTask = new MyTask(this);
        EditFJTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskRoom.EditFJ((FJ) objects[0]);
            }
        });
        EditFJTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, true)) {
                    Boolean EditRlt = (Boolean) taskParam.result;
                    if (EditRlt) {
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        UIHelp.alert(taskParam.context,"修改失败");
                    }
                }
            }
        });
        // The new name comes from args[0], which must be non-null. It is written into mFJ before
        // Execute because the task sends mFJ itself. If the server reports a failure, mFJ still
        // holds the new name.
        mFJ.ROO_NAME = args[0].toString();
        EditFJTask.Execute(mFJ);
    }

    @Override
    protected Boolean onItemLongClick() {
        // Returns false, while several other rows return null here.
        return false;
    }
}

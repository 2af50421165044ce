/*
 * Device row shown inside a room (FJ). It keeps the room next to the device so that deleting
 * removes this device from that room. A MyTask sends the room and device, and the row leaves the
 * adapter only on a true result; on false a short toast is shown.
 */
package youdao.haira.smarthome.UI.Row;

import android.widget.Toast;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.FJ;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskRoom;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

/**
 * Description:房间设备列表
 */
public class Room_Devices_row extends Devices_row {


    FJ mFJ;

    public Room_Devices_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, DEVICES dev, FJ fj) {
        super(baseAdapter, row_holder, index, dev);
        mFJ = fj;
    }


    @Override
    public void delete() {
        //删除设备
        MyTask DelSbTask = new MyTask(getThis());
        DelSbTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // This row calls isTaskOK with false where the other rows pass true. A false
                // Boolean result is reported with a toast rather than an alert dialog.
                if (TaskHelper.isTaskOK(reParam, false)) {
                    Boolean DelSbRlt = (Boolean) reParam.result;
                    if (DelSbRlt) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        DelSbTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                // Argument order matches Execute(mFJ, mDEVICES): objects[0] is the room and
                // objects[1] is the device.
                return TaskRoom.DelSb((FJ) objects[0], (DEVICES) objects[1]);
            }
        });
        DelSbTask.Execute(mFJ, mDEVICES);
    }


}

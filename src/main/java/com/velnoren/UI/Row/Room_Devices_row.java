/*
 * Device row tied to an FJ. Its delete removes the device through TaskRoom.DelSb and, on success,
 * drops the row from the adapter and lowers the FJ's SB_NUM counter by one.
 */
package com.velnoren.UI.Row;

import android.text.TextUtils;
import android.widget.Toast;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.FJ;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Room_Devices_row extends Devices_row {

    FJ mFJ;

    public Room_Devices_row(IRecyclerAdapter adapter, Row_Holder holder, int position, DEVICES devices, FJ mFJ) {
        super(adapter, holder, position, devices);
        this.mFJ = mFJ;
        // Sets IS_GX to "0" on the DEVICES model as each row is built.
        mDEVICES.IS_GX = "0";
    }

    @Override
    public void delete() {
        MyTask task = new MyTask(getThis());
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // A false result shows a short toast rather than an alert.
                if (TaskHelper.isTaskOK(param, false)) {
                    boolean isOk = (boolean) param.result;
                    if (isOk) {
                        mBaseAdapter.doDeleted(getThis());
                        // SB_NUM is kept as a decimal string: "3" becomes "2", and an empty value
                        // is first treated as "0", giving "-1".
                        if (TextUtils.isEmpty(mFJ.SB_NUM)) mFJ.SB_NUM = "0";
                        mFJ.SB_NUM = (Integer.parseInt(mFJ.SB_NUM) - 1) + "";
                    } else {
                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskRoom.DelSb((FJ) params[0], (DEVICES) params[1]);
            }
        });
        // Both models go to Execute in the order the execute listener casts them: FJ first, then
        // DEVICES.
        task.Execute(mFJ, mDEVICES);
    }


}

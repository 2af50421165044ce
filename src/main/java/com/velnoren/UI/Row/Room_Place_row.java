/*
 * Place row tied to an FJ. Its delete calls TaskRoom.DelCj with the FJ and the place; on a true
 * result it drops the row from the adapter and lowers the FJ's SB_NUM by one.
 */
package com.velnoren.UI.Row;

import android.text.TextUtils;
import android.widget.Toast;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.FJ;
import com.velnoren.MODELS.Place;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Room_Place_row extends CJ_row {
    FJ mFJ;

    public Room_Place_row(IRecyclerAdapter adapter, Row_Holder holder, int position, Place place, FJ mFJ) {
        super(adapter, holder, position, place);
        this.mFJ = mFJ;
    }

    @Override
    public void delete() {
        MyTask task = new MyTask(getThis());
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // A false result shows a short toast instead of an alert.
                if (TaskHelper.isTaskOK(param, false)) {
                    boolean isOk = (boolean) param.result;
                    if (isOk) {
                        mBaseAdapter.doDeleted(getThis());
                        // SB_NUM is a decimal string: "5" becomes "4", and an empty value counts
                        // as "0" and becomes "-1".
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
                return TaskRoom.DelCj((FJ) params[0], (Place) params[1]);
            }
        });
        // mPlace is inherited, and the order FJ then Place matches the casts in the execute
        // listener.
        task.Execute(mFJ, mPlace);
    }


}

/*
 * Lists one VUSER as a row showing JTC_NAME and ZH, and removes that entry on delete. The rename
 * button is hidden in the constructor and setEdit does nothing. UI_row's confirm dialog calls
 * delete, which sends JTC_CODE through TaskUser.delFamily in a MyTask. The row leaves the adapter
 * when the answer is true.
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
import com.velnoren.Task.TaskUser;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VUSER;

public class Set_family_row extends UI_row {
    VUSER mVUSER;
    public Set_family_row(IRecyclerAdapter adapter, Row_Holder row_holder, int position, VUSER mVUSER) {
        super(adapter, row_holder, position, mVUSER);
        this.mVUSER=mVUSER;
        // Hidden because edit does nothing for this row.
        row_holder.BT_Edit.setVisibility(View.GONE);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.ic_account_circle_black_24dp);
    }

    @Override
    void setMid(TextView TV_title,TextView TV_sm) {
        TV_title.setText(mVUSER.JTC_NAME);
        TV_sm.setText(mVUSER.ZH);
        TV_sm.setVisibility(View.VISIBLE);
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Ry) {
    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected Boolean onItemLongClick() {
      return null;
    }

    @Override
    public void delete() {
        MyTask taked=new MyTask(this);
        taked.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                 if(TaskHelper.isTaskOK(result,true)){
                     // result.result is unboxed to boolean. Only true removes the row, false shows
                     // 删除失败 (delete failed), and a task that fails isTaskOK leaves the row as it
                     // is.
                     boolean bo=(boolean)result.result;
                     if(bo){
                        mBaseAdapter.doDeleted(getThis());
                     }else{
                         UIHelp.alert(result.context,"删除失败");
                     }
                 }
            }
        });
        taked.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                // objects[0] is the JTC_CODE given to Execute, turned back into a string.
                return TaskUser.delFamily(objects[0].toString());
            }
        });
        taked.Execute(mVUSER.JTC_CODE);
    }

    @Override
    public void edit(Object... o) {

    }

    @Override
    public void onRightClick() {

    }
    @Override
    void setEdit() {

    }
}

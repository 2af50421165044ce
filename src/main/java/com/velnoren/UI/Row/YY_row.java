/*
 * List row for a VYY entry that shows its PLY_ZL instruction and an enabled/disabled switch. Edit,
 * delete and toggle each build a MyTask: the before step calls a TaskSb request with the arguments
 * given to Execute, and the after step checks the result. Edit and toggle change the model before
 * sending and restore the saved old value if the task fails or returns false. On success the
 * adapter is told through doEdited or doDeleted.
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
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.VYY;

public class YY_row  extends UI_row{
    VYY myy;
   public YY_row(IRecyclerAdapter adapter, Row_Holder h, int i, VYY data) {
        super(adapter,h,i,data);
        myy = data;

    }

    @Override
    protected void onDefault() {

    }

    @Override
    void setRight(ImageView iv, Button btn) {
        // IS_ENABLE "0" means disabled. Any other value counts as enabled and picks the other
        // switch drawable.
        if(myy.IS_ENABLE.equals("0")) {
            btn.setBackgroundResource(R.drawable.csskg_g);
        } else {
            btn.setBackgroundResource(R.drawable.csskg_k);
        }
        btn.setVisibility(View.VISIBLE);
        btn.setText("");
        iv.setVisibility(View.GONE);
        UIHelp.SetWidthHeight(btn,60,30,true);
    }

    @Override
    void setEdit() {
       setEdit("修改指令",myy.PLY_ZL,"指令名称");
    }

    @Override
    void setMid(TextView mid,TextView right) {
        mid.setText(myy.PLY_ZL);
        if(myy.IS_ENABLE.equals("0"))
            right.setText("已禁用");
        else
            right.setText("已启用");
        right.setVisibility(View.VISIBLE);
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    void setLeft(ImageView iv) {
        iv.setImageResource(R.drawable.ic_leak_add_blue_24dp);
    }
    @Override
    public void edit(Object... params){
        // The old value is saved so the after step can roll back the optimistic change made below.
        final String oldZl = myy.PLY_ZL;
        MyTask task = new MyTask(getThis());
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if(TaskHelper.isTaskOK(param,true)){
                    // The result is cast to Boolean, and only true counts as an accepted edit.
                    if((Boolean)param.result){
                        mBaseAdapter.doEdited(getThis());
                    }else{
                        myy.PLY_ZL = oldZl;
                        UIHelp.alert(param.context,"修改失败");
                    }

                }else{
                    // isTaskOK(param, true) reported a failure, so the text is rolled back with no
                    // extra alert here.
                    myy.PLY_ZL = oldZl;
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.EditYY(objects[0].toString(),objects[1].toString());
            }
        });
         // The model is set before Execute, so the row already holds the new text while the
         // request runs.
         myy.PLY_ZL = params[0].toString();
        // Inside onBefore, objects[0] is PLY_CODE and objects[1] is the new text.
        task.Execute(myy.PLY_CODE,params[0].toString());
    }
    @Override
    public void delete(){
        MyTask task = new MyTask(this);
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                // Delete changes nothing locally beforehand, so a false result needs only the
                // alert and a failed task needs no rollback.
                if(TaskHelper.isTaskOK(param,true)){
                    if((Boolean)param.result){
                        mBaseAdapter.doDeleted(getThis());
                    }else{
                        UIHelp.alert(param.context,"删除失败");
                    }

                } 
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.delYY(objects[0].toString());
            }
        });
        task.Execute(myy.PLY_CODE);
    }
    @Override
    public void onRightClick(){
        // The old value is saved so a failed or refused toggle can be undone.
        final String oldEnable = myy.IS_ENABLE;
        MyTask task = new MyTask( getThis());
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam param) {
                if(TaskHelper.isTaskOK(param,true)){
                    if((Boolean)param.result){
                       mBaseAdapter.doEdited(getThis());
                    }else{
                        myy.IS_ENABLE = oldEnable;
                        UIHelp.alert(param.context,"设置失败");
                    }

                }else{
                    myy.IS_ENABLE = oldEnable;
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskSb.setYY(objects[0].toString(),objects[1].toString());
            }
        });
       // This flips the flag: "0" becomes "1" and anything else becomes "0". For example, "1" is
       // sent as "0", meaning disable.
       if(myy.IS_ENABLE.equals("0")){
           myy.IS_ENABLE = "1"; 
       }else{
           myy.IS_ENABLE = "0";
       }
        task.Execute(myy.PLY_CODE,myy.IS_ENABLE);


    }

    @Override
    protected void onItemClick() {

    }
}

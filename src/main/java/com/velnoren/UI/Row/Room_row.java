/*
 * Binds one FJ record to a list row and runs the screens and server calls for it. The UI_row base
 * fills the row through setEdit, setLeft, setMid and setRight, and `flag` picks both the wording
 * and which screen a click opens. Delete and rename each run a MyTask: its before-listener calls
 * TaskRoom, and its after-listener reports the result to the adapter. All of these read `mFJ`, and
 * that field is replaced whenever an opened screen closes.
 */
package com.velnoren.UI.Row;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.FJ;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskRoom;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.UI_room_Place;
import com.velnoren.UI.UI_room_sb;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;

public class Room_row extends UI_row
{
    /**
     * Replaced by the FJ handed back when UI_room_sb or UI_room_Place closes, and renamed in place
     * by edit, so later refreshes and tasks use the newest copy.
     */
    private FJ mFJ;
    /**
     * The wording uses 场景 (scene) only when this is 1, and a click opens UI_room_sb only when it
     * is 0, so a value such as 2 shows 设备 (device) but opens UI_room_Place.
     */
    int flag;

    public Room_row(IRecyclerAdapter adapter, Row_Holder row_holder, int position, FJ mFJ, int flag) {
        super(adapter, row_holder, position, mFJ);
        this.flag=flag;
        this.mFJ = mFJ;
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.cssfjlb_f);
    }
    @Override
    void setMid(TextView TV_title,TextView TV_sm) {
        TV_title.setText(mFJ.ROO_NAME);
        String sbnum=mFJ.SB_NUM;
        String sb="设备";
        if(flag==1){
            sb="场景";
        }
        // SB_NUM is a count held as text, and null, empty or "0" all read as nothing added; for
        // example "3" with flag 1 gives 已有3个场景.
        if(TextUtils.isEmpty(sbnum) || sbnum.equals("0")){
            TV_sm.setText("未添加"+sb);
        }else{
            TV_sm.setText("已有"+sbnum+"个"+sb);
        }
        // Shown on every fill, whichever of the two texts was chosen.
        TV_sm.setVisibility(View.VISIBLE);
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Ry) {

    }

    public FJ getFJ(){
        return mFJ;
    }


    @Override
    protected void onItemClick() {
        if(flag==0) {
            final UI_room_sb sb = UI_room_sb.show(getParentUI(), mFJ);
            sb.setOnCloseListener(new IBaseUI.OnCloseListener() {
                @Override
                public void OnClose(BaseUI mBaseUI) {
                    // Takes back the FJ from the closed screen, which may carry a new count or
                    // name, before Refresh redraws the row from it.
                    mFJ = sb.getFJ();
                 getThis().Refresh();
                }
            });
        }else {
            final UI_room_Place place=UI_room_Place.show(getParentUI(),mFJ);
            place.setOnCloseListener(new IBaseUI.OnCloseListener() {
                @Override
                public void OnClose(BaseUI mBaseUI) {
                    mFJ = place.getFJ();
                    getThis().Refresh();
                }
            });
        }

    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void delete() {
        // The row leaves the adapter only when the task passes TaskHelper.isTaskOK and its result
        // is true; a false result shows 删除失败 (delete failed).
        MyTask task=new MyTask(this);
            task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                @Override
                public void onAfterTask(TaskParam result) {
                    if (TaskHelper.isTaskOK(result,true)) {
                        Boolean bo = (Boolean) result.result;
                        if (bo) {
                            mBaseAdapter.doDeleted(getThis());
                        } else {
                            UIHelp.alert(result.context, "删除失败");
                        }
                    }
                }
            });
            task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
                @Override
                public TaskParam onBefore(Object... objects) {
                    // objects[0] is the mFJ given to Execute below.
                    return TaskRoom.DelFJ((FJ) objects[0]);
                }
            });
            task.Execute(mFJ);
    }

    @Override
    void setEdit() {
        // Sets the rename dialog's title, its prefilled text (the current ROO_NAME) and its hint.
        setEdit("修改名称",mFJ.ROO_NAME,"房间名称");
    }

    @Override
    public void edit(Object... o) {
        MyTask task=new MyTask(this);
        // Kept so the name can be put back when the server answers false or the task fails.
        final String oldName=mFJ.ROO_NAME;
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskRoom.EditFJ((FJ)objects[0]);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if(TaskHelper.isTaskOK(result,true)){
                    boolean bo=(boolean)result.result;
                    if(bo){
                      mBaseAdapter.doEdited(getThis());
                    }else{
                        mFJ.ROO_NAME=oldName;
                        UIHelp.alert(result.context,"修改失败");
                    }
                }else{
                    mFJ.ROO_NAME=oldName;
                }
            }
        });
        // The new name goes into mFJ before the task runs, because EditFJ sends the FJ itself.
        // o[0] is the text returned by the name dialog that UI_row opens.
        mFJ.ROO_NAME=o[0].toString();
        task.Execute(mFJ);
    }
}

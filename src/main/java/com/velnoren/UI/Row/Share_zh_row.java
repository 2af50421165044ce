/*
 * Shows one Vshares entry and lets the user change its right or stop sharing. A SBG_TYPE of "0"
 * shows 仅可查看 (view only), and any other value shows 允许控制 (control allowed). A click opens a
 * UI_Menu that offers the opposite right, built together with a UI_menu_delete_row; picking a
 * right calls setType, which runs TaskGX.GxAdd. Delete runs TaskGX.DelGx and removes the row when
 * the result is true. setType needs the parent UI to be a UI_sb_share_detail, because it casts to
 * that class.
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
import com.velnoren.Task.TaskGX;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Menu.UI_Menu;
import com.velnoren.UI.Menu.UI_menu_delete_row;
import com.velnoren.UI.UI_sb_share_detail;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.VModels.Vshares;

public class Share_zh_row extends UI_row {
    Vshares mVshares;
    public Share_zh_row(IRecyclerAdapter adapter, Row_Holder row_holder, int position, Vshares mVshares) {
        super(adapter, row_holder, position, mVshares);
        this.mVshares=mVshares;
        setHasSwipe(false);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.ic_account_circle_black_24dp);
    }

    @Override
    void setMid(TextView TV_title,TextView sm) {
        TV_title.setText(mVshares.XM);
        // Any value other than "0" counts as control allowed, so "1" and "2" both show 允许控制.
        if(mVshares.SBG_TYPE.equals("0"))
        {
            sm.setText("仅可查看");
        }else{
            sm.setText("允许控制");
        }

        sm.setVisibility(View.VISIBLE);
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Ry) {

    }

    @Override
    protected void onItemClick() {
        // The menu lists only the right the entry does not yet have, so each pick asks for a
        // change.
        String[] titles=null;
        if(mVshares.SBG_TYPE.equals("0")){
            titles=new String[]{"允许控制"};
        }else{
            titles=new String[]{"仅可查看"};
        }


        UI_Menu selectFJ= UI_Menu.show(getParentUI(),UI_Menu.OperModel.Cancel,titles);
        // Created with the menu and this row before bindData, so whatever it adds is in place when
        // the menu binds.
        new UI_menu_delete_row(selectFJ,getThis(),"取消共享","您确定要取消");

        selectFJ.bindData();
        selectFJ.setOnItemClickListener(new IBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRow row) {
                String sm= row.getData().toString();
                // Matches on the menu text, so these cases must stay equal to the titles above;
                // any other item text is ignored.
                switch (sm){
                    case "仅可查看":
                        setType("0");
                        break;
                    case "允许控制":
                        setType("1");
                        break;
                }

            }
        });

    }

    /**
     * Shares the device of UI_sb_share_detail again with this account and the new SBG_TYPE; the
     * service then changes the existing share. Only the answer "1" updates the row.
     */
    void setType(final String type) {
        MyTask task = new MyTask(this);
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if (TaskHelper.isTaskOK(result, true)) {
                    // The answer is compared with the string "1", so any other value, even a
                    // Boolean true, shows 共享失败. Only a match changes the local SBG_TYPE, which
                    // keeps the row in step with the server.
                    if ("1".equals(result.result)) {
                        mVshares.SBG_TYPE = type;
                        Refresh();
                    } else {
                        UIHelp.alert(result.context, "共享失败");
                    }
                }
            }
        });
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                // A fresh Vshares carries only ZH and the new type, so mVshares stays unchanged
                // until the server agrees.
                Vshares share = new Vshares();
                share.ZH = mVshares.ZH;
                share.SBG_TYPE = type;
                // Reads mDEVICES from the parent, which must be a UI_sb_share_detail.
                return TaskGX.GxAdd(((UI_sb_share_detail) getParentUI()).mDEVICES, share);
            }
        });
        // No arguments are needed, because the before-listener reads type and mVshares directly.
        task.Execute();
    }
    @Override
    protected void onDefault() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void delete() {
        MyTask taked=new MyTask(this);
        taked.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if(TaskHelper.isTaskOK(result,true)){
                    // result.result is unboxed to boolean; true removes the row, and false shows
                    // 取消共享失败 (stop sharing failed).
                    boolean bo=(boolean)result.result;
                    if(bo){
                        mBaseAdapter.doDeleted(getThis());
                    }else{
                        UIHelp.alert(result.context,"取消共享失败");
                    }
                }
            }
        });
        taked.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskGX.DelGx((Vshares)objects[0]);
            }
        });
        taked.Execute(mVshares);
    }

    @Override
    public void edit(Object... o) {

    }

    @Override
    void setEdit() {

    }
}

/*
 * Row for one account that a device is shared with (Vshares). The subtitle is chosen from
 * SBG_TYPE: "0" shows view only, and anything else shows control allowed. A tap opens a menu
 * offering the opposite permission plus a "cancel sharing" entry. That entry leads to delete,
 * which runs a MyTask and removes the row only when the result is true.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskGX;
import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.Menu.UI_Menu;
import youdao.haira.smarthome.UI.Menu.UI_menu_delete_row;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.Utils.UIHelp;
import youdao.haira.smarthome.VModels.Vshares;

/**
 * Description:共享账户row
 */
public class Share_zh_row extends UI_row {

    Vshares mVshares;

    public Share_zh_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, Vshares vshares) {
        super(baseAdapter, row_holder, index, vshares);
        mVshares = vshares;
        setHasSwipe(false);
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(mVshares.XM);
        // SBG_TYPE must be non-null, because equals is called on it. For example, "1" and "2" both
        // show "allow control".
        if(mVshares.SBG_TYPE.equals("0"))
            TV_sm.setText("仅可查看");
        else
            TV_sm.setText("允许控制");
        TV_sm.setVisibility(View.VISIBLE);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        IV_LeftImg.setImageResource(R.drawable.ic_account_circle_black_24dp);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected void onItemClick() {
        // The menu offers only the permission the account does not have now, so "0" gets "allow
        // control".
        String[] menues;
        if(mVshares.SBG_TYPE.equals("0"))
            menues = new String[]{"允许控制"};
        else
            menues = new String[]{"仅可查看"};

        final UI_Menu menu = UI_Menu.show(getParentUI(), UI_Menu.OperModel.Cancel, menues);
        // Adds the cancel-sharing entry to the menu, with its label and confirmation prompt, tied
        // to this row.
        new UI_menu_delete_row(menu, getThis(), "取消共享", "您确定要取消");
        // bindData runs after the delete entry is attached, so that entry is included in the shown
        // items.
        menu.bindData();
        menu.setOnItemClickListener(new IBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRow baseRow) {
                // The menu row's data is its label string, which is matched against the two
                // permission labels.
                final String item = baseRow.getData().toString();
                switch (item) {
                    case "允许控制": {
                        //允许控制
                        break;
                    }
                    case "仅可查看": {
                        //仅可查看
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void delete() {
        //del
        MyTask DelGxTask = new MyTask(this);
        // The after-step checks the task status, then expects a Boolean result: true removes this
        // row and false alerts "cancel sharing failed". Both listeners are set before Execute.
        DelGxTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    Boolean isOK = (Boolean) reParam.result;
                    if (isOK) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(reParam.context, "取消共享失败");
                    }
                }
            }
        });
        DelGxTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objects) {
                return TaskGX.DelGx((Vshares) objects[0]);
            }
        });
        DelGxTask.Execute(mVshares);
    }

    @Override
    void setEdit() {

    }

    @Override
    public void edit(Object... args) {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void onRightClick() {

    }
}

/*
 * Shows one Place as a list row and runs its actions through MyTask: run, rename and delete. Each
 * action registers an after-task listener and a task body that calls the matching TaskCJ method.
 * It then calls Execute with mPlace, which the body reads back as params[0]. Results are checked
 * with TaskHelper.isTaskOK, and a Boolean result decides between telling the adapter and showing
 * an alert. Tapping the row opens a detail view; when that view closes, its Place is taken over
 * and the row is refreshed.
 */
package youdao.haira.smarthome.UI.Row;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskCJ;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IBaseUI;
import youdao.haira.smarthome.UI.UI_cj_show_main;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;
import youdao.haira.smarthome.Utils.UIHelp;

public class CJ_row extends UI_row {
    /**
     * Returns the current Place, which may have been replaced after the detail view closed.
     */
    public Place getPlace() {
        return mPlace;
    }

    Place mPlace;

    public CJ_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, Place place) {
        super(baseAdapter, row_holder, index, place);
        mPlace = place;
    }

    @Override
    protected void onDefault() {

    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {
        // The run button appears only when PLA_TYPE is "0" and IS_ENABLE is "1". Every other
        // combination, e.g. type "1" or a disabled type "0", shows the right image instead.
        if (mPlace.PLA_TYPE.equals("0") && mPlace.IS_ENABLE.equals("1")) {
            BT_Right.setVisibility(View.VISIBLE);
            BT_Right.setText("执行");
            BT_Right.setTextColor(Color.parseColor("#26da9b"));
            UIHelp.SetWidthHeight(BT_Right, 60, 33, true);
            BT_Right.setBackgroundResource(R.drawable.round_all_green_30);
            IV_RightImg.setVisibility(View.GONE);
        } else {
            BT_Right.setVisibility(View.GONE);
            IV_RightImg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(mPlace.PLA_NAME);
        // Disabled places get "场景已禁用" (scene disabled) as the subtitle and a grey title; enabled
        // ones show PLA_TXT.
        if (mPlace.IS_ENABLE.equals("0")) {
            TV_sm.setText("场景已禁用");
            TV_title.setTextColor(Color.parseColor("#ADADAD"));
        } else {
            TV_sm.setText(mPlace.PLA_TXT);
            TV_title.setTextColor(getContext().getResources().getColor(R.color.txtMain));
        }
        // The subtitle is hidden whenever its text ends up empty, e.g. for an enabled place with
        // an empty PLA_TXT.
        if (TextUtils.isEmpty(TV_sm.getText())) {
            TV_sm.setVisibility(View.GONE);
        } else {
            TV_sm.setVisibility(View.VISIBLE);
        }

    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        if (mPlace.IS_ENABLE.equals("0")) {
            IV_LeftImg.setImageResource(R.drawable.csscj);
        } else {
            IV_LeftImg.setImageResource(R.drawable.csscj);
        }
    }

    @Override
    protected void onItemClick() {
        final UI_cj_show_main ui = UI_cj_show_main.show(getParentUI(), mPlace);
        ui.setOnCloseListener(new IBaseUI.OnCloseListener() {
            @Override
            public void OnClose(BaseUI baseUI) {
                // The detail view's Place replaces mPlace before Refresh, so the row redraws from
                // whatever Place that view holds when it closes.
                mPlace = ui.getPlace();
                getThis().Refresh();
            }
        });
    }

    @Override
    protected Boolean onItemLongClick() {


        return false;
    }

    @Override
    public void delete() {
        MyTask DelCJTask = new MyTask(getThis());
        DelCJTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                // Only when isTaskOK passes is the Boolean result read. True removes the row
                // through the adapter, while false alerts "删除失败" (delete failed).
                if (TaskHelper.isTaskOK(reParam, true)) {
                    Boolean b = (Boolean) reParam.result;
                    if (b) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(reParam.context, "删除失败");
                    }

                }
            }
        });
        DelCJTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.DelCj((Place) params[0]);
            }
        });
        DelCJTask.Execute(mPlace);
    }

    @Override
    public void edit(Object... objects) {
        MyTask EditTask = new MyTask(getThis());
        // The new name is written into mPlace before the task runs, so the old one is kept here.
        // It is restored both on a false result and when isTaskOK fails, so a rejected rename
        // leaves the old name in place.
        final String oldName = mPlace.PLA_NAME;
        EditTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    Boolean b = (Boolean) reParam.result;
                    if (b) {
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        mPlace.PLA_NAME = oldName;
                        UIHelp.alert(reParam.context, "修改失败");
                    }
                } else {
                    mPlace.PLA_NAME = oldName;
                }
            }
        });
        EditTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.EditCj((Place) params[0]);
            }
        });
        // objects[0] holds the new name. It has to be set before Execute, because EditCj receives
        // mPlace as it stands.
        mPlace.PLA_NAME = objects[0].toString();
        EditTask.Execute(mPlace);
    }

    @Override
    void setEdit() {
        setEdit("修改名称", mPlace.PLA_NAME, "场景名称");
    }

    @Override
    public void onRightClick() {
        // Runs the place through TaskCJ.doCj and only reports the outcome: "场景执行成功" (run
        // succeeded) on true, "场景执行失败" (run failed) on false. The row itself is left unchanged.
        MyTask doCJTask = new MyTask(getThis());
        doCJTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam reParam) {
                if (TaskHelper.isTaskOK(reParam, true)) {
                    Boolean b = (Boolean) reParam.result;
                    if (b) {
                        UIHelp.alert(reParam.context, "场景执行成功");
                    } else {
                        UIHelp.alert(reParam.context, "场景执行失败");
                    }
                }
            }
        });
        doCJTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.doCj((Place) params[0]);
            }
        });
        doCJTask.Execute(mPlace);
    }
}

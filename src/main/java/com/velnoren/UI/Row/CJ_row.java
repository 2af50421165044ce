/*
 * Renders one scene (a Place) as a list row and drives its actions. Tapping asks for confirmation
 * and then runs the scene, the edit and delete hooks rename or remove it, and the row buttons set
 * its override choice, open UI_yy_zl or open the scene's detail screen. Each server action uses
 * the same pattern: a MyTask gets an exec callback that calls a TaskCJ method on params[0],
 * Execute(mPlace) supplies that Place, and the after-callback checks the result with
 * TaskHelper.isTaskOK before telling the adapter or showing an alert. mPlace is shared by every
 * callback, so whatever is written into it before Execute is what gets sent.
 */
package com.velnoren.UI.Row;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.Place;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskCJ;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IBaseUI;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.UI_cj_show_main;
import com.velnoren.UI.UI_tab01;
import com.velnoren.UI.UI_yy_zl;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.view.SwipeMenuView;

public class CJ_row extends UI_row {

    /**
     * The scene shown by this row; it is replaced with the detail screen's Place when that screen
     * closes, so later actions use the updated copy.
     */
    Place mPlace;
    /**
     * Stays -1 unless the parent UI is a UI_tab01, in which case it copies that tab's flag; it is
     * also handed on to the detail screen.
     */
    int flag = -1;

    public CJ_row(IRecyclerAdapter mBaseAdapter, Row_Holder holder, int position, Place data) {
        super(mBaseAdapter, holder, position, data);
        mPlace = data;
        if(getParentUI() instanceof UI_tab01){
            flag = ((UI_tab01) getParentUI()).flag;
            // Only a flag of 2 shows the BT_Yy button; otherwise it keeps whatever visibility the
            // holder already has.
            if(flag == 2)
                mRow_holder.BT_Yy.setVisibility(View.VISIBLE);
        }
        mRow_holder.BT_Fg.setVisibility(View.VISIBLE);
    }

    public Place getPlace() {
        return mPlace;
    }

    @Override
    protected void onDefault() {

        // Asks whether triggering this scene should cancel every pending instruction of its
        // devices; both buttons save a choice, "是" (yes) storing T2 = "1" and "否" (no) storing T2
        // = "0", then close the dialog.
        mRow_holder.BT_Fg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_confirm_dialog dialog = UI_confirm_dialog.show(getThis().getParentUI(),"选择‘是’则每次触发该场景时，将取消场景内设备的所有待执行指令。");
                dialog.mUI_btn_okcancel.Bt_ok.setText("是");
                dialog.mUI_btn_okcancel.Bt_cancel.setText("否");
                dialog.setOnOKClickListener(new IMenu.OnOKClickListener() {
                    @Override
                    public void onOKClick(BaseUI mUI) {

                        // T2 is written before docjfgTask because the task sends mPlace as it
                        // stands when Execute is called.
                        mPlace.T2 = "1";
                        docjfgTask();
                        mUI.close();
                    }
                });
                dialog.mUI_btn_okcancel.addOnCancelClickListener(new IMenu.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(BaseUI mUI) {
                        mPlace.T2 = "0";
                        docjfgTask();
                        mUI.close();
                    }
                });
            }
        });

        mRow_holder.BT_Yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_yy_zl.show(getParentUI(),mPlace);
            }
        });

        //打开场景明细
        mRow_holder.BT_MX.setVisibility(View.VISIBLE);
        mRow_holder.BT_MX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI_cj_show_main ui = UI_cj_show_main.show(getParentUI(), mPlace,flag);

                // When the detail screen closes, the row takes back that screen's Place, redraws
                // itself and, if the item view is a SwipeMenuView, snaps the swipe menu shut so
                // the row is not left open.
                ui.setOnCloseListener(new IBaseUI.OnCloseListener() {
                    @Override
                    public void OnClose(BaseUI closedUI) {
                        mPlace = ui.getPlace();
                        getThis().Refresh();

                        if(getThis().getViewHolder().getItemView() instanceof SwipeMenuView)
                            ((SwipeMenuView)getThis().getViewHolder().getItemView()).quickClose();
                    }
                });
            }
        });
    }

    /**
     * Sends mPlace, including its current T2, through TaskCJ.setCJFG; a true result tells the
     * adapter this row was edited, false shows "设置失败" (setting failed), and a result that fails
     * isTaskOK gets no further handling here.
     */
    public void docjfgTask() {
        MyTask task = new MyTask(getThis());

        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if (TaskHelper.isTaskOK(result, true)) {
                    // The payload is cast to Boolean, so the TaskCJ call must return a Boolean in
                    // result.result.
                    if ((Boolean) result.result) {
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        UIHelp.alert(result.context, "设置失败");
                    }
                }
            }
        });

        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.setCJFG((Place) params[0]);
            }
        });
        task.Execute(mPlace);
    }

    @Override
    void setMid(TextView TV_MID, TextView TV_BOTTOM) {
        TV_MID.setText(mPlace.PLA_NAME);

        // IS_ENABLE "0" marks a disabled scene: the second line reads "场景已禁用" (scene disabled) and
        // the name is greyed; any other value shows PLA_TXT in the main text colour.
        if (mPlace.IS_ENABLE.equals("0")) {
            TV_BOTTOM.setText("场景已禁用");
            TV_MID.setTextColor(Color.parseColor("#ADADAD"));
        }
        else {
            TV_BOTTOM.setText(mPlace.PLA_TXT);
            TV_MID.setTextColor(getContext().getResources().getColor(R.color.txtMain));
        }

        // The tag is stripped before being appended, so repeated redraws keep at most one copy:
        // "abc[覆盖执行]" with T2 "1" becomes "abc" and then "abc[覆盖执行]" again, while with T2 "0" it
        // ends as "abc"; an empty T2 leaves the text as set above.
        if(!TextUtils.isEmpty(mPlace.T2)){
            if(mPlace.T2.equals("1"))
                TV_BOTTOM.setText(TV_BOTTOM.getText().toString().replace("[覆盖执行]","") + "[覆盖执行]");
            else
                TV_BOTTOM.setText(TV_BOTTOM.getText().toString().replace("[覆盖执行]",""));
        }

        // The second line collapses when nothing is left, for example an enabled scene with an
        // empty PLA_TXT and no override tag.
        if(TextUtils.isEmpty(TV_BOTTOM.getText()))
            TV_BOTTOM.setVisibility(View.GONE);
        else
            TV_BOTTOM.setVisibility(View.VISIBLE);
    }

    @Override
    void setLeft(ImageView IV_LEFT) {

        // Picks the icon by exact scene name; any name not listed, including a renamed scene,
        // falls back to cj_ty.
        switch (mPlace.PLA_NAME){
                case "起夜":
                    IV_LEFT.setImageResource(R.drawable.cj_qy);
                    break;
                case "睡觉":
                    IV_LEFT.setImageResource(R.drawable.cj_sj);
                    break;
                case "起床场景":
                    IV_LEFT.setImageResource(R.drawable.cj_ico2);
                    break;
                case "离家场景":
                    IV_LEFT.setImageResource(R.drawable.cj_ico1);
                    break;
                case "回家场景":
                    IV_LEFT.setImageResource(R.drawable.cj_ico);
                    break;
                case "一键回家":
                    IV_LEFT.setImageResource(R.drawable.cj_yjhj);
                    break;
                case "会客场景":
                    IV_LEFT.setImageResource(R.drawable.cj_hk);
                    break;
                case "娱乐":
                    IV_LEFT.setImageResource(R.drawable.cj_yl);
                    break;
                case "浪漫":
                    IV_LEFT.setImageResource(R.drawable.cj_lm);
                    break;
                case "布防":
                    IV_LEFT.setImageResource(R.drawable.cj_bf);
                    break;
                case "撤防":
                    IV_LEFT.setImageResource(R.drawable.cj_cf);
                    break;
                case "浇花":
                    IV_LEFT.setImageResource(R.drawable.cj_jh);
                    break;
                case "关闭":
                    IV_LEFT.setImageResource(R.drawable.cj_gb);
                    break;
                case "打开":
                    IV_LEFT.setImageResource(R.drawable.cj_dk);
                    break;
                default:
                    IV_LEFT.setImageResource(R.drawable.cj_ty);
                    break;
        }
    }

    @Override
    void setRight(ImageView IV_RIGHT, Button BT_RIGHT) {
    }

    @Override
    public void onRightClick() {
    }

    @Override
    void setEdit() {
        // Renaming goes through the base row's edit dialog, prefilled with the current name.
        setEdit("修改名称", mPlace.PLA_NAME, "场景名称");
    }

    /**
     * Optimistic rename: objs[0] is written into mPlace before Execute so TaskCJ.EditCj sends the
     * new name, and the old name is put back if the server answers false or the task fails; only
     * success notifies the adapter.
     */
    @Override
    public void edit(Object... objs) {
        MyTask task = new MyTask(getThis());
        // Captured before the change so both failure branches can roll the name back.
        final String oldName = mPlace.PLA_NAME;
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if (TaskHelper.isTaskOK(result, true)) {
                    if ((Boolean) result.result) {
                        mBaseAdapter.doEdited(getThis());
                    } else {
                        mPlace.PLA_NAME = oldName;
                        UIHelp.alert(result.context, "修改失败");
                    }
                } else {
                    mPlace.PLA_NAME = oldName;
                }
            }
        });

        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.EditCj((Place) params[0]);
            }
        });
        mPlace.PLA_NAME = objs[0].toString();
        task.Execute(mPlace);
    }

    @Override
    public void delete() {
        // Removes the scene through TaskCJ.DelCj; the adapter drops the row only on a true result,
        // and false shows "删除失败" (delete failed).
        MyTask task = new MyTask(getThis());
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if (TaskHelper.isTaskOK(result, true)) {
                    if ((Boolean) result.result) {
                        mBaseAdapter.doDeleted(getThis());
                    } else {
                        UIHelp.alert(result.context, "删除失败");
                    }
                }
            }
        });

        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.DelCj((Place) params[0]);
            }
        });
        task.Execute(mPlace);
    }

    @Override
    protected void onItemClick() {
        // The scene runs only after the user confirms "是否触发场景?" (trigger the scene?).
        UI_confirm_dialog dialog = UI_confirm_dialog.show(getParentUI(),"是否触发场景?");
        dialog.mUI_btn_okcancel.setOKEnable(true);
        dialog.setOnOKClickListener(new IMenu.OnOKClickListener() {
            @Override
            public void onOKClick(BaseUI mUI) {
                doCJ();
            }
        });
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    /**
     * Runs the scene through TaskCJ.doCj and reports the outcome in an alert, "场景执行成功" for success
     * or "场景执行失败" for failure; the list itself is not changed.
     */
    private void doCJ() {

        MyTask task = new MyTask(getThis());
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if (TaskHelper.isTaskOK(result, true)) {
                    if ((Boolean) result.result) {
                        UIHelp.alert(result.context, "场景执行成功");
                    } else {
                        UIHelp.alert(result.context, "场景执行失败");
                    }
                }
            }
        });

        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskCJ.doCj((Place) params[0]);
            }
        });
        task.Execute(mPlace);
    }
}

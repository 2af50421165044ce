/*
 * Shows an ISEQ source's rows in a drag-sortable list and reports each reorder back to that
 * source. onStart runs GetListTask. Its background step calls mList.getSeqList(), and its after
 * step stores the result in list and binds it to the adapter. The user reorders by long-press
 * dragging or by row commands. Both paths change list in place, then call mList.setSeqTask with
 * the moved row's id and the id of the row now below it, or "0" when the row ends up last. list
 * stays null until the task succeeds.
 */
package com.velnoren.UI;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Adapter.Base.Row_Seq_RecyclerAdapter;
import com.velnoren.UI.Adapter.Sb_Seq_ArrayAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.ISEQ;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.UI.Row.SEQ_row;
import com.velnoren.VModels.VSEQ;

import java.util.Collections;
import java.util.List;

public class UI_seq_list extends BaseUI {
    public static final int layout = R.layout.seq_list_dialog;

    public static UI_seq_list show(BaseUI ui, ISEQ list) {
        UI_seq_list dialog = new UI_seq_list(ui, list);
        dialog.show();
        return dialog;
    }

    public UI_dialog_top UI_top = new UI_dialog_top(getThis(), "长按上下拖动");
    ISEQ mList;
    public RecyclerView RV_list;
    protected Row_Seq_RecyclerAdapter mBaseAdapter;
    List<VSEQ> list = null;
    public MyTask GetListTask = new MyTask(this);

    /**
     * Returns the same list object that the move methods reorder, not a copy.
     */
    public List<VSEQ> getList() {
        return list;
    }

    public UI_seq_list(BaseUI parentUI, ISEQ list) {
        super(parentUI, layout);
        mList = list;
        mBaseAdapter = new Sb_Seq_ArrayAdapter(this);
    }

    protected void onDefault() {
        Dialog_full dialog = new Dialog_full(this);
        mBaseAdapter.setLRecyclerView(RV_list);
    }

    protected void onStart() {
        GetListTask.Execute();
    }

    /**
     * Handles one drag step by swapping the two positions. The id below end is read before the
     * swap. If that id is the dragged row's own, the drag went up by one place, so the id is read
     * again after the swap. Example: in [A,B,C], dragging C from 2 to 1 gives hot C and nextId C;
     * the swap makes [A,C,B], so nextId becomes B and (C,B) is sent. Dragging A from 0 to 1 gives
     * [B,A,C] and sends (A,C).
     */
    public void move(int start, int end) {
        String nextId = "0";
        String hot = list.get(start).id;
        if (list.size() > end + 1) {
            nextId = list.get(end + 1).id;
        }
        if (list != null) {
            Collections.swap(list, start, end);
        }
        mBaseAdapter.notifyItemMoved(start, end);
        if (list.size() > end + 1 && nextId.equals(hot)) {
            nextId = list.get(end + 1).id;
        }
        mList.setSeqTask(hot, nextId);
    }

    /**
     * Moves seq to dest. The other rows keep their order. type 0 animates one move; any other
     * value rebinds the whole list.
     */
    public void move(final VSEQ seq, final int dest, int type) {
        int pos = list.indexOf(seq);
        // Moving to where the row already is, or past either end, reports nothing.
        if (pos == dest || dest < 0 || dest >= list.size()) {
            return;
        }
        list.remove(pos);
        list.add(dest, seq);
        if (type == 0) {
            mBaseAdapter.notifyItemMoved(pos, dest);
        } else {
            mBaseAdapter.setDataList(list, "暂无记录");
        }
        // Example: with [A,B,C] and "zd" on C, pos is 2 and C is removed and inserted at 0, giving
        // [C,A,B]. The whole list is rebound and (C,A) is sent. "zh" always sends "0", because the
        // row lands last.
        String nextId = list.size() > dest + 1 ? list.get(dest + 1).id : "0";
        mList.setSeqTask(seq.id, nextId);
    }

    protected void onCreateListener() {
        mBaseAdapter.setOnReturnListener(new IBaseAdapter.OnReturnListener() {
            @Override
            public void onReturn(BaseRow row, Object... args) {
                // The first argument picks the target. "zd" moves to index 0 and "zh" to the last
                // index, both rebinding the list. "sy" and "xy" move one place up or down with an
                // animated move. A step past either end hits move's early return, and any other
                // string does nothing.
                SEQ_row r = (SEQ_row) row;
                String doWhat = args[0].toString();
                switch (doWhat) {
                    case "zd":
                        move(r.getSEQ(), 0, 1);
                        break;
                    case "sy":
                        move(r.getSEQ(), list.indexOf(r.getSEQ()) - 1, 0);
                        break;
                    case "xy":
                        move(r.getSEQ(), list.indexOf(r.getSEQ()) + 1, 0);
                        break;
                    case "zh":
                        move(r.getSEQ(), list.size() - 1, 1);
                        break;
                }
            }
        });

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only vertical drags are allowed. Swipe flags are declared, but
                // isItemViewSwipeEnabled returns false, so no swipe ever starts.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Called for each position the dragged row passes, so each call hands move one
                // step between two adapter positions.
                move(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });

        mItemTouchHelper.attachToRecyclerView(RV_list);
    }

    protected void onCreate(View view) {
        RV_list = (RecyclerView) view.findViewById(R.id.list);
    }

    protected void onInitTask() {
        GetListTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if (TaskHelper.isTaskOK(result, true)) {
                    // list is replaced only when TaskHelper accepts the result; otherwise the
                    // previous list and binding stay.
                    list = (List<VSEQ>) result.result;
                    mBaseAdapter.setDataList(list, "暂无记录");
                }
            }
        });
        GetListTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                TaskParam result = new TaskParam();
                // Runs in the task's background step; the raw list becomes result.result for the
                // after step.
                result.result = mList.getSeqList();
                return result;
            }
        });

    }
}

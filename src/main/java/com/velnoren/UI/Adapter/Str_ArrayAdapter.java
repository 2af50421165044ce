/*
 * Shows a list of plain strings as simple rows: each bind puts the string in the title, hides the
 * left image, shows a right arrow, and turns off swiping when the row view is a SwipeMenuView.
 */
package com.velnoren.UI.Adapter;

import android.view.View;

import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.Utils.UIHelp;
import com.velnoren.view.SwipeMenuView;

public class Str_ArrayAdapter extends Row_RecyclerAdapter<String> {
    public Str_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        holder.IV_LeftImg.setVisibility(View.GONE);
        holder.TV_title.setText(this.mDataList.get(position));
        if (holder.getItemView() instanceof SwipeMenuView)
            ((SwipeMenuView) holder.getItemView()).setIos(false).setSwipeEnable(false);
        holder.IV_RightImg.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        // Holders are reused across positions, so this flag makes UIHelp.ajastSize run once per
        // holder instead of on every bind.
        if (!holder.getIsAjastedSize()) {
            UIHelp.ajastSize(holder.getItemView());
            holder.setIsAjastedSize(true);
        }
    }
}

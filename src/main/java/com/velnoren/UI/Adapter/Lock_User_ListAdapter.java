/*
 * Flat list adapter for VLockUser items. Each bind wraps the holder, the position and the matching
 * mDataList entry in a new LockUser_row, which does the binding.
 */
package com.velnoren.UI.Adapter;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.LockUser_row;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VLockUser;

public class Lock_User_ListAdapter extends Row_RecyclerAdapter<VLockUser> {
    public Lock_User_ListAdapter(BaseUI UI) {
        super(UI);
    }

    @Override
    protected void onBindRow(Row_Holder viewHolder, int position) {
        new LockUser_row(this,viewHolder,position,mDataList.get(position)).bindData();
    }
}

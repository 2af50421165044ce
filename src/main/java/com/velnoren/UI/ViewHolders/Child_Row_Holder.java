/*
 * Row holder for a child row in a two-level list. The base holder inflates the sb_ls_sub_row
 * layout, and Create caches the row's container and its two text views so the adapter can bind
 * them without repeated lookups.
 */
package com.velnoren.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseRecyclerViewHolder;

public class Child_Row_Holder extends BaseRecyclerViewHolder {
    public static final int layout = R.layout.sb_ls_sub_row;
    public LinearLayout LL_row;
    public TextView TV_sj;
    public TextView TV_sm;


    public Child_Row_Holder(ViewGroup parent) {
        super(parent, R.layout.sb_ls_sub_row);
    }

    @Override
    protected void Create(View itemView) {
        this.TV_sj = (TextView) itemView.findViewById(R.id.sj);
        this.TV_sm = (TextView) itemView.findViewById(R.id.txt);
        this.LL_row =(LinearLayout)itemView.findViewById(R.id.row) ;

    }
}

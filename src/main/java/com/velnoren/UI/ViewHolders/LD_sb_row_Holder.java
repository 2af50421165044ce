/*
 * Holds the views of an ld_sb_row item: a left image and two text views. Like Parent_Row_Holder,
 * it extends BaseParentRecyclerViewHolder rather than the plain base holder used by the other
 * rows.
 */
package com.velnoren.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseParentRecyclerViewHolder;

public class LD_sb_row_Holder extends BaseParentRecyclerViewHolder {
    public static final int layout = R.layout.ld_sb_row;
    public ImageView IV_LeftImg;
    public TextView TV_title;
    public TextView TV_sm;

    public LD_sb_row_Holder(ViewGroup parent) {
        super(parent, R.layout.ld_sb_row);
    }

    @Override
    protected void Create(View itemView) {
        // Row_Holder and Row_SEQ_Holder read the imgVS, row_text and row_sm ids from their own
        // layouts.
        this.IV_LeftImg = (ImageView) itemView.findViewById(R.id.imgVS);
        this.TV_title = (TextView) itemView.findViewById(R.id.row_text);
        this.TV_sm = (TextView) itemView.findViewById(R.id.row_sm);
    }
}

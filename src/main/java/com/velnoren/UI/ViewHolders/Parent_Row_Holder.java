/*
 * Holds a group row from sb_ls_parent_row, the counterpart of Child_Row_Holder's sub rows. It
 * caches an arrow image and two text views, and the constructor passes the arrow field to its
 * parent-row base class through setArrow once super has returned.
 */
package com.velnoren.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseParentRecyclerViewHolder;

public class Parent_Row_Holder extends BaseParentRecyclerViewHolder {
    public static final int layout = R.layout.sb_ls_parent_row;
    public ImageView item_arrow;
    public TextView TV_rq;
    public TextView TV_xq;

    public Parent_Row_Holder(ViewGroup parent) {
        super(parent, R.layout.sb_ls_parent_row);
        this.setArrow(this.item_arrow);
    }

    @Override
    protected void Create(View itemView) {
        this.item_arrow = (ImageView) itemView.findViewById(R.id.item_arrow);
        this.TV_rq=(TextView)itemView.findViewById(R.id.rq);
        this.TV_xq=(TextView)itemView.findViewById(R.id.xq);

    }
}

/*
 * Caches the title and secondary text views of a row_center item. The base holder inflates the
 * layout, and Create finds each view once by id so binding code can read them as public fields.
 */
package com.velnoren.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseRecyclerViewHolder;

public class Row_Center_Holder extends BaseRecyclerViewHolder {
    public static final int layout = R.layout.row_center;

    public TextView TV_title;
    public TextView TV_sm;

    public Row_Center_Holder(ViewGroup parent) {
        super(parent, R.layout.row_center);
    }

    @Override
    protected void Create(View itemView) {
        this.TV_title = (TextView) itemView.findViewById(R.id.row_text);
        this.TV_sm=(TextView)itemView.findViewById(R.id.row_sm) ;
    }
}

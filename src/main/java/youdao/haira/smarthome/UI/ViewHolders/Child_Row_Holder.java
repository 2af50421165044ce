/*
 * Row holder for the child rows of an expandable list, inflating sb_ls_sub_row. Create looks up
 * two text views and the row container by id; the fields stay null until it has run.
 */
package youdao.haira.smarthome.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseRecyclerViewHolder;

public class Child_Row_Holder extends BaseRecyclerViewHolder {

    public static final int layout = R.layout.sb_ls_sub_row;

    public TextView  TV_sj,TV_sm;

    public LinearLayout LL_row;

    public Child_Row_Holder(ViewGroup parent) {
        super(parent, layout);
    }

    protected void Create(View view) {
        TV_sj = (TextView) view.findViewById(R.id.sj);
        TV_sm = (TextView) view.findViewById(R.id.txt);
        LL_row = (LinearLayout) view.findViewById(R.id.row);
    }
}

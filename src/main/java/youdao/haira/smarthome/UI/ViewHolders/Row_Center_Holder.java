/*
 * Row holder inflating row_center with a title and a secondary text, which Create binds through
 * the row_text and row_sm ids also used by other row layouts.
 */
package youdao.haira.smarthome.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseRecyclerViewHolder;

public class Row_Center_Holder extends BaseRecyclerViewHolder {

    public static final int layout= R.layout.row_center;

    public TextView TV_title,TV_sm;
    public Row_Center_Holder(ViewGroup parent) {
        super(parent, layout);
    }

    @Override
    protected void Create(View itemView) {
        TV_title =(TextView)itemView.findViewById(R.id.row_text);
        TV_sm=(TextView)itemView.findViewById(R.id.row_sm);
    }
}

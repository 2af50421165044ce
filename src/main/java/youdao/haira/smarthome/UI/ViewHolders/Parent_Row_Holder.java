/*
 * Group-row holder for an expandable list, inflating sb_ls_parent_row with two text views and an
 * arrow image.
 */
package youdao.haira.smarthome.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseParentRecyclerViewHolder;

public class Parent_Row_Holder extends BaseParentRecyclerViewHolder {

    public static final int layout = R.layout.sb_ls_parent_row;

    public TextView TV_rq,TV_xq;
    public ImageView item_arrow;

    public Parent_Row_Holder(ViewGroup parent) {
        super(parent, layout);
        // setArrow receives whatever item_arrow holds at this point, so it is non-null only if the
        // base constructor has already called Create.
        setArrow(item_arrow);
    }

    protected void Create(View view) {
        item_arrow = (ImageView) view.findViewById(R.id.item_arrow);
        TV_rq = (TextView) view.findViewById(R.id.rq);
        TV_xq = (TextView) view.findViewById(R.id.xq);
    }

}

/*
 * Parent-type holder built on BaseParentRecyclerViewHolder with layout ld_sb_row. Create binds a
 * left image and a title text view, using the same imgVS and row_text ids as the generic row.
 */
package youdao.haira.smarthome.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseParentRecyclerViewHolder;

public class LD_sb_row_Holder extends BaseParentRecyclerViewHolder {

    public static final int layout= R.layout.ld_sb_row;

    public ImageView IV_LeftImg;
    public TextView TV_title;

    public LD_sb_row_Holder(ViewGroup parent) {
        super(parent, layout);

    }

    @Override
    protected void Create(View itemView) {
        IV_LeftImg=(ImageView)itemView.findViewById(R.id.imgVS);
        TV_title =(TextView)itemView.findViewById(R.id.row_text);
    }
}

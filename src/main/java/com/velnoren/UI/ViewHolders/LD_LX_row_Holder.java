/*
 * Caches the views of an ld_lx_row list item: title and secondary text, a right-hand image and a
 * selection checkbox. The base holder inflates the layout, and Create binds each view once so the
 * adapter can read them as fields.
 */
package com.velnoren.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseRecyclerViewHolder;

public class LD_LX_row_Holder  extends BaseRecyclerViewHolder {
    public static final int layout = R.layout.ld_lx_row;
    public ImageView IV_RightImg;
    public TextView TV_title;
    public TextView TV_sm;
    public CheckBox CB_sel;
    public LD_LX_row_Holder(ViewGroup parent) {
        super(parent, R.layout.ld_lx_row);
    }

    @Override
    protected void Create(View itemView) {
        // The right image uses the btnCz id, the same id that Row_Holder and Row_SEQ_Holder read
        // into their IV_RightImg.
        this.IV_RightImg = (ImageView) itemView.findViewById(R.id.btnCz);
        this.TV_title = (TextView) itemView.findViewById(R.id.row_text);
        this.TV_sm = (TextView) itemView.findViewById(R.id.row_sm);
        this.CB_sel=(CheckBox)itemView.findViewById(R.id.CB_sel) ;
    }
}

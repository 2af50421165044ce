/*
 * Row holder inflating ld_lx_row that exposes a right-hand image and two text views, a title and a
 * secondary line. Create binds them by id, reusing the row_text, row_sm and btnCz ids that the
 * generic row layout also uses.
 */
package youdao.haira.smarthome.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseRecyclerViewHolder;

public class LD_LX_row_Holder  extends BaseRecyclerViewHolder {

    public static final int layout= R.layout.ld_lx_row;
    public ImageView IV_RightImg;
    public TextView TV_title,TV_sm;

    public LD_LX_row_Holder(ViewGroup parent) {
        super(parent, layout);
    }

    @Override
    protected void Create(View itemView) {
        IV_RightImg=(ImageView)itemView.findViewById(R.id.btnCz);
        TV_title =(TextView)itemView.findViewById(R.id.row_text);
        TV_sm=(TextView)itemView.findViewById(R.id.row_sm);
    }
}

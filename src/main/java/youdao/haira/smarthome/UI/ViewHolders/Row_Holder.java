/*
 * Generic row holder inflating row with a content area, left and right images, title and secondary
 * texts, three buttons and a right-side container. Create binds each view by id; all fields stay
 * null until it runs.
 */
package youdao.haira.smarthome.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseRecyclerViewHolder;

public class Row_Holder extends BaseRecyclerViewHolder {

    public static final int layout=R.layout.row;
    public ImageView IV_LeftImg,IV_RightImg;
    public TextView TV_title,TV_sm;

    public Button BT_Del,BT_Edit,BT_Right;
    public RelativeLayout RL_right;
    public View contentView;

    public Row_Holder(ViewGroup parent) {
        super(parent, layout);

    }

    @Override
    protected void Create(View itemView) {
        contentView=itemView.findViewById(R.id.swipe_content);
        IV_LeftImg=(ImageView)itemView.findViewById(R.id.imgVS);
        IV_RightImg=(ImageView)itemView.findViewById(R.id.btnCz);
        TV_title =(TextView)itemView.findViewById(R.id.row_text);
        TV_sm=(TextView)itemView.findViewById(R.id.row_sm);

        // BT_Right is bound to the view with id BT_zx, so this field's name does not match its id.
        BT_Right=(Button)itemView.findViewById(R.id.BT_zx);
        BT_Del=(Button)itemView.findViewById(R.id.BT_Del);
        BT_Edit=(Button)itemView.findViewById(R.id.BT_Edit);
        RL_right=(RelativeLayout)itemView.findViewById(R.id.RL_right);


    }

}

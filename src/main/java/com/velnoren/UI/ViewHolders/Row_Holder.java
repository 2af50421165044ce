/*
 * Holds the richest list row, built from the row layout: left and right images, title and
 * secondary text, a swipe content area and a right-side panel with action buttons. Create resolves
 * every view once, so adapters can show, hide and wire these controls without further lookups.
 */
package com.velnoren.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseRecyclerViewHolder;

public class Row_Holder extends BaseRecyclerViewHolder {
    public static final int layout = R.layout.row;

    public ImageView IV_LeftImg;
    public ImageView IV_RightImg;
    public View contentView;
    public TextView TV_title;
    public TextView TV_sm;
    public Button BT_Right;
    public RelativeLayout RL_right;
    public Button BT_Yy;
    public Button BT_Fg;
    public Button BT_Del;
    public Button BT_Edit;
    public Button BT_MX;

    public Row_Holder(ViewGroup parent) {
        super(parent, R.layout.row);
    }

    @Override
    protected void Create(View itemView) {
        // contentView is the swipe_content child rather than the itemView root, and EZ_Row_Holder
        // and Row_SEQ_Holder read the same id.
        contentView = itemView.findViewById(R.id.swipe_content);
        this.IV_LeftImg = (ImageView) itemView.findViewById(R.id.imgVS);
        this.IV_RightImg = (ImageView) itemView.findViewById(R.id.btnCz);
        this.TV_title = (TextView) itemView.findViewById(R.id.row_text);
        this.TV_sm = (TextView) itemView.findViewById(R.id.row_sm);
        // BT_Right is read from the BT_zx id, so its field name does not match its layout id.
        this.BT_Right = (Button) itemView.findViewById(R.id.BT_zx);
        this.BT_Yy = (Button) itemView.findViewById(R.id.BT_yy);
        this.BT_Fg = (Button) itemView.findViewById(R.id.BT_fg);
        this.BT_Del = (Button) itemView.findViewById(R.id.BT_Del);
        this.BT_Edit = (Button) itemView.findViewById(R.id.BT_Edit);
        this.BT_MX = (Button) itemView.findViewById(R.id.BT_mx);
        this.RL_right = (RelativeLayout) itemView.findViewById(R.id.RL_right);
    }
}

/*
 * Holds a row_seq item: the same images, text views and swipe_content area as Row_Holder, plus
 * four buttons. Create caches each view by id so binding code can attach handlers to them
 * directly.
 */
package com.velnoren.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseRecyclerViewHolder;

public class Row_SEQ_Holder extends BaseRecyclerViewHolder {
    public static final int layout = R.layout.row_seq;

    public ImageView IV_LeftImg;
    public ImageView IV_RightImg;
    public View contentView;
    public TextView TV_title;
    public TextView TV_sm;
    public Button Bt_zd;
    public Button Bt_sy;
    public Button Bt_zh;
    public Button Bt_xy;

    public Row_SEQ_Holder(ViewGroup parent) {
        super(parent, R.layout.row_seq);
    }

    @Override
    protected void Create(View itemView) {
        // Uses the swipe_content id shared with Row_Holder and EZ_Row_Holder, so all three holders
        // expose the same region under the same field name.
        contentView = itemView.findViewById(R.id.swipe_content);
        this.IV_LeftImg = (ImageView) itemView.findViewById(R.id.imgVS);
        this.IV_RightImg = (ImageView) itemView.findViewById(R.id.btnCz);
        this.TV_title = (TextView) itemView.findViewById(R.id.row_text);
        this.TV_sm = (TextView) itemView.findViewById(R.id.row_sm);
        this.Bt_sy = (Button) itemView.findViewById(R.id.BT_sy);
        this.Bt_zd = (Button) itemView.findViewById(R.id.BT_zd);
        this.Bt_sy = (Button) itemView.findViewById(R.id.BT_sy);
        this.Bt_zh = (Button) itemView.findViewById(R.id.BT_zh);
        this.Bt_xy = (Button) itemView.findViewById(R.id.BT_xy);
    }
}

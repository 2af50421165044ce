/*
 * Binds a VSEQ item to a swipeable row that has four action buttons. onStart fills the image, the
 * title and an optional subtitle, and onDefault turns on left swipe. onCreateListener wires the
 * buttons so that each one closes the swipe menu and passes its code (sy, xy, zd or zh) through
 * doReturn. A long click only paints the content blue, while edit, delete and a plain click do
 * nothing.
 */
package com.velnoren.UI.Row;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.Row_SEQ_Holder;
import com.velnoren.VModels.VSEQ;
import com.velnoren.view.SwipeMenuView;

public class SEQ_row extends BaseRow {
    public VSEQ mVSEQ;
    /**
     * Kept as the specific holder type so the four buttons and the content view can be reached
     * without casts.
     */
    Row_SEQ_Holder mRow_seq_holder;
    public SEQ_row(IRecyclerAdapter adapter, Row_SEQ_Holder seq_holder, int position, VSEQ mVSEQ) {
        super(adapter, seq_holder, position, mVSEQ);
        this.mVSEQ=mVSEQ;
        mRow_seq_holder=seq_holder;
    }

    public  VSEQ getSEQ(){
        return mVSEQ;
    }

    @Override
    protected Boolean onItemLongClick() {
        // Returns true so the long press counts as consumed.
        mRow_seq_holder.contentView.setBackgroundColor(Color.BLUE);
        return true;
    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected void onDefault() {
        ((SwipeMenuView)(mRow_seq_holder.getItemView())).setIos(false).setSwipeEnable(true);
        ((SwipeMenuView)mRow_seq_holder.getItemView()).setIos(false).setLeftSwipe(true);
    }

    @Override
    public void edit(Object... o) {

    }

    @Override
    public void delete() {

    }


    @Override
    protected void onStart() {
        mRow_seq_holder.IV_LeftImg.setImageResource(mVSEQ.img);
        mRow_seq_holder.TV_title.setText(mVSEQ.title);
        // The subtitle is shown only when sm has text; otherwise it is GONE, so the row takes no
        // space for it.
        if(!TextUtils.isEmpty(mVSEQ.sm)){
            mRow_seq_holder.TV_sm.setVisibility(View.VISIBLE);
            mRow_seq_holder.TV_sm.setText(mVSEQ.sm);
        }else{
            mRow_seq_holder.TV_sm.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreateListener() {
        mRow_seq_holder.Bt_sy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuView)mRow_seq_holder.getItemView()).quickClose();
                // quickClose runs first, so the swipe menu is shut before the listener acts on the
                // code.
                doReturn("sy");
            }
        });
        mRow_seq_holder.Bt_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuView)mRow_seq_holder.getItemView()).quickClose();
                doReturn("xy");
            }
        });
        mRow_seq_holder.Bt_zd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuView)mRow_seq_holder.getItemView()).quickClose();
                doReturn("zd");
            }
        });
        mRow_seq_holder.Bt_zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeMenuView)mRow_seq_holder.getItemView()).quickClose();
                doReturn("zh");
            }
        });
    }
}

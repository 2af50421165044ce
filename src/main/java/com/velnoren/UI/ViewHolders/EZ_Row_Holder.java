/*
 * Holds the views of one camera row built from the ez_row layout: a title, an offline marker, a
 * settings image, a swipe content area and a SurfaceView. Create looks each view up once so
 * binding code can reach them as public fields.
 */
package com.velnoren.UI.ViewHolders;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseRecyclerViewHolder;

public class EZ_Row_Holder extends BaseRecyclerViewHolder {
    public static final int layout = R.layout.ez_row;

    public ImageView setImage;
    public ImageView offLineImage;
    public TextView TV_title;
    public SurfaceView mRealPlaySV;
    public View contentView;

    public EZ_Row_Holder(ViewGroup parent) {
        super(parent, R.layout.ez_row);
    }

    @Override
    protected void Create(View itemView) {
        contentView = itemView.findViewById(R.id.swipe_content);
        offLineImage = (ImageView) itemView.findViewById(R.id.item_offline) ;
        TV_title = (TextView) itemView.findViewById(R.id.title);
        // A SurfaceView supplies its own drawing surface, which code outside this holder can
        // render into.
        mRealPlaySV=(SurfaceView)itemView.findViewById(R.id.realplay_sv);
        setImage = (ImageView) itemView.findViewById(R.id.set);
    }
}

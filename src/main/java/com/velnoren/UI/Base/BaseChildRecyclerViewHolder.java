/*
 * Inflates the given layout into the RecyclerView parent without attaching it, keeps that parent,
 * and passes the inflated view to the subclass's Create hook. The adjusted-size flag lets a row
 * run size adjustment on a recycled view only once.
 */
package com.velnoren.UI.Base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseChildRecyclerViewHolder extends RecyclerView.ViewHolder implements IExpandableViewHolder{

    private ViewGroup mViewGroup;
    private int mLayout;
    private Boolean mIsAjastedSize = false;
    public Boolean getIsAjastedSize() {
        return mIsAjastedSize;
    }

    public void setIsAjastedSize(Boolean isAjastedSize) {
        this.mIsAjastedSize = isAjastedSize;
    }

    public BaseChildRecyclerViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout,parent, false));
        mViewGroup = parent;
        mLayout = layout;
        // Create runs before any subclass field initializers, so it should use only the passed
        // view and not subclass fields.
        Create(itemView);
    }
    @Override
    public int getViewType() {
        // Returns 0, which is neither TYPE_HEADER nor TYPE_PERSON.
        return 0;
    }
    @Override
    public View getItemView() {
        return itemView;
    }
    protected abstract void Create(View v);

    @Override
    public ViewGroup getParentView() {
        return mViewGroup;
    }
}

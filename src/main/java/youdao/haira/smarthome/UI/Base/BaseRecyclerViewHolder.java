/*
 * Base holder for plain list rows: it inflates the layout against the parent without attaching it,
 * stores the parent for getParentView, and calls Create once with the new item view.
 */
package youdao.haira.smarthome.UI.Base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements IViewHolder {
	/**
	 * Checked by BaseRow: while false it adjusts the item view's size and then sets it true, so a
	 * reused holder is resized only once.
	 */
	private Boolean mIsAjastedSize=false;

	@Override
	public Boolean getIsAjastedSize() {
		return mIsAjastedSize;
	}

	@Override
	public void setIsAjastedSize(Boolean isAjastedSize) {
		mIsAjastedSize=isAjastedSize;		
	}

	private ViewGroup mViewGroup;
	private int mLayout;
	public BaseRecyclerViewHolder(ViewGroup viewGroup,int layout) {
		super(LayoutInflater.from(viewGroup.getContext())
				.inflate(layout, viewGroup, false));
		mViewGroup=viewGroup;
		mLayout=layout;
		Create(itemView);
	}
	
	protected abstract void Create(View view);

	@Override
	public View getItemView() {
		return itemView;
	}
	
	@Override
	public ViewGroup getParentView() {
		return mViewGroup;
	}
}

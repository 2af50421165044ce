/*
 * Base view holder for child rows of an expandable list: the constructor inflates the given layout
 * against the parent without attaching it, keeps the parent for getParentView, then hands the new
 * item view to Create.
 */
package youdao.haira.smarthome.UI.Base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseChildRecyclerViewHolder extends RecyclerView.ViewHolder
		implements IExpandableViewHolder {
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
	public BaseChildRecyclerViewHolder(ViewGroup viewGroup,int layout) {
		super(LayoutInflater.from(viewGroup.getContext())
				.inflate(layout, viewGroup, false));
		mViewGroup=viewGroup;
		mLayout=layout;
		// Create runs before any subclass field initializers, so subclasses should look up and
		// assign their views inside it.
		Create(itemView);
	}
	
	protected abstract void Create(View view);

	@Override
	public View getItemView() {
		return itemView;
	}

	@Override
	public int getViewType() {
		// Reports 0, which is neither of the interface's type codes, unless a subclass overrides
		// it.
		return 0;
	}
	
	@Override
	public ViewGroup getParentView() {
		return mViewGroup;
	}
}

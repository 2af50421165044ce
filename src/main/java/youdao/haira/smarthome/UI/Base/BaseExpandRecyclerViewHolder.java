/*
 * Base view holder for expandable list items: it inflates the layout into an unattached view and
 * passes it to Create, but unlike the child holder it leaves getViewType to subclasses.
 */
package youdao.haira.smarthome.UI.Base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseExpandRecyclerViewHolder extends
		RecyclerView.ViewHolder implements IExpandableViewHolder {
	private Boolean mIsAjastedSize = false;

	@Override
	public Boolean getIsAjastedSize() {
		return mIsAjastedSize;
	}

	@Override
	public void setIsAjastedSize(Boolean isAjastedSize) {
		mIsAjastedSize = isAjastedSize;
	}

	private ViewGroup mViewGroup;
	private int mLayout;

	public BaseExpandRecyclerViewHolder(ViewGroup viewGroup, int layout) {
		super(LayoutInflater.from(viewGroup.getContext()).inflate(layout,
				viewGroup, false));
		mViewGroup = viewGroup;
		mLayout = layout;
		// Create is called before subclass fields are initialized, so subclasses should bind their
		// views inside it.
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

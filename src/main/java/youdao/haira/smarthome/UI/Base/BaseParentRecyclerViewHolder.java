/*
 * Parent-row holder that can animate an optional arrow: openArrow rotates it to 90 degrees and
 * closeArrow back to 0, each over 150 ms, and both do nothing until setArrow supplies an image.
 */
package youdao.haira.smarthome.UI.Base;

import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class BaseParentRecyclerViewHolder extends
		BaseRecyclerViewHolder {

	private ImageView arrow;
	private final int ARROW_ROTATION_DURATION=150;
	public BaseParentRecyclerViewHolder(ViewGroup viewGroup,
			int layout) {
		super(viewGroup, layout);
	}
	public void setArrow(ImageView arrow){
		this.arrow=arrow;
	}
	public void openArrow(){
		if(arrow!=null){
			arrow.animate().setDuration(ARROW_ROTATION_DURATION).rotation(90.0f);
		}
	}
	public void closeArrow(){
		if(arrow!=null){
			arrow.animate().setDuration(ARROW_ROTATION_DURATION).rotation(0.f);
		}
	}
}

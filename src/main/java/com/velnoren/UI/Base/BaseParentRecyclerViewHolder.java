/*
 * Adds an optional expand arrow to a row holder. openArrow rotates it to 90 degrees and closeArrow
 * rotates it back to 0, each over 150 ms. Both do nothing until setArrow is called.
 */
package com.velnoren.UI.Base;

import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class BaseParentRecyclerViewHolder extends BaseRecyclerViewHolder {
    private ImageView arrow;
    private final int ARROW_ROTATION_DURATION = 150;

    public BaseParentRecyclerViewHolder(ViewGroup viewGroup, int layout) {
        super(viewGroup, layout);
    }

    public void setArrow(ImageView arrow) {
        this.arrow = arrow;
    }

    public void openArrow() {
        if(arrow != null) {
            // The rotation is absolute, so calling openArrow twice leaves the arrow at 90 degrees.
            arrow.animate().setDuration(ARROW_ROTATION_DURATION).rotation(90);
        }
    }

    public void closeArrow() {
        if(arrow != null) {
            arrow.animate().setDuration(ARROW_ROTATION_DURATION).rotation(0);
        }
    }
}

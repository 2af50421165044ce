package com.velnoren.UI.Base;

import android.view.View;
import android.view.ViewGroup;

/**
 * Minimal holder contract: the item view, the parent group and the adjusted-size flag.
 */
public interface IViewHolder {
    View getItemView();
    ViewGroup getParentView();
    Boolean getIsAjastedSize();
    void setIsAjastedSize(Boolean state);
}

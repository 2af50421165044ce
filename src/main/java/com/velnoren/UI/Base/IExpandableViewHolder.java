/*
 * Holder contract for expandable lists. It adds a view type to the item view, the parent group and
 * the adjusted-size flag.
 */
package com.velnoren.UI.Base;

import android.view.View;
import android.view.ViewGroup;

public interface IExpandableViewHolder {
    int TYPE_HEADER = 1000;
    int TYPE_PERSON = 1001;
    int getViewType();
    View getItemView();
    ViewGroup getParentView();
    Boolean getIsAjastedSize();
    void setIsAjastedSize(Boolean state);
}

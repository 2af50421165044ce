/*
 * Holder contract for plain rows: item view, parent view, and a flag marking whether sizing has
 * been done.
 */
package youdao.haira.smarthome.UI.Base;

import android.view.View;
import android.view.ViewGroup;

public interface IViewHolder {
	View getItemView();
	void setIsAjastedSize(Boolean isAjastedSize);
	Boolean getIsAjastedSize();
	ViewGroup getParentView();
}

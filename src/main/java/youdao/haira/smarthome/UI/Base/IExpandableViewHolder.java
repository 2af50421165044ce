/*
 * Contract for holders in an expandable list, with two type codes for getViewType and a sizing
 * flag.
 */
package youdao.haira.smarthome.UI.Base;

import android.view.View;
import android.view.ViewGroup;

public interface IExpandableViewHolder {
	int TYPE_HEADER = 1000;
	int TYPE_PERSON = 1001;

	View getItemView();

	int getViewType();
	void setIsAjastedSize(Boolean isAjastedSize);
	ViewGroup getParentView();
	Boolean getIsAjastedSize();
}

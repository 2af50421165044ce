/*
 * Minimal holder for a row_menu item. The base class inflates the layout, and Create caches its
 * single title view, found by the row_text id that the other row layouts share.
 */
package com.velnoren.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Base.BaseRecyclerViewHolder;

public class Menu_Row_Holder extends BaseRecyclerViewHolder {
    public static final int layout = R.layout.row_menu;

    public TextView TV_title;

    public Menu_Row_Holder(ViewGroup parent) {
        super(parent, R.layout.row_menu);
    }

    @Override
    protected void Create(View itemView) {
        this.TV_title = (TextView) itemView.findViewById(R.id.row_text);
    }
}

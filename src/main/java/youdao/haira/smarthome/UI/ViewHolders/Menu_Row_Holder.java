/*
 * Minimal row holder for menu lists: it inflates row_menu, and Create binds only the title text
 * view found under row_text.
 */
package youdao.haira.smarthome.UI.ViewHolders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseRecyclerViewHolder;

public class Menu_Row_Holder extends BaseRecyclerViewHolder {

    public static final int layout = R.layout.row_menu;
    public TextView TV_title;
    public Menu_Row_Holder(ViewGroup parent) {
        super(parent, layout);
    }

    @Override
    protected void Create(View itemView) {
        TV_title=(TextView)itemView.findViewById(R.id.row_text);
    }
}

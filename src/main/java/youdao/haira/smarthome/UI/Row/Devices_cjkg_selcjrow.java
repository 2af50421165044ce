/*
 * Reuses CJ_row's scene display for picking a scene. Swipe is disabled and the right side is left
 * blank. A tap returns the row's Place through doReturn in place of CJ_row's own click handling,
 * and a long press returns false.
 */
package youdao.haira.smarthome.UI.Row;

import android.widget.Button;
import android.widget.ImageView;

import youdao.haira.smarthome.MODELS.Place;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class Devices_cjkg_selcjrow extends CJ_row {
    public Devices_cjkg_selcjrow(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, Place place) {
        super(baseAdapter, row_holder, index, place);
        setHasSwipe(false);
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

    }

    @Override
    protected void onItemClick() {
        doReturn(mPlace);
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }
}

/*
 * Device row used for picking a device. It shows only the right-hand icon, cannot be swiped, and
 * hands the tapped device back through doReturn.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

/**
 * Description:选择型房间设备列表
 */
public class Room_Devices_select_row extends Devices_row {
    public Room_Devices_select_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, DEVICES dev) {
        super(baseAdapter, row_holder, index, dev);
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {
        // Swiping is turned off when the right side is drawn, not in the constructor.
        setHasSwipe(false);
        IV_RightImg.setVisibility(View.VISIBLE);
        BT_Right.setVisibility(View.GONE);
    }

    @Override
    protected void onItemClick() {
        // Only devices with a known spec can be selected. Others are silently ignored.
        if (mDEVICES.DevSpec != null)
            doReturn(mDEVICES);
    }
}

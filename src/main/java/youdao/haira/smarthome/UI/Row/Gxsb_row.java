/*
 * Row for a device shared with the user. It reuses Devices_row for display, disables swiping, and
 * shows only the right-hand icon. A tap opens the share detail screen, but only for devices whose
 * spec is known.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.UI_sb_share_detail;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

/**
 * Description:共享设备row
 */
public class Gxsb_row extends Devices_row {
    public Gxsb_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, DEVICES dev) {
        super(baseAdapter, row_holder, index, dev);
        setHasSwipe(false);
    }

    @Override
    protected void onItemClick() {
        // A device with no DevSpec does nothing when tapped.
        if (mDEVICES.DevSpec != null)
            //查看共享设备
            UI_sb_share_detail.show(getParentUI(), mDEVICES);
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

        // The right side always shows the image and hides the button.
        IV_RightImg.setVisibility(View.VISIBLE);
        BT_Right.setVisibility(View.GONE);
    }
}

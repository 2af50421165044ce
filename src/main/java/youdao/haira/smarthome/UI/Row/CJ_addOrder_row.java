/*
 * Shows one SB_ORDER in an editable order list, with the device name as the title and the order
 * name underneath. onDefault resolves the name, zone type and spec, preferring the attached
 * DEVICES object over the order's own fields. setLeft and setMid read those resolved values.
 * Tapping opens a picker whose values are forwarded through doReturn, and deleting only reports
 * the row to the adapter.
 */
package youdao.haira.smarthome.UI.Row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import youdao.haira.smarthome.Devices_Spec.Device_SpecHelper;
import youdao.haira.smarthome.Devices_Spec.IDevSpec;
import youdao.haira.smarthome.MODELS.SB_ORDER;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.UI_cj_sb;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class CJ_addOrder_row extends UI_row {
    SB_ORDER mSB_order;
    /**
     * These display values are filled by onDefault; setLeft and setMid depend on it having run
     * first, since setLeft calls equals on ZONETYPE.
     */
    String SBZ_NAME;
    String ZONETYPE;
    IDevSpec devSpec;

    public CJ_addOrder_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, SB_ORDER sb_order) {
        super(baseAdapter, row_holder, index, sb_order);
        mSB_order = sb_order;
        mRow_holder.BT_Edit.setVisibility(View.GONE);
    }

    @Override
    protected void onDefault() {
        // Values from the order itself are the default. When the order carries a DEVICES object,
        // as orders built by CJ_Dev_row do, that object's ZONETYPE, name and already resolved spec
        // take precedence instead.
        ZONETYPE = mSB_order.ZONETYPE;
        SBZ_NAME = mSB_order.SBZ_NAME;
        devSpec = Device_SpecHelper.getSpec(mSB_order.DEVICEID, mSB_order.ZONETYPE);
        if (mSB_order.devices != null) {
            ZONETYPE = mSB_order.devices.ZONETYPE;
            SBZ_NAME = mSB_order.devices.SBZ_NAME;
            devSpec = mSB_order.devices.DevSpec;
        }
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        TV_title.setText(SBZ_NAME);
        // The order name, such as "30秒" for a timed order, goes in the subtitle, which is always
        // made visible.
        TV_sm.setText(mSB_order.SBO_NAME);
        TV_sm.setVisibility(View.VISIBLE);
    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        // ZONETYPE "00001" uses a fixed icon; any other type uses the spec's icon, or none without a spec.
        if (ZONETYPE.equals("00001")) {
            IV_LeftImg.setImageResource(R.drawable.csscjsz_ico1);
        } else {
            IV_LeftImg.setImageResource(devSpec != null ? devSpec.getOnLineImg() : 0);
        }
    }

    @Override
    protected void onItemClick() {
        final BaseUI ui = UI_cj_sb.show(getParentUI());
        ui.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI myUI, Object... params) {
                // Return values are forwarded before the picker is closed.
                doReturn(params);
                ((BaseUI) myUI).close();
            }
        });
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }

    @Override
    void setEdit() {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void delete() {
        // Only the adapter is notified; no task runs for the deletion.
        mBaseAdapter.doDeleted(getThis());
    }

    @Override
    public void edit(Object... objects) {
    }
}

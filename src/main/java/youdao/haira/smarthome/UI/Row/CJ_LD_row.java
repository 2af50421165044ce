/*
 * Shows one VLDSB entry as an expandable-list row with only an icon and a name. The constructor
 * looks up a device spec from DEVICEID and ZONETYPE and stores it on the VLDSB object. onStart
 * uses that spec to pick the icon, falling back to a fixed drawable when none is found. Clicks,
 * edits and deletion do nothing.
 */
package youdao.haira.smarthome.UI.Row;

import youdao.haira.smarthome.Devices_Spec.Device_SpecHelper;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.IExpandAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.ViewHolders.LD_sb_row_Holder;
import youdao.haira.smarthome.VModels.VLDSB;

public class CJ_LD_row extends BaseRow {
    VLDSB mVLDSB;
    LD_sb_row_Holder mLD_sb_row_holder;
    boolean mIsExpanded;

    public CJ_LD_row(IExpandAdapter baseAdapter, LD_sb_row_Holder row_holder, int index, VLDSB vldsb, Boolean isExpanded) {
        super(baseAdapter, row_holder, index, vldsb);
        mVLDSB = vldsb;
        mLD_sb_row_holder = row_holder;
        mIsExpanded = isExpanded;
        mVLDSB.DevSpec = Device_SpecHelper.getSpec(mVLDSB.DEVICEID, mVLDSB.ZONETYPE);
    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... objects) {

    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    protected void onDefault() {

    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onStart() {
        if (mVLDSB.DevSpec == null) {
            mLD_sb_row_holder.IV_LeftImg.setImageResource(R.drawable.cssafykq0);
        } else {
            mLD_sb_row_holder.IV_LeftImg.setImageResource(mVLDSB.DevSpec.getOnLineImg());
        }
        // The name is shown whether or not a spec was found.
        mLD_sb_row_holder.TV_title.setText(mVLDSB.SBZ_NAME);
    }
}

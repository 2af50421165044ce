/*
 * Shows one VSB as a non-swipeable list row. The constructor resolves a spec from DEVICEID and
 * ZONETYPE and stores it on the VSB. With a spec, the row shows SBT_NAME and the spec's online
 * image, and tapping it lets the spec show its add dialog for this row. Without a spec, it shows a
 * grey unsupported title and a fallback icon and ignores taps. Notifications sent to this row are
 * forwarded to doReturn with their arguments unchanged.
 */
package com.velnoren.UI.Row;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.Devices_Spec.Device_SpecHelper;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.ViewHolders.Row_Holder;
import com.velnoren.VModels.VSB;

public class Devices_xh_row extends UI_row {
    public Devices_xh_row(IRecyclerAdapter adapter, Row_Holder holder, int pos, VSB vsb) {
        super(adapter, holder, pos, vsb);
        mVSB = vsb;
        mVSB.spec = Device_SpecHelper.getSpec(mVSB.DEVICEID, mVSB.ZONETYPE);
        setHasSwipe(false);
    }

    public VSB mVSB;

    @Override
    protected void onCreateListener() {
        super.onCreateListener();
        // The listener is registered after the base listeners are set up; every notification's
        // arguments are passed to doReturn, and null is returned to the sender.
        setOnNotifyListener( new IMyUI.OnNotifyListener() {
            @Override
            public Object onNotify(MyUI ui, Object... objects) {
               doReturn(objects);
                return null;
            }
        });
    }


    @Override
    void setRight(ImageView IV_rightImg, Button btRightAction) {
    }

    @Override
    void setEdit() {
    }

    @Override
    public void edit(Object... objects) {
    }

    @Override
    public void onRightClick() {
    }

    @Override
    void setMid(TextView TXT_title, TextView TXT_subTitle) {
        // Without a spec, the subtitle text is cleared but its visibility is left as it was.
        if (mVSB.spec == null) {
            TXT_title.setText("不支持该设备型号" + mVSB.DEVICEID + "_" + mVSB.ZONETYPE);
            TXT_title.setTextColor(Color.parseColor("#ADADAD"));
            TXT_subTitle.setText("");
            return;
        }
        TXT_title.setText(mVSB.SBT_NAME);
        TXT_title.setTextColor(getContext().getResources().getColor(R.color.txtMain));
    }

    @Override
    void setLeft(ImageView IV_left) {
        if (mVSB.spec == null) {
            IV_left.setImageResource(R.drawable.cssafykq0);
            return;
        }
        IV_left.setImageResource(mVSB.spec.getOnLineImg());
    }

    @Override
    protected void onItemClick() {
        // Taps are ignored when no spec was found, because showAddDialog is available only through
        // the spec.
        if (mVSB.spec == null) {
            return;
        }
        mVSB.spec.showAddDialog(this);
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void delete() {

    }
}

/*
 * Renders one DEVICES entry as a row that cannot be swiped and, on tap, gets an order for it from
 * a picker. The constructor attaches a device spec to the DEVICES object. The display and click
 * methods then branch on whether that spec is null: without one, the row shows a grey
 * "unsupported" title and a fallback icon and ignores taps. With a spec, DevicesHelper.isDev
 * chooses which of two pickers opens, and the picker's result goes on through doReturn.
 */
package youdao.haira.smarthome.UI.Row;

import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.UUID;

import youdao.haira.smarthome.Devices_Spec.Dev000A;
import youdao.haira.smarthome.Devices_Spec.Device_SpecHelper;
import youdao.haira.smarthome.Helper.DevicesHelper;
import youdao.haira.smarthome.MODELS.DEVICES;
import youdao.haira.smarthome.MODELS.SB_ORDER;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Adapter.Base.IRecyclerAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.Share.UI_seltime;
import youdao.haira.smarthome.UI.UI_sb_zl;
import youdao.haira.smarthome.UI.ViewHolders.Row_Holder;

public class CJ_Dev_row extends UI_row {
    DEVICES mDEVICES;

    public CJ_Dev_row(IRecyclerAdapter baseAdapter, Row_Holder row_holder, int index, DEVICES dev) {
        super(baseAdapter, row_holder, index, dev);
        mDEVICES = dev;
        // ZONETYPE "00001" always gets a Dev000A spec whatever its DEVICEID; other types are
        // looked up and may get null. The spec is written onto the DEVICES object itself, so
        // orders built from that object carry it along.
        if (mDEVICES.ZONETYPE.equals("00001")) {
            mDEVICES.DevSpec = new Dev000A();
        } else {
            mDEVICES.DevSpec = Device_SpecHelper.getSpec(mDEVICES.DEVICEID, mDEVICES.ZONETYPE);
        }
        setHasSwipe(false);
    }

    @Override
    void setEdit() {
    }

    @Override
    void onRightClick() {
    }

    @Override
    void setRight(ImageView IV_RightImg, Button BT_Right) {

    }

    @Override
    void setMid(TextView TV_title, TextView TV_sm) {
        if (mDEVICES.DevSpec == null) {
            // The title reads "不支持该设备" (device not supported) plus DEVICEID and ZONETYPE joined by
            // "_". For example, "12" and "00003" give "不支持该设备12_00003". The subtitle is cleared.
            TV_title.setText("不支持该设备" + mDEVICES.DEVICEID + "_" + mDEVICES.ZONETYPE);
            TV_title.setTextColor(Color.parseColor("#ADADAD"));
            TV_sm.setText("");
        } else {
            TV_title.setText(mDEVICES.SBZ_NAME);
            TV_title.setTextColor(getContext().getResources().getColor(R.color.txtMain));

        }

    }

    @Override
    void setLeft(ImageView IV_LeftImg) {
        if (mDEVICES.DevSpec == null) {
            IV_LeftImg.setImageResource(R.drawable.cssafykq0);
        } else {
            if (mDEVICES.ZONETYPE.equals("00001")) {
                IV_LeftImg.setImageResource(R.drawable.csscjsz_ico1);
            } else {
                IV_LeftImg.setImageResource(mDEVICES.DevSpec.getOnLineImg());
            }
        }
    }

    @Override
    protected void onItemClick() {
        if (mDEVICES.DevSpec != null) {
            // When isDev is false, the picker's first value is an Integer count of seconds, e.g.
            // 30. That becomes an SB_ORDER named "30秒" for this device, with a random UUID as its
            // SBO_CODE.
            if (!DevicesHelper.isDev(mDEVICES)) {
                UI_seltime stui = UI_seltime.show(getParentUI());
                stui.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                        int ms = (Integer) params[0];
                        SB_ORDER order = new SB_ORDER();
                        order.devices = mDEVICES;
                        order.SBO_NAME = ms + "秒";
                        order.SBO_CODE = UUID.randomUUID().toString();
                        doReturn(order);
                    }
                });
            } else {
                UI_sb_zl zl = UI_sb_zl.show(getParentUI(), mDEVICES);
                zl.setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI myUI, Object... params) {
                        ((BaseUI) myUI).close();
                        // This picker is closed before its values are forwarded unchanged; the
                        // seconds picker above is not closed here.
                        doReturn(params);
                    }
                });
            }

        }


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

    @Override
    public void edit(Object... objects) {
    }

}

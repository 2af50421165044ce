/*
 * Drives the panel type registered under key "modbusktmb" ("modbus" + "ktmb"). Row taps open
 * UI_sb_kt when the device is online. The right-hand control toggles power at once and rolls back
 * if the task fails. Status text is fetched with TaskSb.GetktXX and written back into the DEVICES
 * state. Because Device_SpecHelper hands out one shared instance, RefreshTxtSm passes its row to
 * setTxtSm through the mDevices_row field, which setTxtSm reads and clears immediately.
 */
package com.velnoren.Devices_Spec;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.MODELS.KTXX;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskSb;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Row.Devices_row;
import com.velnoren.UI.Row.Devices_xh_row;
import com.velnoren.UI.UI_sb_kt;
import com.velnoren.UI.UI_set_wifi;
import com.velnoren.Utils.UIHelp;

/**
 * 空调面板
 */
public class Devmodbusktmb extends BaseSpec implements IDevSpec {

    public final static int offLineImg = R.drawable.csskt0;
    public final static int onLineImg = R.drawable.csskt1;
    public final static String DEVICEID = "modbus";
    public final static String ZONETYPE = "ktmb";
    public final static String TypeCode = DEVICEID + ZONETYPE;
    public final static String SBT_NAME = "空调面板";

    public Devmodbusktmb() {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    /**
     * For subclasses that reuse this behaviour under their own identity.
     */
    public Devmodbusktmb(String DEVICEID, String ZONETYPE, String TypeCode, String SBT_NAME, int offLineImg, int onLineImg) {
        super(DEVICEID, ZONETYPE, TypeCode, SBT_NAME, offLineImg, onLineImg);
    }

    @Override
    public BaseUI onItemClick(final Devices_row devices_row) {
        if (devices_row.getDEVICES().IS_ONLINE.equals("1")) {
            return UI_sb_kt.show(devices_row.getParentUI(), devices_row.getDEVICES());
        }
        return super.ShowOffLineInfo(devices_row.getParentUI());
    }

    /**
     * Builds the status text from a KTXX. State "0" always shows the closed text and returns;
     * otherwise a null item leaves the text as it was. Example: with SDWD "26", SDFS "2" and SNWD
     * "25", the text is YXMS followed by "26℃,风速2;室内25℃"; an empty SNWD drops the indoor part.
     */
    private void setsm(DEVICES device, TextView tv_sm, KTXX item) {
        if (device.SBZ_STATE.equals("0")) {
            tv_sm.setText("已关闭");
            return;
        }
        if (item != null) {
            String strms = item.YXMS + item.SDWD + "℃,风速" + item.SDFS + ";";
            if (!TextUtils.isEmpty(item.SNWD))
                strms += "室内" + item.SNWD + "℃";
            tv_sm.setText(strms);
            tv_sm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRight(Devices_row devices_row) {
        devices_row.getRow_holder().BT_Right.setVisibility(View.GONE);
        if (devices_row.getDEVICES().SBZ_STATE.equals("1")) {
            devices_row.getRow_holder().IV_RightImg.setImageResource(R.drawable.csskg_k);
        } else {
            devices_row.getRow_holder().IV_RightImg.setImageResource(R.drawable.csskg_g);
        }
    }

    /**
     * The local state is flipped and the icon redrawn before the task answers; oldState is
     * captured first so the callback can undo the flip.
     */
    @Override
    public void onRightClick(final Devices_row devices_row) {
        // A failed result raises an alert; any failure puts back the state flipped below.
        final String oldState = devices_row.getDEVICES().SBZ_STATE;
        MyTask myTask = new MyTask(devices_row);
        myTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam re) {
                if (TaskHelper.isTaskOK(re, true)) {
                    // The cast requires a Boolean result; only true keeps the new state, by
                    // returning before the rollback.
                    boolean rr = (boolean) (re.result);
                    if (!rr) {//设置失败
                        UIHelp.alert(re.context, "设置失败");
                    } else {
                        return;
                    }
                }
                // Reached on a false result or when isTaskOK fails; setRight then redraws the icon
                // for the restored state.
                devices_row.getDEVICES().SBZ_STATE = oldState;
                setRight(devices_row);
            }
        });
        myTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objs) {
                return TaskSb.setKtxx((DEVICES) objs[0], objs[1].toString(), objs[2].toString());
            }
        });
        // The command is the opposite of the state before the tap: from "1" it sends "关机" and sets
        // "0"; from any other value it sends "开机" and sets "1".
        String re = "开机";
        if (devices_row.getDEVICES().SBZ_STATE.equals("1")) {
            re = "关机";
            devices_row.getDEVICES().SBZ_STATE = "0";
        } else
            devices_row.getDEVICES().SBZ_STATE = "1";
        // The casts in onBefore rely on this order: device, command text, then an empty string.
        myTask.Execute(devices_row.getDEVICES(), re, "");
        // Redraws from the flipped state at once, so the icon changes without waiting for the
        // task.
        setRight(devices_row);
    }

    @Override
    public void showAddDialog(final Devices_xh_row baseRow) {
        // Whatever the Wi-Fi screen returns is passed unchanged to doNotify on the row.
        UI_set_wifi.show(baseRow.getParentUI()).setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI oui, Object... objslaves) {
                baseRow.doNotify(oui, objslaves);//刷新数据
            }
        });
    }

    /**
     * Binds a panel by the given MAC. Unlike Devksml's string codes, the result here is cast to
     * int, so the task must return an Integer. Code 1 refreshes the owning UI through re.myUI,
     * codes 0, 2 and 3 show messages, and any other code does nothing.
     */
    public void addKt(BaseRow parentRow, String qrcodeMAC) {
        MyTask myTask = new MyTask(parentRow);
        myTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objs) {
                return TaskSb.addKT(objs[0].toString());
            }
        });
        myTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam re) {
                if (TaskHelper.isTaskOK(re, true))
                    switch ((int) re.result) {
                        case 0:
                            UIHelp.alert(re.context, "绑定失败");
                            break;
                        case 1:
                            re.myUI.doNotify(null, 1);
                            break;
                        case 2:
                            UIHelp.alert(re.context, "面板不存在");
                            break;
                        case 3:
                            UIHelp.alert(re.context, "面板已被他人绑定");
                            break;
                    }

            }
        });
        myTask.Execute(qrcodeMAC);
    }

    //region Lazy_refresh_set==
    Devices_row mDevices_row = null;

    @Override
    public void RefreshRightButton(Devices_row devices_row) {
        setRight(devices_row);
    }

    @Override
    public void RefreshTxtSm(Devices_row devices_row) {
        // Held in a field of the one shared spec instance only until setTxtSm picks it up below.
        mDevices_row = devices_row;
        setTxtSm(devices_row.getDEVICES(), devices_row.getRow_holder().TV_sm);
    }

    @Override
    public void setTxtSm(DEVICES item, TextView tv_sm) {
        // The field is copied to a final local and cleared before any early return. The callback
        // therefore keeps this call's row, and a later direct setTxtSm call starts with null.
        final Devices_row row = mDevices_row;
        mDevices_row = null;
        // A closed device shows the closed text without querying the server, and its right button
        // is not refreshed on this path.
        if (item.SBZ_STATE.equals("0")) {
            tv_sm.setText("已关闭");
            return;
        }
        MyTask task = new MyTask(tv_sm.getContext());
        task.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... objs) {
                return TaskSb.GetktXX((DEVICES) objs[0]);
            }
        });
        task.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam re) {
                // On success the server's SBZ_STATE overwrites the local one before the text is
                // built, so a device reported off shows the closed text; the casts rely on Execute
                // receiving item, then tv_sm.
                if (TaskHelper.isTaskOK(re, true)) {
                    KTXX vi = (KTXX) re.result;
                    ((DEVICES) re.params[0]).SBZ_STATE = vi.SBZ_STATE;
                    setsm((DEVICES) re.params[0], (TextView) re.params[1], vi);
                    // Non-null only when entered through RefreshTxtSm, so a plain setTxtSm call
                    // updates the text alone.
                    if (row != null)
                        RefreshRightButton(row);
                }
            }
        });
        task.Execute(item, tv_sm);
    }//endregion
}

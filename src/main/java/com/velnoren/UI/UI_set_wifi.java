/*
 * Lets the user pick a Wi-Fi network, enter its password and an optional IP, and save them. It
 * then opens UI_kt_add_step1 and passes that dialog's result on through doReturn. The kt_wifi
 * object kept as ET_Name's tag is the shared state. Loading, searching or reading the current
 * network sets it. Next writes IP and password into it, saveWifiTask sends it to
 * TaskUser.WifiSave, and the next dialog receives the same object. onStart runs loadWifiTask to
 * fill the form from saved settings.
 */
package com.velnoren.UI;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.kt_wifi;
import com.velnoren.R;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskUser;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.Dialog.Dialog_full;
import com.velnoren.UI.InCludeUI.UI_dialog_top;
import com.velnoren.Utils.LogicHelp;
import com.velnoren.Utils.cmd;

public class UI_set_wifi extends BaseUI {
    public static final int layout = R.layout.set_wifi;

    public static UI_set_wifi show(final BaseUI ui) {
        UI_set_wifi dialog = new UI_set_wifi(ui);
        Dialog_full d = new Dialog_full(dialog);
        dialog.show();
        return dialog;
    }

    public UI_dialog_top top = new UI_dialog_top(this, "网络设置");
    public EditText ET_Name;
    public EditText ET_Pwd;
    public Button BT_Search;
    public Button BT_Next;
    public EditText ET_IP;

    public UI_set_wifi(BaseUI parentUI) {
        super(parentUI, layout);
    }

    protected void onDefault() {
        // The name field is read-only, so its text comes only from the search result, the saved
        // settings or the current network.
        ET_Name.setEnabled(false);
    }

    protected void onCreate(View view) {
        ET_Pwd = (EditText) view.findViewById(R.id.pwd);
        ET_IP = (EditText) view.findViewById(R.id.IP);
        ET_Name = (EditText) view.findViewById(R.id.zh);
        BT_Search = (Button) view.findViewById(R.id.BT_Ss);
        BT_Next = (Button) view.findViewById(R.id.xyb);
    }

    protected void onCreateListener() {
        BT_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns a ScanResult as its first item. A fresh kt_wifi holding only
                // its BSSID and SSID replaces the tag. Password and IP are read from the text
                // fields later, when Next is pressed.
                UI_wifi_select.show(getThis()).setOnReturnListeners(new IMyUI.OnReturnListener() {
                    @Override
                    public void onReturn(MyUI ui, Object... data) {
                        ScanResult r = (ScanResult) data[0];
                        kt_wifi wifi = new kt_wifi();
                        wifi.BSSID = r.BSSID;
                        wifi.SSID = r.SSID;
                        ET_Name.setText(wifi.SSID);
                        ET_Name.setTag(wifi);
                        ((BaseUI) ui).close();
                    }
                });
            }
        });
        BT_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = ET_Name.getText().toString();
                String ip = ET_IP.getText().toString();
                // Both checks run even when the first fails, so both errors can show at once;
                // focus ends on the IP field because it is requested last.
                Boolean cg = true;
                if (TextUtils.isEmpty(name)) {
                    ET_Name.setError("未选择网络");
                    ET_Name.requestFocus();
                    cg = false;
                }
                if (!LogicHelp.isIP(ip) && (!TextUtils.isEmpty(ip) && !ip.equals("0.0.0.0"))) {
                    ET_IP.setError("IP格式不正确");
                    ET_IP.requestFocus();
                    cg = false;
                }
                if (cg) {
                    // Writes into the tag object itself, so the save task and the next dialog both
                    // see these values.
                    kt_wifi w = (kt_wifi) ET_Name.getTag();
                    w.IP = ip;
                    w.pwd = ET_Pwd.getText().toString();
                    saveWifiTask.Execute();
                }
            }
        });
    }

    protected void onInitTask() {
        saveWifiTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskUser.WifiSave(getContext(), (kt_wifi) ET_Name.getTag());
            }
        });

        saveWifiTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if (TaskHelper.isTaskOK(result, true)) {
                    // The next step opens only after a successful save. Its returned data is
                    // forwarded unchanged to this dialog's own listener.
                    UI_kt_add_step1.show(getThis(), (kt_wifi) ET_Name.getTag()).setOnReturnListeners(new IMyUI.OnReturnListener() {
                        @Override
                        public void onReturn(MyUI ui, Object... data) {
                            doReturn(data);
                        }
                    });
                }
            }
        });

        loadWifiTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskUser.WifiLoad(getContext());
            }
        });
        loadWifiTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam result) {
                if (TaskHelper.isTaskOK(result, true)) {
                    kt_wifi wifi = (kt_wifi) result.result;
                    // A successful load with no saved entry falls back to the device's current
                    // network.
                    if (wifi == null) {
                        setWifi();
                        return;
                    }
                    // A saved entry without a BSSID leaves the form and the tag as they were.
                    if (wifi.BSSID != null) {
                        ET_Name.setText(wifi.SSID);
                        try {
                            Thread.sleep(10);
                        } catch (Exception e) {
                        }
                        ET_Name.setTag(wifi);
                        ET_Pwd.setText(wifi.pwd);
                        ET_IP.setText(wifi.IP);
                    }
                }
            }
        });
    }

    private void setWifi() {
        kt_wifi w = cmd.getWifi(getContext());
        // A null SSID shows an empty name, so Next reports that no network is chosen, though the
        // tag is still set to w.
        if (w.SSID == null) {
            ET_Name.setText("");
        } else {
            ET_Name.setText(w.SSID);
        }
        ET_Name.setTag(w);
    }

    public MyTask loadWifiTask = new MyTask(this);
    public MyTask saveWifiTask = new MyTask(this);

    public void onStart() {
        loadWifiTask.Execute();
    }
}

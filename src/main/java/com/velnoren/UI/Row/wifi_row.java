/*
 * Non-swipeable row for one Wi-Fi scan result. It shows the SSID, picks a signal-bar icon from the
 * result's strength, and returns the ScanResult through doReturn when tapped.
 */
package com.velnoren.UI.Row;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class wifi_row extends UI_row {
    ScanResult mWifi;
    public wifi_row(IRecyclerAdapter adapter, Row_Holder h, int i, ScanResult data) {
        super(adapter,h,i,data);
        mWifi = data;
        setHasSwipe(false);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    void setEdit() {

    }

    @Override
    void setRight(ImageView iv, Button btn) {

    }

    @Override
    void setMid(TextView mid,TextView tv) {
        mid.setText( mWifi.SSID);
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    void setLeft(ImageView iv) {
        // calculateSignalLevel maps the RSSI in dBm onto 0..99 for 100 levels. The braces after
        // the call only open a plain block.
        int level = WifiManager.calculateSignalLevel(   mWifi.level, 100);{

            // The thresholds run top-down: above 90 shows four bars, above 80 three, above 50 two
            // (the 60 and 50 steps share one icon), above 30 one, and anything else none. For
            // example, level 55 shows two bars and level 30 shows none.
            if(level > 90){
                    iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_signal_wifi_4_bar_black_24dp));
            }else if (level > 80){
                iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_signal_wifi_3_bar_black_24dp));
            }else if (level > 60){
                    iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_signal_wifi_2_bar_black_24dp));
            }else if (level > 50){
                     iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_signal_wifi_2_bar_black_24dp));
            }else if (level > 30){
                    iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_signal_wifi_1_bar_black_24dp));
            }else {
                    iv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_signal_wifi_0_bar_black_24dp));
            }
        }
    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... params) {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onItemClick() {
        // Hands back the whole ScanResult, not just the SSID shown in the row.
        doReturn(mWifi);
    }
}

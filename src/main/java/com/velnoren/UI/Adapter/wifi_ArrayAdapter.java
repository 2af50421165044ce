/*
 * Lists Android Wi-Fi ScanResult entries as rows: each bind passes the result, this adapter, its
 * holder and position to a new wifi_row and calls bindData.
 */
package com.velnoren.UI.Adapter;

import android.net.wifi.ScanResult;

import com.velnoren.UI.Adapter.Base.Row_RecyclerAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Row.wifi_row;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class wifi_ArrayAdapter extends Row_RecyclerAdapter<ScanResult> {
    public wifi_ArrayAdapter(BaseUI baseUI) {
        super(baseUI);
    }

    @Override
    protected void onBindRow(Row_Holder holder, int position) {
        new wifi_row(this, holder, position, mDataList.get(position)).bindData();
    }
}

/*
 * Extends IBaseSpec with a hook that writes a device's status text into a TextView.
 */
package com.velnoren.Devices_Spec;

import android.widget.TextView;

import com.velnoren.MODELS.DEVICES;

public interface  IDevSpec extends  IBaseSpec{
    void setTxtSm(DEVICES  devices,TextView tv_sm);
}

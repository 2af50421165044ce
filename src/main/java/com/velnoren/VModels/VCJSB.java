/*
 * Public-field holder that groups String identifiers with an SB_ORDER list, preset to an empty
 * ArrayList so callers can add at once, and an IDevSpec that starts null.
 */
package com.velnoren.VModels;

import com.velnoren.Devices_Spec.IDevSpec;
import com.velnoren.MODELS.SB_ORDER;

import java.util.ArrayList;
import java.util.List;

public class VCJSB {
    public String DEVICEID;
    public String SBZ_CODE;
    public String SBZ_NAME;
    public String ZONETYPE;
    public List<SB_ORDER> mSBOrders = new ArrayList<>();
    public IDevSpec DevSpec;
}

/*
 * Seven public String fields plus an IDevSpec, which starts null until a caller attaches one.
 */
package com.velnoren.VModels;

import com.velnoren.Devices_Spec.IDevSpec;

public class VSB {
    public String SBT_ID;
    public String SBT_NAME;
    public String ZONETYPE;
    public String SBZ_NUM;
    public String DEVICEID;
    public String T1;
    public String T2;
    public IDevSpec spec;
}

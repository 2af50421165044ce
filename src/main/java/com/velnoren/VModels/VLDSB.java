/*
 * Groups String identifiers with a list of VLDLX entries, preset to an empty ArrayList, and an
 * IDevSpec that starts null.
 */
package com.velnoren.VModels;

import com.velnoren.Devices_Spec.IDevSpec;

import java.util.ArrayList;
import java.util.List;

public class VLDSB {
    public String SBZ_CODE;
    public String SBZ_NAME;
    public String ZONETYPE;
    public String DEVICEID;
    public List<VLDLX> ldlxs = new ArrayList<>();
    public IDevSpec DevSpec;
}

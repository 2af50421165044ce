/*
 * The same seven String fields as VSB, with no IDevSpec attached.
 */
package com.velnoren.VModels;

public class VSBLX {
    public String SBT_ID;
    public String SBT_NAME;
    public String SBZ_NUM;
    public String ZONETYPE;
    public String DEVICEID;
    public String T1;
    public String T2;
}

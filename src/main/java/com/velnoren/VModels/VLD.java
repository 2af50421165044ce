/*
 * Holder of seven public String fields, all null until a caller sets them.
 */
package com.velnoren.VModels;

public class VLD {
    public String SBZ_CODE;
    public String SBZ_NAME;
    public String LDLX;
    public String LDNAME;
    public String ZONETYPE;
    public String DEVICEID;
    public String TYPE1;
}

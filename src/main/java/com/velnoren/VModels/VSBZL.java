/*
 * Holder of nine public String fields with no methods; each is null until assigned.
 */
package com.velnoren.VModels;

public class VSBZL {
    public String SBO_CODE;
    public String SBO_NAME;
    public String SBZ_CODE;
    public String SBZ_NAME;
    public String TYPE1;
    public String TYPE2;
    public String DEVICEID;
    public String SBO_ID;
    public String ZONETYPE;
}

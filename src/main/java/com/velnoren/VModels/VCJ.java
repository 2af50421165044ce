/*
 * Plain holder of sixteen public String fields with no methods, so every field stays null until a
 * caller assigns it directly.
 */
package com.velnoren.VModels;

public class VCJ {
    public String GUID_CODE;
    public String DO_HOUR;
    public String DO_DAY;
    public String DO_MIN;
    public String SBO_ID;
    public String TITLE;
    public String TITLE1;
    public String TYPE1;
    public String DEVICEID;
    public String ZONETYPE;
    public String PLI_ID;
    public String PLA_CODE;
    public String PLA_TYPE;
    public String PLA_REPT;
    public String SEC;
    public String SEQ_NO;
}

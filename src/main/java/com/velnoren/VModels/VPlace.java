/*
 * Eight public String fields; day, hour and minute are Strings, not numbers.
 */
package com.velnoren.VModels;

public class VPlace {
    public String PLA_REPT;
    public String PLA_TYPE;
    public String DO_HOUR;
    public String DO_MIN;
    public String PLA_NAME;
    public String DO_DAY;
    public String zl;
    public String PLI_ID;
}

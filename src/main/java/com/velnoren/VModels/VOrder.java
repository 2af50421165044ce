/*
 * Nine public String fields with no methods; hour and minute are kept as Strings too, so callers
 * must parse them.
 */
package com.velnoren.VModels;

public class VOrder {

    public String SBO_NAME;
    public String DO_HOUR;
    public String KGP_CODE;
    public String DO_MIN;
    public String KGP_TXT_1;
    public String KGP_TXT_2;
    public String IS_ENABLE;
    public String ZL_TYPE;
    public String DO_DAY_TEMP;
}

/*
 * Holder of six public String fields with no methods or defaults.
 */
package com.velnoren.VModels;

public class VKGXX {
    public String SBO_NAME;
    public String DO_TIME;
    public String SBZ_STATE;
    public String KGP_CODE;
    public String TXTHOUR;
    public String TXTMIN;
}

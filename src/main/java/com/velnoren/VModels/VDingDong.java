/*
 * Holder of four public String fields, null until assigned; no behavior.
 */
package com.velnoren.VModels;

public class VDingDong {
    public String DDU_CODE;
    public String TITLE;
    public String DD_ID;
    public String SN;
}

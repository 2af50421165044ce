/*
 * Holder of two public String fields, null until assigned; no behavior.
 */
package com.velnoren.VModels;

public class VMusic {
    public String SBZ_STATE;
    public String REMARK;
}

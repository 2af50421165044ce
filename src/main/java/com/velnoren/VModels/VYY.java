/*
 * Holder of four public String fields, null until assigned; no behavior.
 */
package com.velnoren.VModels;

public class VYY {
    public String IS_ENABLE;
    public String PLY_CODE;
    public String PLY_ZL;
    public String PLY_ID;
}

/*
 * Holder of four public String fields, null until assigned; no behavior.
 */
package com.velnoren.VModels;

public class Vshares {
    public String SBG_TYPE;
    public String ZH;
    public String XM;
    public String SBG_CODE;
}

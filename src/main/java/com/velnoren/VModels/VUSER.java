/*
 * Holder of three public String fields, null until assigned; no behavior.
 */
package com.velnoren.VModels;

public class VUSER {
    public String ZH;
    public String JTC_CODE;
    public String JTC_NAME;
}

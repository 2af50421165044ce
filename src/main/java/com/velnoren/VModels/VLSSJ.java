/*
 * Holder of three public String fields; VLSRQ stores these as map values.
 */
package com.velnoren.VModels;

public class VLSSJ {
    public String sj;
    public String RET_DEC;
    public String RET_INFO;
}

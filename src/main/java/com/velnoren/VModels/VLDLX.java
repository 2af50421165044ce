/*
 * Holder of two public String fields; VLDSB keeps a list of these.
 */
package com.velnoren.VModels;

public class VLDLX {
    public String LDLX;
    public String LDNAME;
}

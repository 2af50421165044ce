/*
 * Two Strings plus a String-keyed LinkedHashMap of VLSSJ, which iterates in insertion order.
 */
package com.velnoren.VModels;

import java.util.LinkedHashMap;

public class VLSRQ {
    public String rq;
    public String xq;
    public LinkedHashMap<String, VLSSJ> lssj = new LinkedHashMap<>();
}

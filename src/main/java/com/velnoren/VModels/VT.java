/*
 * Wrapper around the single public String field T1, null until assigned.
 */
package com.velnoren.VModels;

public class VT {
    public String T1;
}

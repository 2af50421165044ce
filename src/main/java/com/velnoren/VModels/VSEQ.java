/*
 * Mixed holder: isEnable starts true, img starts 0, and obj accepts any Object.
 */
package com.velnoren.VModels;

public class VSEQ {
    public String title;
    public boolean isEnable=true;
    public Object obj;
    public int img;
    public String sm;
    public String id;
}

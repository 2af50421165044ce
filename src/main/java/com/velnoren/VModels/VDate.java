/*
 * Six long date-time parts, each preset to -1 rather than Java's default 0.
 */
package com.velnoren.VModels;

public class VDate {
    public long year = -1;
    public long month = -1;
    public long day = -1;
    public long hour = -1;
    public long min = -1;
    public long sec = -1;
}

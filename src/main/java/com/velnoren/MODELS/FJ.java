/*
 * Public-field record with ROO_ values and an OrderList mapping String keys to DEVICES objects;
 * the map is created empty for each instance.
 */
package com.velnoren.MODELS;

import java.util.HashMap;
import java.util.Map;

public class FJ {
    public String SB_NUM;
    public String ROO_CODE;
    public String ROO_ID;
    public String ROO_NAME;
    public String IS_ENABLE;
    public String ROO_INFO;
    public String SEQ_NO;
    public int _id;
    public Map<String, DEVICES> OrderList = new HashMap<String, DEVICES>();
}

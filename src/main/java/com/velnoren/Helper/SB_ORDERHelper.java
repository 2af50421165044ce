/*
 * Returns the SBO_NAME of the first order, in iteration order, not named "延迟", or an empty string
 * when none qualifies.
 */
package com.velnoren.Helper;

import com.velnoren.MODELS.SB_ORDER;

import java.util.Collection;

public class SB_ORDERHelper {
    public static String getName(Collection<SB_ORDER>orders){
        String s = "";
        for (SB_ORDER order:orders){
            if(!order.SBO_NAME.equals("延迟")){
                s = order.SBO_NAME;
                break;
            }
        }
        return s;
    }
}

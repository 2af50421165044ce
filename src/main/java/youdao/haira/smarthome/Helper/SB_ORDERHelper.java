/*
 * Picks a display name from a group of orders: the name of the first order, in the collection's
 * iteration order, that is not a delay step. Returns "" when every order is one or the collection
 * is empty.
 */
package youdao.haira.smarthome.Helper;

import java.util.Collection;

import youdao.haira.smarthome.MODELS.SB_ORDER;

public class SB_ORDERHelper {
    public static String getName(Collection<SB_ORDER> orders) {
        String name="";
        for(SB_ORDER order:orders)
        {
            if(!order.SBO_NAME.equals("延迟")) //除去延迟
            {
                name=order.SBO_NAME;
                break;
            }
        }
        return name;
    }
}

/*
 * Calls _s's public constructor matching types _c with arguments _arg.
 */
package com.velnoren.Utils;

public class ReflectHelper {

    public static Object newInstance(Class _s , Class[] _c, Object[] _arg) throws Exception {
        return _s.getConstructor(_c).newInstance(_arg);
    }
}

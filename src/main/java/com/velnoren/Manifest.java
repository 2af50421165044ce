/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.velnoren;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.velnoren.permission.JPUSH_MESSAGE";
    }
}

/*
 * Holds a shared string constant naming a P2P connect action.
 */
package com.velnoren.gwellui.Utils;

public class Contants {
    public static final String P2P_CONNECT = "com.example.dansesshou.P2P_CONNECT";
}

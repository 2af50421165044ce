package com.velnoren.Utils;

public class LogicHelp {

    /**
     * True for a dotted IPv4 address, four numbers 0-255, e.g. "192.0.2.10".
     */
    public static boolean isIP(String ip) {
        if (ip == null) return false;
        return ip.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    }
}

// Stand-in for the mediation SDK's log, to standard output.
package com.tapdaq.sdk.helpers;

public class TLog {
    private static boolean sDebug;

    public static void setDebugEnabled(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebugEnabled() {
        return sDebug;
    }

    public static void debug(String message) {
        if (sDebug) {
            System.out.println("D " + message);
        }
    }

    public static void error(String message) {
        System.out.println("E " + message);
    }

    public static void error(Exception e) {
        error(e.toString());
    }
}

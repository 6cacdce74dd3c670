// Stand-in for the ad network SDK's log switch.
package com.hyprmx.android.sdk.utility;

public class HyprMXLog {
    private static boolean sDebugLogs;

    public static void enableDebugLogs(boolean enabled) {
        sDebugLogs = enabled;
    }

    public static boolean isDebugLogsEnabled() {
        return sDebugLogs;
    }
}

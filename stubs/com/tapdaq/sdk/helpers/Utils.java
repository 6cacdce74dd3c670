// Stand-in for the mediation SDK's utilities.
package com.tapdaq.sdk.helpers;

import java.util.UUID;

public class Utils {
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }
}

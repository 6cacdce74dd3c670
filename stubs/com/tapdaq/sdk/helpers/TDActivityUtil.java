// Stand-in for the mediation SDK's check that the manifest declares an activity.
package com.tapdaq.sdk.helpers;

import android.content.Context;
import android.content.Intent;

public class TDActivityUtil {
    public static boolean IsActivityAvailable(Context context, Class<?> activityClass) {
        return new Intent(context, activityClass).resolveActivity(context.getPackageManager()) != null;
    }
}

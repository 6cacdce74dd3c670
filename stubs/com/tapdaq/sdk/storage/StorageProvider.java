// Stand-in for the mediation SDK's storage provider.
package com.tapdaq.sdk.storage;

import android.content.Context;

public class StorageProvider {
    public static StorageBase getInstance(Context context) {
        return new StorageBase(context.getSharedPreferences("tapdaq", Context.MODE_PRIVATE));
    }
}

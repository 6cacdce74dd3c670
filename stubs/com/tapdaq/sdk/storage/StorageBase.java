// Stand-in for the mediation SDK's storage, over shared preferences.
package com.tapdaq.sdk.storage;

import android.content.SharedPreferences;

public class StorageBase {
    private final SharedPreferences mPreferences;

    StorageBase(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}

// Stand-in for the mediation SDK's network settings: name, app key and app ID.
package com.tapdaq.sdk.model.config;

public class TDNetwork {
    private final String mName;
    private final String mAppKey;
    private final String mAppId;

    public TDNetwork(String name, String appKey, String appId) {
        mName = name;
        mAppKey = appKey;
        mAppId = appId;
    }

    public String getName() {
        return mName;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getAppId() {
        return mAppId;
    }
}

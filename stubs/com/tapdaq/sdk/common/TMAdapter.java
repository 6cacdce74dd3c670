// Stand-in for the mediation SDK's adapter base: network, state, loaded ads, event handler.
package com.tapdaq.sdk.common;

import android.app.Activity;
import android.content.Context;

import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.model.config.TDNetwork;

import java.util.HashMap;
import java.util.Map;

public abstract class TMAdapter {
    protected final Map<String, Object> mAds = new HashMap<>();
    private TDNetwork mNetwork = new TDNetwork(null, null, null);
    private TDAdapterStatus mState = TDAdapterStatus.WAITING;
    private TDEventHandler mAdEventHandler;

    public abstract int getID();

    public abstract boolean hasCredentials(Context context);

    public abstract boolean hasRequiredActivities(Context context);

    public void initialise(Activity activity, TDNetwork network) {
        mNetwork = network;
    }

    public String getSdkVersion() {
        return null;
    }

    public boolean isWaitingState() {
        return mState == TDAdapterStatus.WAITING;
    }

    public void setState(Context context, TDAdapterStatus state) {
        mState = state;
    }

    public boolean isInitialised(Context context) {
        return mState == TDAdapterStatus.READY;
    }

    public String getAppKey() {
        return mNetwork.getAppKey();
    }

    public String getAppId() {
        return mNetwork.getAppId();
    }

    public String getName() {
        return mNetwork.getName();
    }

    public Object getStatsManager() {
        return null;
    }

    public TDEventHandler getAdEventHandler() {
        return mAdEventHandler;
    }

    public void setAdEventHandler(TDEventHandler adEventHandler) {
        mAdEventHandler = adEventHandler;
    }

    public void showRewardedVideo(Activity activity, TDAdRequest adRequest) {
    }

    public void storeAd(Object ad, TDAdRequest adRequest) {
        mAds.put(adRequest.getWaterfallId(), ad);
    }

    public <T> T getAd(Class<T> type, TDAdRequest adRequest) {
        Object ad = mAds.get(adRequest.getWaterfallId());
        return type.isInstance(ad) ? type.cast(ad) : null;
    }

    public void removeAd(TDAdRequest adRequest) {
        mAds.remove(adRequest.getWaterfallId());
    }
}

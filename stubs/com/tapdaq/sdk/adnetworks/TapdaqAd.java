// Stand-in for the mediation SDK's ad: its shared ID is its request's waterfall ID.
package com.tapdaq.sdk.adnetworks;

import android.app.Activity;

public class TapdaqAd {
    private final TDAdRequest mAdRequest;

    public TapdaqAd(Object statsManager, TDAdRequest adRequest, String name) {
        mAdRequest = adRequest;
    }

    public TapdaqAd withTimeout(Activity activity, TDAdRequest adRequest) {
        return this;
    }

    public String getSharedId() {
        return mAdRequest.getWaterfallId();
    }

    public TDAdRequest getAdRequest() {
        return mAdRequest;
    }
}

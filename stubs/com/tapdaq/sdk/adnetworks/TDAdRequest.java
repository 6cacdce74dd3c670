// Stand-in for the mediation SDK's ad request: its waterfall ID and reward.
package com.tapdaq.sdk.adnetworks;

import com.tapdaq.sdk.model.waterfall.TMReward;

public class TDAdRequest {
    private final String mWaterfallId;
    private TMReward mReward;

    public TDAdRequest(String waterfallId) {
        mWaterfallId = waterfallId;
    }

    public String getWaterfallId() {
        return mWaterfallId;
    }

    public TMReward getReward() {
        return mReward;
    }

    public void setReward(TMReward reward) {
        mReward = reward;
    }
}

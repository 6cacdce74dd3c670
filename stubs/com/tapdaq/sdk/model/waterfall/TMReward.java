// Stand-in for the mediation SDK's reward: a name and a value.
package com.tapdaq.sdk.model.waterfall;

public class TMReward {
    private final String mRewardName;
    private final int mRewardValue;

    public TMReward(String rewardName, int rewardValue) {
        mRewardName = rewardName;
        mRewardValue = rewardValue;
    }

    public String getReward_name() {
        return mRewardName;
    }

    public int getReward_value() {
        return mRewardValue;
    }
}

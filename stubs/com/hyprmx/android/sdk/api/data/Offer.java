// Stand-in for the ad network SDK's offer: the reward it gives.
package com.hyprmx.android.sdk.api.data;

public class Offer {
    private final String mRewardText;
    private final int mRewardQuantity;

    public Offer(String rewardText, int rewardQuantity) {
        mRewardText = rewardText;
        mRewardQuantity = rewardQuantity;
    }

    public String getRewardText() {
        return mRewardText;
    }

    public int getRewardQuantity() {
        return mRewardQuantity;
    }
}

// Stand-in for the mediation SDK's event handler: prints the events and keeps them in order.
package com.tapdaq.sdk.common;

import android.app.Activity;

import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TapdaqAd;
import com.tapdaq.sdk.model.waterfall.TMReward;

import java.util.ArrayList;
import java.util.List;

public class TDEventHandler {
    private final List<String> mEvents = new ArrayList<>();

    public List<String> getEvents() {
        return mEvents;
    }

    private void log(String event, TapdaqAd ad, String detail) {
        String line = event + " " + ad.getSharedId() + (detail == null ? "" : " " + detail);
        mEvents.add(line);
        System.out.println(line);
    }

    public void OnDidLoad(TapdaqAd ad) {
        log("OnDidLoad", ad, null);
    }

    public void OnDidFailToLoad(Activity activity, TapdaqAd ad, TDAdRequest adRequest, TMAdError error) {
        log("OnDidFailToLoad", ad, String.valueOf(error.getErrorCode()));
    }

    public void OnDidDisplay(Activity activity, TapdaqAd ad) {
        log("OnDidDisplay", ad, null);
    }

    public void OnDidFailToDisplay(TapdaqAd ad, TMAdError error) {
        log("OnDidFailToDisplay", ad, String.valueOf(error.getErrorCode()));
    }

    public void OnVideoComplete(TapdaqAd ad) {
        log("OnVideoComplete", ad, null);
    }

    public void OnRewardVerified(Activity activity, TapdaqAd ad, boolean verified) {
        TMReward reward = ad.getAdRequest().getReward();
        log("OnRewardVerified", ad, verified + " " + reward.getReward_name() + " " + reward.getReward_value());
    }

    public void OnDidClose(Activity activity, TapdaqAd ad) {
        log("OnDidClose", ad, null);
    }
}

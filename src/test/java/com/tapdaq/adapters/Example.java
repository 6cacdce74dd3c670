/*
 * Drives one rewarded video through the adapter under Robolectric and prints whether the adapter's
 * activity ends up finishing. The steps run in order: initialise, load and show against one queued
 * offer. Then it builds the activity the host was asked to start and hands it the offer viewer's
 * result.
 */
package com.tapdaq.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.api.data.Offer;
import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TDMediationServiceProvider;
import com.tapdaq.sdk.common.TDEventHandler;
import com.tapdaq.sdk.model.config.TDNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TMHyprMXAdapter adapter = new TMHyprMXAdapter();
        adapter.setAdEventHandler(new TDEventHandler());
        // The adapter is registered under its ID so TMHyprMXActivity can look it up; with no
        // adapter registered, that activity finishes at once.
        TDMediationServiceProvider.getMediationService().registerAdapter(adapter);
        HyprMXHelper.addOffer(new Offer("Coins", 25));

        adapter.initialise(host, new TDNetwork("HyprMX", "distributor-key", "property-key"));
        TDAdRequest request = new TDAdRequest("waterfall-1");
        adapter.loadRewardedVideo(host, request);
        adapter.showRewardedVideo(host, request);

        Intent started = shadowOf(host).getNextStartedActivity();
        TMHyprMXActivity activity = Robolectric.buildActivity(TMHyprMXActivity.class, started).create().get();
        Intent offerViewer = shadowOf(activity).getNextStartedActivity();
        // Result code 1 completes the offer. receiveResult reuses the request code the viewer was
        // started with.
        shadowOf(activity).receiveResult(offerViewer, 1, null);
        System.out.println("TMHyprMXActivity finishing: " + activity.isFinishing());
    }
}

/*
 * Checks the adapter against the stubbed ad network and mediation SDKs. Each test gets a fresh
 * host activity and adapter, registered with the mediation service. Assertions read the handler's
 * ordered event strings, each in the form "event waterfallId detail". The helpers chain in order:
 * load initialises and loads, show loads and starts TMHyprMXActivity, and endOffer delivers the
 * viewer's result and checks the cleanup.
 */
package com.tapdaq.adapters;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivanix.swiftknight.Manifest;
import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.utility.HyprMXLog;
import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TDMediationServiceProvider;
import com.tapdaq.sdk.common.TDEventHandler;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.model.config.TDNetwork;
import com.tapdaq.sdk.model.waterfall.TMReward;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TMHyprMXAdapterTest {
    private final TDNetwork network = new TDNetwork("HyprMX", "dist", "prop");
    private final TDAdRequest request = new TDAdRequest("w1");
    /**
     * The same handler the adapter reports to, so getEvents gives every event so far in the order
     * it was fired.
     */
    private final TDEventHandler events = new TDEventHandler();
    private Activity host;
    private TMHyprMXAdapter adapter;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new TMHyprMXAdapter();
        adapter.setAdEventHandler(events);
        TDMediationServiceProvider.getMediationService().registerAdapter(adapter);
    }

    /**
     * Without an offer the inventory is empty, and the load is expected to report 15000 (see
     * loadFailures).
     */
    private void load(boolean withOffer) {
        adapter.initialise(host, network);
        if (withOffer) {
            HyprMXHelper.addOffer(new Offer("Coins", 25));
        }
        adapter.loadRewardedVideo(host, request);
    }

    private TMHyprMXActivity show() {
        load(true);
        // This extra load adds one event at index 1 for w2. That shifts the later events, so in
        // show-based tests the offer's events start at index 3.
        adapter.loadRewardedVideo(host, new TDAdRequest("w2")); // must not take w1's events
        adapter.showRewardedVideo(host, request);
        // Only create() runs, so onCreate handles the started intent, including its sharedId
        // extra.
        return Robolectric.buildActivity(TMHyprMXActivity.class, shadowOf(host).getNextStartedActivity()).create().get();
    }

    /**
     * Result 1 completes the shown offer and 2 cancels it. Either way the activity must finish and
     * the w1 ad must be gone.
     */
    private void endOffer(TMHyprMXActivity activity, int resultCode) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, null);
        assertTrue(activity.isFinishing());
        assertFalse(adapter.isAdReady(host, request));
        assertNull(adapter.getRewardInterstitial("w1"));
    }

    @Test
    public void initialiseStoresUserIdAndSetsReady() {
        assertFalse(adapter.canDisplayRewardedVideo(host));
        // The debug flag is set to the opposite of the network's flag. Equality after initialise
        // then proves initialise copied it, rather than the two matching by chance.
        TLog.setDebugEnabled(!HyprMXLog.isDebugLogsEnabled());
        adapter.initialise(host, network);
        assertTrue(adapter.isInitialised(host));
        assertTrue(adapter.canDisplayRewardedVideo(host));
        assertEquals(TLog.isDebugEnabled(), HyprMXLog.isDebugLogsEnabled());
        String userId = HyprMXHelper.getInstance().getUserId();
        assertNotNull(userId);

        // A second adapter must reuse the first user ID, not produce a new one.
        new TMHyprMXAdapter().initialise(host, network);
        assertEquals(userId, HyprMXHelper.getInstance().getUserId());
    }

    @Test
    public void adapterFacts() {
        // Before initialise, the base network holds only null keys.
        assertFalse(adapter.hasCredentials(host));
        adapter.initialise(host, network);
        assertTrue(adapter.hasCredentials(host));
        assertTrue(adapter.hasRequiredActivities(host));
        // 5 is the ID the mediation service is keyed by; activityWithoutAdapterFinishes removes
        // it.
        assertEquals(5, adapter.getID());
        assertEquals("7.0.1", adapter.getAdapterVersion());
        assertEquals(BuildConfig.VERSION_NAME, adapter.getSdkVersion());
    }

    @Test
    public void loadWithOffers() {
        load(true);
        assertEquals(asList("OnDidLoad w1"), events.getEvents());
        assertTrue(adapter.isAdReady(host, request));
    }

    @Test
    public void loadFailures() {
        // A load before initialise is expected to fail with 1100. A load after initialise with no
        // offer fails with 15000.
        adapter.loadRewardedVideo(host, request);
        load(false);
        assertEquals(asList("OnDidFailToLoad w1 1100", "OnDidFailToLoad w1 15000"), events.getEvents());
        assertFalse(adapter.isAdReady(host, request));
    }

    @Test
    public void showStartsActivity() {
        load(true);
        adapter.showRewardedVideo(host, request);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(TMHyprMXActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("w1", started.getStringExtra("sharedId"));
        // Index 1, because index 0 is "OnDidLoad w1".
        assertEquals("OnDidDisplay w1", events.getEvents().get(1));
    }

    @Test
    public void showFailures() {
        load(false);
        // A show after a failed load is expected to give 15100. A waterfall that was never loaded
        // gives 1020.
        adapter.showRewardedVideo(host, request);
        adapter.showRewardedVideo(host, new TDAdRequest("w2"));
        assertEquals(asList("OnDidFailToLoad w1 15000", "OnDidFailToDisplay w1 15100", "OnDidFailToDisplay w2 1020"),
                events.getEvents());
    }

    @Test
    public void completedOfferFillsRewardAndCloses() {
        endOffer(show(), 1);
        // Index 0 is the w1 load, 1 the w2 load and 2 the display, so the offer's three events are
        // indices 3 to 5.
        assertEquals(asList("OnVideoComplete w1", "OnRewardVerified w1 true Coins 25", "OnDidClose w1"),
                events.getEvents().subList(3, 6));
    }

    @Test
    public void completedOfferKeepsRequestReward() {
        // A request reward with a name and a non-zero value is kept, not replaced by the offer's.
        request.setReward(new TMReward("Gems", 3));
        endOffer(show(), 1);
        assertTrue(events.getEvents().contains("OnRewardVerified w1 true Gems 3"));
    }

    @Test
    public void rewardWithoutNameIsFilled() {
        // A null name makes the whole reward come from the offer, so the value 3 becomes 25 as
        // well.
        request.setReward(new TMReward(null, 3));
        endOffer(show(), 1);
        assertTrue(events.getEvents().contains("OnRewardVerified w1 true Coins 25"));
    }

    @Test
    public void cancelledOfferIsUnverified() {
        // Even with a name, a value of 0 is replaced: "Gems 0" is expected to become "Coins 25". A
        // cancel also fires no OnVideoComplete, so the reward is at index 3.
        request.setReward(new TMReward("Gems", 0));
        endOffer(show(), 2);
        assertEquals(asList("OnRewardVerified w1 false Coins 25", "OnDidClose w1"), events.getEvents().subList(3, 5));
    }

    @Test
    public void otherResultsFinishButFor17() {
        TMHyprMXActivity activity = show();
        // Request 17 with result 0 is neither a completion nor a cancel, so the activity must stay
        // open.
        activity.onActivityResult(17, 0, null);
        assertFalse(activity.isFinishing());
        // A request code other than 17 finishes the activity, whatever the result.
        activity.onActivityResult(3, 1, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityWithoutAdapterFinishes() {
        TDMediationServiceProvider.getMediationService().removeAdapter(5);
        // With no adapter registered under 5, the activity built without an intent finishes during
        // onCreate.
        assertTrue(Robolectric.buildActivity(TMHyprMXActivity.class).create().get().isFinishing());
    }

    @Test
    public void appDeclaresC2dPermission() throws Exception {
        // The C2D_MESSAGE permission must be declared by the app's own package.
        assertEquals("com.brivanix.swiftknight",
                host.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
    }
}

// Stand-in for the ad network SDK's helper: keys, the host's offer inventory, the shown offer.
package com.hyprmx.android.sdk;

import android.app.Activity;
import android.content.Intent;

import com.hyprmx.android.sdk.api.data.Offer;

import java.util.ArrayDeque;
import java.util.Queue;

public class HyprMXHelper {
    static final Queue<Offer> sInventory = new ArrayDeque<>();
    static Offer sShown;
    private static HyprMXHelper sInstance;
    private final String mDistributorId;
    private final String mPropertyId;
    private final String mUserId;

    private HyprMXHelper(String distributorId, String propertyId, String userId) {
        mDistributorId = distributorId;
        mPropertyId = propertyId;
        mUserId = userId;
    }

    public static HyprMXHelper getInstance(Activity activity, String distributorId, String propertyId, String userId, boolean userConsent) {
        return sInstance = new HyprMXHelper(distributorId, propertyId, userId);
    }

    public static HyprMXHelper getInstance() {
        return sInstance;
    }

    public static void addOffer(Offer offer) {
        sInventory.add(offer);
    }

    public boolean isInitialized() {
        return mDistributorId != null && mPropertyId != null && mUserId != null;
    }

    public String getUserId() {
        return mUserId;
    }

    // Request 17: result 1 completes the shown offer, 2 cancels it.
    public static void processActivityResult(Activity activity, int requestCode, int resultCode, Intent data, HyprMXListener listener) {
        if (requestCode != 17 || sShown == null || (resultCode != 1 && resultCode != 2)) {
            return;
        }
        Offer offer = sShown;
        sShown = null;
        if (resultCode == 1) {
            listener.onOfferCompleted(offer);
        } else {
            listener.onOfferCancelled(offer);
        }
    }

    public interface HyprMXListener {
        void onOfferCompleted(Offer offer);

        void onOfferCancelled(Offer offer);

        void onNoContentAvailable();

        void onUserOptedOut();
    }
}

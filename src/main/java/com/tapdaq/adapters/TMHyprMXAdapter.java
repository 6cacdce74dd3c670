/*
 * Mediation adapter that connects the HyprMX SDK to the Tapdaq rewarded-video flow. Initialisation
 * reuses a persisted user ID, or creates one, and builds the HyprMX helper on the UI thread before
 * reporting READY. Loading prepares a presentation with a per-ad listener, which is stored under
 * the ad's shared ID, and stores the presentation as the ad. Showing checks canShowAd and then
 * launches TMHyprMXActivity with the shared ID. That activity fetches the presentation and
 * listener back through the two package-private getters. The listener turns HyprMX offer callbacks
 * into load, reward and close events, and updates the per-ad readiness flags.
 */
package com.tapdaq.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.HyprMXOfferHolder;
import com.hyprmx.android.sdk.HyprMXPresentation;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OffersAvailableResponse;
import com.hyprmx.android.sdk.utility.HyprMXLog;
import com.hyprmx.android.sdk.utility.OnOffersAvailableBaseListener;
import com.hyprmx.android.sdk.utility.OnOffersAvailableResponseListener;
import com.hyprmx.android.sdk.videoplayer.HyprMXVideoPlayerActivity;
import com.tapdaq.sdk.adnetworks.TDAdRequest;
import com.tapdaq.sdk.adnetworks.TapdaqAd;
import com.tapdaq.sdk.common.TDAdapterStatus;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.helpers.TDActivityUtil;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.helpers.Utils;
import com.tapdaq.sdk.model.config.TDNetwork;
import com.tapdaq.sdk.model.waterfall.TMReward;
import com.tapdaq.sdk.storage.StorageBase;
import com.tapdaq.sdk.storage.StorageProvider;

import java.util.HashMap;
import java.util.Map;

public class TMHyprMXAdapter extends TMAdapter {
    /**
     * Readiness flags set by the listener: true when offers are available, false on no offers,
     * completion or cancel. A missing key reads as not ready.
     */
    private Map<String, Boolean> mAdReady = new HashMap<>();
    private HyprMXHelper mHyprMXHelper;

    /**
     * Storage key for the user ID, which is kept so that later launches pass the same ID to
     * HyprMX.
     */
    private static final String HYPRMX_USER_ID_KEY = "HYPRMX_USER_ID";
    // By shared ID. TMHyprMXActivity hands its ad's listener to processActivityResult.
    private Map<String, TMHyprMXListener> mHyprMXListeners = new HashMap<>();

    public String getSdkVersion() {
        String version;
        try {
            // Reads the static VERSION_NAME field by reflection; any failure, such as a missing
            // field, falls back to the superclass version.
            version = (String) BuildConfig.class.getDeclaredField("VERSION_NAME").get(String.class);
        }catch (Exception e) {
            TLog.error(e);
            version = super.getSdkVersion();
        }
        return version;
    }

    /**
     * Returns null when nothing is stored under the ID or the stored object is not a presentation,
     * so the activity then finishes.
     */
    HyprMXPresentation getRewardInterstitial(String sharedId) {
        if(mAds.containsKey(sharedId)) {
            Object o = mAds.get(sharedId);
            if(o instanceof HyprMXPresentation) {
                return (HyprMXPresentation)o;
            }
        }
        return null;
    }

    TMHyprMXAdapter.TMHyprMXListener getRewardListener(String sharedId) {
        return mHyprMXListeners.get(sharedId);
    }

    public void initialise(final Activity activity, TDNetwork network) {
        super.initialise(activity, network);

        // Does nothing unless the base class left the adapter waiting, so repeated calls do not
        // rebuild the helper.
        if (isWaitingState()) {
            final String distKey = getAppKey();
            final String propKey = getAppId();

            final StorageBase storage = StorageProvider.getInstance(activity);
            final String userId;
            if (storage.contains(HYPRMX_USER_ID_KEY)) {
                userId = storage.getString(HYPRMX_USER_ID_KEY);
            } else {
                userId = Utils.generateUUID();
            }
            // Writes only a newly generated ID, so an existing stored ID is never overwritten.
            if (!storage.contains(HYPRMX_USER_ID_KEY)) {
                storage.putString(HYPRMX_USER_ID_KEY, userId);
            }
            HyprMXLog.enableDebugLogs(TLog.isDebugEnabled());

            // The helper is created on the UI thread, and READY is set only after it exists. Until
            // then isInitialised stays false.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHyprMXHelper = HyprMXHelper.getInstance(activity, distKey, propKey, userId, false);

                    setState(activity, TDAdapterStatus.READY);
                }
            });
        }
    }

    public String getAdapterVersion() {
        return "7.0.1";
    }

    @Override
    public boolean isInitialised(Context context) {
        // Requires the helper both to exist and to report itself initialised, not just the
        // base-class state.
        return (super.isInitialised(context) && mHyprMXHelper != null && mHyprMXHelper.isInitialized());
    }

    public int getID() {
        return 5;
    }

    @Override
    public boolean hasCredentials(Context context) {
        return getAppKey() != null && getAppId() != null;
    }

    @Override
    public boolean hasRequiredActivities(Context context) {
        // Every one of the five activities must be available, or the check fails.
        return TDActivityUtil.IsActivityAvailable(context, TMHyprMXActivity.class) &&
                TDActivityUtil.IsActivityAvailable(context, HyprMXOfferViewerActivity.class) &&
                TDActivityUtil.IsActivityAvailable(context, HyprMXRequiredInformationActivity.class) &&
                TDActivityUtil.IsActivityAvailable(context, HyprMXNoOffersActivity.class) &&
                TDActivityUtil.IsActivityAvailable(context, HyprMXVideoPlayerActivity.class);
    }

    public boolean canDisplayRewardedVideo(Context context) {
        return isInitialised(context);
    }

    public boolean isAdReady(Activity activity, TDAdRequest adRequest) {
        if (mAdReady.containsKey(adRequest.getWaterfallId())) {
            return mAdReady.get(adRequest.getWaterfallId());
        } else {
            return false;
        }
    }

    public void loadRewardedVideo(final Activity activity, final TDAdRequest adRequest) {
        // Created before the initialised check so that the failure path also has an ad to report
        // against.
        final TapdaqAd advert = new TapdaqAd(getStatsManager(), adRequest, getName())
                .withTimeout(activity, adRequest);

        if (isInitialised(activity)) {
            HyprMXPresentation presentation = new HyprMXPresentation();
            TMHyprMXListener hyprMXListener = new TMHyprMXListener(activity, advert);
            // Registered before prepare so the listener can be found by shared ID once the display
            // activity opens.
            mHyprMXListeners.put(advert.getSharedId(), hyprMXListener);
            presentation.prepare(hyprMXListener);

            storeAd(presentation, adRequest);
        } else {
            // Not initialised fails the load immediately with code 1100, and no presentation is
            // created or stored.
            TMAdError error = new TMAdError(1100, "Ad network SDK not initialised");
            getAdEventHandler().OnDidFailToLoad(activity, advert, adRequest, error);
        }
    }

    public void showRewardedVideo(final Activity activity, TDAdRequest adRequest) {
        super.showRewardedVideo(activity, adRequest);

        final TapdaqAd advert = new TapdaqAd(getStatsManager(), adRequest, getName());

        HyprMXPresentation presentation = getAd(HyprMXPresentation.class, adRequest);

        if (presentation != null) {
            // The answer arrives in a callback, so display success or failure is reported from
            // inside it, not on return.
            presentation.canShowAd(new HyprMXOfferHolder.OnCanShowAdListener() {
                public void onCanShowAd(boolean canShow) {
                    if (canShow) {
                        Intent activityIntent = new Intent(activity, TMHyprMXActivity.class);
                        activityIntent.putExtra("sharedId", advert.getSharedId());
                        // The shared ID extra is how TMHyprMXActivity finds this ad's presentation
                        // and listener.
                        activity.startActivity(activityIntent);
                        // Reported as displayed once the activity is started, before the activity
                        // has shown the presentation.
                        getAdEventHandler().OnDidDisplay(activity, advert);
                    } else {
                        getAdEventHandler().OnDidFailToDisplay(advert, new TMAdError(15100, "HyprMX - Has ad, but unable to display ad"));
                    }
                }
            });
        } else {
            getAdEventHandler().OnDidFailToDisplay(advert, new TMAdError(1020, "No Ad loaded"));
        }
    }

    /**
     * One instance per loaded ad. It holds the requesting activity and ad, and turns HyprMX
     * callbacks into Tapdaq event-handler calls.
     */
    class TMHyprMXListener implements OnOffersAvailableBaseListener, OnOffersAvailableResponseListener, HyprMXHelper.HyprMXListener {
        private Activity mActivity;
        private TapdaqAd mAdvert;

        TMHyprMXListener(Activity activity, TapdaqAd advert) {
            mActivity = activity;
            mAdvert = advert;
        }

        @Override
        public void onOffersAvailable(OffersAvailableResponse availableResponse) {
            TLog.debug("onOffersAvailable");
            mAdReady.put(mAdvert.getSharedId(), true);
            getAdEventHandler().OnDidLoad(mAdvert);
        }

        @Override
        public void onNoOffersAvailable(OffersAvailableResponse availableResponse) {
            TLog.debug("onNoOffersAvailable");
            mAdReady.put(mAdvert.getSharedId(), false);

            TMAdError error = new TMAdError(15000, "Failed to load ad");
            TLog.error(error.getErrorMessage());

            // Passes the original request so the failure is tied to the waterfall entry that asked
            // for the ad.
            getAdEventHandler().OnDidFailToLoad(mActivity, mAdvert, mAdvert.getAdRequest(), error);
        }

        @Override
        public void onError(int i, Exception e) {
            // Only logged; no event-handler callback is made.
            TLog.debug("onError");
        }

        @Override
        public void onOfferCompleted(Offer offer) {
            TLog.debug("onOfferCompleted");
            // The ad is removed and marked not ready first, so it cannot be shown again after it
            // finishes.
            removeAd(mAdvert.getAdRequest());
            mAdReady.put(mAdvert.getSharedId(), false);

            getAdEventHandler().OnVideoComplete(mAdvert);

            TMReward reward = mAdvert.getAdRequest().getReward();
            // The request's reward is replaced only if it is missing, unnamed or zero. For
            // example, a request whose reward value is 0 takes the offer's reward text and
            // quantity.
            if (reward == null || reward.getReward_name() == null || reward.getReward_value() == 0) {
                mAdvert.getAdRequest().setReward(new TMReward(offer.getRewardText(), offer.getRewardQuantity()));
            }

            // A completed offer is always verified as rewarded, and close follows right after.
            getAdEventHandler().OnRewardVerified(mActivity, mAdvert, true);
            getAdEventHandler().OnDidClose(mActivity, mAdvert);
            // Drops the activity reference after close, so a later callback from this listener
            // would pass a null activity.
            mActivity = null;
        }

        @Override
        public void onOfferCancelled(Offer offer) {
            TLog.debug("onOfferCancelled");
            removeAd(mAdvert.getAdRequest());
            mAdReady.put(mAdvert.getSharedId(), false);

            TMReward reward = mAdvert.getAdRequest().getReward();
            if (reward == null || reward.getReward_name() == null || reward.getReward_value() == 0) {
                mAdvert.getAdRequest().setReward(new TMReward(offer.getRewardText(), offer.getRewardQuantity()));
            }

            getAdEventHandler().OnRewardVerified(mActivity, mAdvert, false);
            getAdEventHandler().OnDidClose(mActivity, mAdvert);
            mActivity = null;
        }

        @Override
        public void onNoContentAvailable() {
            TLog.debug("onNoContentAvailable");
        }

        @Override
        public void onUserOptedOut() {
            TLog.debug("onUserOptedOut");
        }
    }
}

// Stand-in for the ad network SDK's presentation: prepares and shows the next offer.
package com.hyprmx.android.sdk;

import android.app.Activity;
import android.content.Intent;

import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.api.data.OffersAvailableResponse;
import com.hyprmx.android.sdk.utility.OnOffersAvailableResponseListener;

public class HyprMXPresentation extends HyprMXOfferHolder {

    public void prepare(OnOffersAvailableResponseListener listener) {
        mOffer = HyprMXHelper.sInventory.poll();
        if (mOffer != null) {
            listener.onOffersAvailable(new OffersAvailableResponse());
        } else {
            listener.onNoOffersAvailable(new OffersAvailableResponse());
        }
    }

    public void show(Activity activity) {
        HyprMXHelper.sShown = mOffer;
        mOffer = null;
        activity.startActivityForResult(new Intent(activity, HyprMXOfferViewerActivity.class), 17);
    }
}

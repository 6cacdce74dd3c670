// Stand-in for the ad network SDK's offer holder.
package com.hyprmx.android.sdk;

import com.hyprmx.android.sdk.api.data.Offer;

public class HyprMXOfferHolder {
    Offer mOffer;

    public void canShowAd(OnCanShowAdListener listener) {
        listener.onCanShowAd(mOffer != null);
    }

    public interface OnCanShowAdListener {
        void onCanShowAd(boolean canShow);
    }
}

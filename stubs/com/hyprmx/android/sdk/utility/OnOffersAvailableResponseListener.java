// Stand-in for the ad network SDK's listener of a prepare.
package com.hyprmx.android.sdk.utility;

import com.hyprmx.android.sdk.api.data.OffersAvailableResponse;

public interface OnOffersAvailableResponseListener extends OnOffersAvailableBaseListener {
    void onOffersAvailable(OffersAvailableResponse response);
}

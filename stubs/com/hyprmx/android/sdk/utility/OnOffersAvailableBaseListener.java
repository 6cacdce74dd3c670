// Stand-in for the ad network SDK's listener of a prepare that found nothing or failed.
package com.hyprmx.android.sdk.utility;

import com.hyprmx.android.sdk.api.data.OffersAvailableResponse;

public interface OnOffersAvailableBaseListener {
    void onNoOffersAvailable(OffersAvailableResponse response);

    void onError(int code, Exception e);
}

// Stand-in for the ad network SDK's answer to a prepare.
package com.hyprmx.android.sdk.api.data;

public class OffersAvailableResponse {
}

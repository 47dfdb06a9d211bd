/*
 * Keeps the latest APS interstitial bid outcome in AppLovinHelper: the response on success and the
 * error on failure.
 */
package com.google.ik_sdk.applovin

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

class DtbAdCallback2 : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        AppLovinHelper.interstitialBidError = adError
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        AppLovinHelper.interstitialBid = dtbAdResponse
    }
}

package com.google.ik_sdk.applovin

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

/** DTB ad callback that stores bid response or error on AppLovinHelper. */
internal class DtbAdCallback : DTBAdCallback {
    /**
     * Results go to AppLovinHelper rather than back to a caller, so consumers read them there.
     */
    override fun onFailure(adError: AdError) {
        AppLovinHelper.setBannerBidError(adError)
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        AppLovinHelper.setBannerBid(dtbAdResponse)
    }
}

package com.google.ik_sdk.interstitial

import com.google.ik_sdk.listener.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/** No-op load listener for the preload after a failed show */
class EmptyAdLoadListener : AdLoadListener {
    /**
     * Load results are dropped; InterAdCallback.onAdFailed only starts the preload.
     */
    override fun onAdLoadFail(error: IKAdError) {}
    override fun onAdLoaded() {}
}

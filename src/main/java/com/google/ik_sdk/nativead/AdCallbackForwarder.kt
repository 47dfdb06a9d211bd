/*
 * Adapts AdConfig2 to AdShowListener2 by passing the showed, show-failure and click callbacks
 * straight to the delegate. Arguments go through unchanged, on the calling thread.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class AdCallbackForwarder(
    private val delegate: AdConfig2
) : AdShowListener2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate.onAdShowFail(error)
    }

    override fun onAdClick() {
        delegate.onAdClick()
    }
}

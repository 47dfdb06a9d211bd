/*
 * Wraps an AdShowListener2 and passes show and click events to the delegate unchanged. Show
 * failures end at this wrapper, so the delegate only hears about successful shows and clicks.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.listener.AdShowListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class ForwardingAdListener(val delegate: AdShowListener2) : AdShowListener2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) {
        // Show failures are not forwarded to the delegate
    }

    override fun onAdClick() {
        delegate.onAdClick()
    }
}

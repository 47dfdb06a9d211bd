/*
 * Relays the splash banner's show callbacks to the widget and the app's listener: success and
 * failure both clear the loading shimmer first, success keeps the shown banner in the widget, and
 * clicks pass straight through. The log message suppliers of that load follow the class.
 */
package com.dortalor.android.sdk.widgets

import app.ads.AdClickListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.listener.AdShowListener2

/** The splash banner's show listener: the widget keeps the shown banner and tells [listener]. */
internal class LoadSawAdShowListener(
    private val view: IKWidgetAdViewCore,
    private val listener: AdClickListener,
) : AdShowListener2 {
    override fun onAdClick() = listener.onAdClick()

    override fun onAdShowed(loadedAd: IKSdkBaseLoadedAd) {
        view.hideShimmer()
        // The ccAdView setter destroys the ad held before unless it is this same object; a failure
        // leaves the previous ad in place.
        view.ccAdView = loadedAd
        listener.onAdShowed()
    }

    override fun onAdShowFail(ikAdError: IKAdError) {
        view.hideShimmer()
        listener.onAdShowFail(ikAdError)
    }
}

internal val LoadSawAdPremiumLog: () -> String = { "user premium, skip load" }
internal val LoadSawAdHiddenLog: () -> String = { "showFail: view is GONE" }
internal val LoadSawAdShowedLog: () -> String = { "showed" }
internal val LoadSawAdClickLog: () -> String = { "onAdClick" }

internal class LoadSawAdShowFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showFail: $error"
}

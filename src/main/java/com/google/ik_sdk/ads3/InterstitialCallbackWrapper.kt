/*
 * Wraps an optional AdsListener for interstitial ads. Each callback first forwards to the
 * delegate, if there is one, and then logs through the manager under the "showInterstitialAd" tag
 * with the screen name. Show failures are also reported to AdEvents.
 */
package com.google.ik_sdk.ads3

import app.ads.AdsListener
import com.google.ik_sdk.tracking.AdEvents
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Listener cho interstitial: gọi delegate và log ở từng callback.
 */
class InterstitialCallbackWrapper(
    private val delegate: AdsListener?,
    private val manager: AdsManager,
    private val screen: String,
) : AdsListener {
    override fun onAdsDismiss() {
        delegate?.onAdsDismiss()
        manager.showLogD("showInterstitialAd", DismissLog(screen))
    }

    override fun onAdsShowed() {
        super.onAdsShowed()
        delegate?.onAdsShowed()
        manager.showLogD("showInterstitialAd", ScreenShowedLogMessage(screen))
    }

    override fun onAdsShowFail(error: IKAdError) {
        delegate?.onAdsShowFail(error)
        // Show failures are tracked as inter/show_failed with the error code as text and the error
        // message, after the delegate has been told.
        AdEvents.trackAdShow(
            "inter",
            "show_failed",
            screen,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        manager.showLogD("showInterstitialAd", ShowFailLog(screen, error))
    }

    override fun onAdsShowTimeout() {
        super.onAdsShowTimeout()
        delegate?.onAdsShowTimeout()
        manager.showLogD("showInterstitialAd", ScreenTimeoutLog(screen))
    }
}
